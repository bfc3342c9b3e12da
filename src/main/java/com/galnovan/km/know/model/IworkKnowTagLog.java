/*
 * Serializable bean linking a tag text to its IworkKnowClasses category, with the tag's use count
 * and a separate category name string.
 */
package com.galnovan.km.know.model;

import java.io.Serializable;

/**     
 * 知识标签分类关联表
 */
public class IworkKnowTagLog implements Serializable {
	// Fields    

	/**
	 * 主键ID:序列生成
	 */
	private Long id;
	/**
	 * 标签（分类）Id
	 */
	private IworkKnowClasses iworkKnowClasses;
	/**
	 * 标签的内容
	 */
	private String tag;
	/**
	 * 标签被使用的次数
	 */
	private Long usecount;
	/**
	 * 标签分类的名称
	 */
	private String classname;


	// Constructors

	/** default constructor */
	public IworkKnowTagLog() {
	}

	/** full constructor */
	public IworkKnowTagLog(
		IworkKnowClasses iworkKnowClasses,
		String tag,
		Long usecount,
		String classname
	) {
		// All fields except id come from the arguments; classname is stored independently of the
		// linked category's cname and isn't kept in sync with it.
		this.iworkKnowClasses = iworkKnowClasses;
		this.tag = tag;
		this.usecount = usecount;
		this.classname = classname;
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

	public String getTag() {
		return this.tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public Long getUsecount() {
		return this.usecount;
	}

	/**
	 * usecount is replaced, not incremented, so recording a new use means reading it, adding 1 and
	 * setting it; for example, 3 becomes 4.
	 */
	public void setUsecount(Long usecount) {
		this.usecount = usecount;
	}

	public String getClassname() {
		return this.classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

}
