/*
 * Serializable bean for a knowledge question. It holds the asker's id and name, the content in raw
 * and search-ready text forms, the open and close times, the visibility type, the importance flag,
 * the tag string, the best-answer id, the name display mode, the score, the click count and the
 * attachment uuids. It references its IworkKnowClasses category and keeps a set of its
 * IworkKnowAnswers, which starts as an empty HashSet. All values are stored as given; the class
 * checks and derives nothing.
 */
package com.galnovan.km.know.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**     
 * 知识题干表
 */
public class IworkKnowQuestion implements Serializable {

	// Fields    

	/**
	 * 主键ID:系列生成
	 */
	private Long id;
	/**
	 * 标签（分类）ID
	 */
	private IworkKnowClasses iworkKnowClasses;
	/**
	 * 提问用户ID
	 */
	private String quid;
	/**
	 * 问题的内容
	 */
	private String qcontent;
	/**
	 * 提问用户姓名
	 */
	private String quname;
	/**
	 * 问题的内容的另一种存储形式
主要作用是去除html的标签，只写入文本数据 用来调用搜索引擎的查找功能,方便搜
索引擎的查找。
	 */
	private String qaddcontent;
	/**
	 * 问题开启的时间 
	 */
	private String qbegintime;
	/**
	 * 问题共享时的结束时间
	 */
	private String qsolvetime;
	/**
	 * 暂时定义为 1私有的 2 共享的。
提问问题是是否需要同步到大家都可以看到共享知识库中
	 */
	private Long qtype;
	/**
	 * 标识是否为重要问题 ，放到前台的重要提示问题中
0.默认的一般问题 1 重要问题
	 */
	private Long qletc;
	/**
	 * 问题的标签 形式：classc;xx1;xx2;xx3
第一个为新的主分类id 后面为 标签 的内容与标签分类表中的隐式关联.
	 */
	private String qtags;
	/**
	 * 问题最后有效答案的id
也可以认为是问题当前最佳回答方案
	 */
	private String answerbody;
	/**
	 * 用户是否匿名回答问题
值为 1 表示非匿名状态，使用用户实名
值为 2表示非匿名状态，使用用户假名
值为 3表示匿名状态，使用用户假名
值为 4 表示匿名状态，使用用户实名
	 */
	private Long shownametype;
	/**
	 * 表示该条问题的积分
	 */
	private Long score;
	/**
	 * 该问题在知识库中的被点击和相应的数量
	 */
	private Long clickcount;
	/**
	 * 创建问题时上传附件的uuid
	 */
	private String fileuuids;
	/**
	 * A raw Set of answers; adding an answer here doesn't set that answer's question reference, so
	 * the two sides have to be set separately.
	 */
	private Set iworkKnowAnswers = new HashSet(0);

	// Constructors

	/** default constructor */
	public IworkKnowQuestion() {
	}

	/** full constructor */
	public IworkKnowQuestion(		
		IworkKnowClasses iworkKnowClasses,
		String quid,
		String qcontent,
		String quname,
		String qaddcontent,
		String qbegintime,
		String qsolvetime,
		Long qtype,
		Long qletc,
		String qtags,
		String answerbody,
		Long shownametype,
		Long score,
		Long clickcount,
		String fileuuids,
		Set iworkKnowAnswers
	) {
		// id is the only field not taken from the arguments, and it stays null until setId is
		// called.
		this.iworkKnowClasses = iworkKnowClasses;
		this.quid = quid;
		this.qcontent = qcontent;
		this.quname = quname;
		this.qaddcontent = qaddcontent;
		this.qbegintime = qbegintime;
		this.qsolvetime = qsolvetime;
		this.qtype = qtype;
		this.qletc = qletc;
		this.qtags = qtags;
		// answerbody holds the best answer's id as a String, unlike the Long id of
		// IworkKnowAnswer, so comparing them needs a conversion.
		this.answerbody = answerbody;
		this.shownametype = shownametype;
		this.score = score;
		this.clickcount = clickcount;
		this.fileuuids = fileuuids;
		this.iworkKnowAnswers = iworkKnowAnswers;
	}

	// Property accessors

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public IworkKnowClasses getIworkKnowClasses() {
		return this.iworkKnowClasses;
	}

	public void setIworkKnowClasses(IworkKnowClasses iworkKnowClasses) {
		this.iworkKnowClasses = iworkKnowClasses;
	}

	public String getQuid() {
		return this.quid;
	}

	public void setQuid(String quid) {
		this.quid = quid;
	}

	public String getQcontent() {
		return this.qcontent;
	}

	public void setQcontent(String qcontent) {
		this.qcontent = qcontent;
	}

	public String getQuname() {
		return this.quname;
	}

	public void setQuname(String quname) {
		this.quname = quname;
	}

	public String getQaddcontent() {
		return this.qaddcontent;
	}

	public void setQaddcontent(String qaddcontent) {
		this.qaddcontent = qaddcontent;
	}

	public String getQbegintime() {
		return this.qbegintime;
	}

	public void setQbegintime(String qbegintime) {
		this.qbegintime = qbegintime;
	}

	public String getQsolvetime() {
		return this.qsolvetime;
	}

	public void setQsolvetime(String qsolvetime) {
		this.qsolvetime = qsolvetime;
	}

	public Long getQtype() {
		return this.qtype;
	}

	public void setQtype(Long qtype) {
		this.qtype = qtype;
	}

	public Long getQletc() {
		return this.qletc;
	}

	public void setQletc(Long qletc) {
		this.qletc = qletc;
	}

	public String getQtags() {
		return this.qtags;
	}

	/**
	 * The tag string is stored whole and nothing here splits it, so its leading category id can
	 * differ from the iworkKnowClasses reference.
	 */
	public void setQtags(String qtags) {
		this.qtags = qtags;
	}

	public String getAnswerbody() {
		return this.answerbody;
	}

	public void setAnswerbody(String answerbody) {
		this.answerbody = answerbody;
	}

	public Long getShownametype() {
		return this.shownametype;
	}

	/**
	 * Any Long is accepted, not only the four documented modes.
	 */
	public void setShownametype(Long shownametype) {
		this.shownametype = shownametype;
	}

	public Long getScore() {
		return this.score;
	}

	/**
	 * This score belongs to the question; the point values in KnowScoreConstant are separate
	 * fields and aren't applied by this class.
	 */
	public void setScore(Long score) {
		this.score = score;
	}

	public Long getClickcount() {
		return this.clickcount;
	}

	/**
	 * The click count is replaced, not incremented: to count a click, a caller reads it, adds 1
	 * and sets it, so 9 becomes 10. A null count must be handled before adding.
	 */
	public void setClickcount(Long clickcount) {
		this.clickcount = clickcount;
	}

	public String getFileuuids() {
		return this.fileuuids;
	}

	public void setFileuuids(String fileuuids) {
		this.fileuuids = fileuuids;
	}

	/**
	 * Returns the live set, so changes made through it alter this question's answers directly.
	 */
	public Set getIworkKnowAnswers() {
		return this.iworkKnowAnswers;
	}

	public void setIworkKnowAnswers(Set iworkKnowAnswers) {
		this.iworkKnowAnswers = iworkKnowAnswers;
	}

}
