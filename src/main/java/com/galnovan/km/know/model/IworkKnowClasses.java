/*
 * Serializable bean for a knowledge tag category, holding its name, display order, type and expert
 * field. It also keeps sets of the tag log entries and the questions filed under it.
 */
package com.galnovan.km.know.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**     
 * 知识标签分类表
 */
public class IworkKnowClasses implements Serializable {

	// Fields    

	/**
	 * 主键ID:序列生成
	 */
	private Long id;
	/**
	 * 标签（分类）的名字
	 */
	private String cname;
	/**
	 * 分类排序
用于前台显示分类的先后顺序
	 */
	private Long corder;
	/**
	 * 标签（分类）类型
	 */
	private String ctype;
	/**
	 * 分类专家管理
	 */
	private String cexpert;
	/**
	 * 标签日志表
	 */
	private Set iworkKnowTagLogs = new HashSet(0);
	/**
	 * 标签问题表
	 */
	private Set iworkKnowQuestions = new HashSet(0);


	// Constructors

	/** default constructor */
	public IworkKnowClasses() {
	}

	/** full constructor */
	public IworkKnowClasses(		
		String cname,
		Long corder,
		String ctype,
		String cexpert,
		Set iworkKnowTagLogs,
		Set iworkKnowQuestions
	) {
		// Every field except id comes from the arguments; the two sets replace the empty defaults
		// as passed, null included.
		this.cname = cname;
		this.corder = corder;
		this.ctype = ctype;
		this.cexpert = cexpert;
		this.iworkKnowTagLogs = iworkKnowTagLogs;
		this.iworkKnowQuestions = iworkKnowQuestions;
	}

	// Property accessors

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCname() {
		return this.cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public Long getCorder() {
		return this.corder;
	}

	/**
	 * No range or uniqueness check is made on the order value.
	 */
	public void setCorder(Long corder) {
		this.corder = corder;
	}

	public String getCtype() {
		return this.ctype;
	}

	public void setCtype(String ctype) {
		this.ctype = ctype;
	}

	public String getCexpert() {
		return this.cexpert;
	}

	public void setCexpert(String cexpert) {
		this.cexpert = cexpert;
	}

	public Set getIworkKnowTagLogs() {
		return this.iworkKnowTagLogs;
	}

	public void setIworkKnowTagLogs(Set iworkKnowTagLogs) {
		this.iworkKnowTagLogs = iworkKnowTagLogs;
	}

	/**
	 * Returns the live set, so changes made through it alter this category's question set
	 * directly.
	 */
	public Set getIworkKnowQuestions() {
		return this.iworkKnowQuestions;
	}

	/**
	 * Setting this doesn't update the iworkKnowClasses link on the questions in the set.
	 */
	public void setIworkKnowQuestions(Set iworkKnowQuestions) {
		this.iworkKnowQuestions = iworkKnowQuestions;
	}

}
