/*
 * Serializable bean for one answer to a knowledge question, holding its author, its content in two
 * forms, its time and type, the invited users and the attachment uuids. It points back to its
 * IworkKnowQuestion and keeps sets of support log entries and talk entries, both of which start as
 * empty HashSets.
 */
package com.galnovan.km.know.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**     
 * 知识答案表
 */
public class IworkKnowAnswer implements Serializable {

	// Fields    

	/**
	 * 主键ID:序列生成
	 */
	private Long id;
	/**
	 * 问题的ID
	 */
	private IworkKnowQuestion iworkKnowQuestion;
	/**
	 * 回答问题的用户ID
	 */
	private String auid;
	/**
	 * 回答问题的用户姓名
	 */
	private String auname;
	/**
	 * 答案内容
	 */
	private String acontent;
	/**
	 * 将答案转成去HTML后的内容，方便搜索引擎进行全文检索 
	 */
	private String aaddcontent;
	/**
	 * 答案提问时间
	 */
	private String atime;
	/**
	 * 为系统设置呢类型 0.默认分类 恢复提问时需要用到
	 */
	private Long atype;
	/**
	 * 被邀请回答是 推送的用户 
	 */
	private String invitedman;
	/**
	 * 回答问题时 上传附件uuid 
	 */
	private String fileuuids;
	/**
	 * 支持答案日志
	 */
	private Set iworkKnowHoldoutLogs = new HashSet(0);
	/**
	 * A raw Set like the support-log set, so nothing here checks what element type it holds.
	 */
	private Set iworkKnowTalks = new HashSet(0);


	// Constructors

	/** default constructor */
	public IworkKnowAnswer() {
	}

	/** full constructor */
	public IworkKnowAnswer(
		IworkKnowQuestion iworkKnowQuestion,	
		String auid,
		String auname,
		String acontent,
		String aaddcontent,
		String atime,
		Long atype,		
		String invitedman,
		String fileuuids,
		Set iworkKnowHoldoutLogs,
		Set iworkKnowTalks
	) {
		// The full constructor takes every field except id, which stays null until setId is
		// called.
		this.iworkKnowQuestion = iworkKnowQuestion;
		this.auid = auid;
		this.auname = auname;
		this.acontent = acontent;
		this.aaddcontent = aaddcontent;
		this.atime = atime;
		this.atype = atype;
		this.invitedman = invitedman;
		this.fileuuids = fileuuids;
		// The passed sets replace the empty defaults as given, so a null argument leaves that
		// collection null.
		this.iworkKnowHoldoutLogs = iworkKnowHoldoutLogs;
		this.iworkKnowTalks = iworkKnowTalks;
	}

	// Property accessors

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public IworkKnowQuestion getIworkKnowQuestion() {
		return this.iworkKnowQuestion;
	}

	/**
	 * Only the reference is stored; this setter doesn't add the answer to the question's answer
	 * set.
	 */
	public void setIworkKnowQuestion(IworkKnowQuestion iworkKnowQuestion) {
		this.iworkKnowQuestion = iworkKnowQuestion;
	}

	public String getAuid() {
		return this.auid;
	}

	public void setAuid(String auid) {
		this.auid = auid;
	}

	public String getAuname() {
		return this.auname;
	}

	public void setAuname(String auname) {
		this.auname = auname;
	}

	public String getAcontent() {
		return this.acontent;
	}

	public void setAcontent(String acontent) {
		this.acontent = acontent;
	}

	public String getAaddcontent() {
		return this.aaddcontent;
	}

	public void setAaddcontent(String aaddcontent) {
		this.aaddcontent = aaddcontent;
	}

	public String getAtime() {
		return this.atime;
	}

	public void setAtime(String atime) {
		this.atime = atime;
	}

	public Long getAtype() {
		return this.atype;
	}

	public void setAtype(Long atype) {
		this.atype = atype;
	}

	public String getInvitedman() {
		return this.invitedman;
	}

	public void setInvitedman(String invitedman) {
		this.invitedman = invitedman;
	}

	public String getFileuuids() {
		return this.fileuuids;
	}

	public void setFileuuids(String fileuuids) {
		this.fileuuids = fileuuids;
	}

	/**
	 * Returns the field itself rather than a copy, so adding to or removing from the result
	 * changes this answer's set.
	 */
	public Set getIworkKnowHoldoutLogs() {
		return this.iworkKnowHoldoutLogs;
	}

	/**
	 * Replaces the whole set reference, so later changes to the passed set show up here.
	 */
	public void setIworkKnowHoldoutLogs(Set iworkKnowHoldoutLogs) {
		this.iworkKnowHoldoutLogs = iworkKnowHoldoutLogs;
	}

	public Set getIworkKnowTalks() {
		return this.iworkKnowTalks;
	}

	public void setIworkKnowTalks(Set iworkKnowTalks) {
		this.iworkKnowTalks = iworkKnowTalks;
	}

}
