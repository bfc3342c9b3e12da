/*
 * Serializable bean recording that one user supported one answer, holding the answer reference and
 * the supporting user's id and name.
 */
package com.galnovan.km.know.model;

import java.io.Serializable;

/**     
 * 支持答案日志表
 */
public class IworkKnowHoldoutLog implements Serializable {
	// Fields    

	/**
	 * 主键ID:序列生成
	 */
	private Long id;
	/**
	 * 答案表的ID
	 */
	private IworkKnowAnswer iworkKnowAnswer;
	/**
	 * 操作用户ID
	 */
	private String holdoutman;
	/**
	 * 操作用户姓名
	 */
	private String holdoutname;


	// Constructors

	/** default constructor */
	public IworkKnowHoldoutLog() {
	}

	/** full constructor */
	public IworkKnowHoldoutLog(		
		IworkKnowAnswer iworkKnowAnswer,
		String holdoutman,
		String holdoutname
	) {
		// id is not a parameter and stays null until setId; the answer is stored as given and is
		// not added to that answer's holdout log set.
		this.iworkKnowAnswer = iworkKnowAnswer;
		this.holdoutman = holdoutman;
		this.holdoutname = holdoutname;
	}

	// Property accessors

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public IworkKnowAnswer getIworkKnowAnswer() {
		return this.iworkKnowAnswer;
	}

	public void setIworkKnowAnswer(IworkKnowAnswer iworkKnowAnswer) {
		this.iworkKnowAnswer = iworkKnowAnswer;
	}

	public String getHoldoutman() {
		return this.holdoutman;
	}

	/**
	 * The id and the name are separate strings and aren't checked against each other.
	 */
	public void setHoldoutman(String holdoutman) {
		this.holdoutman = holdoutman;
	}

	public String getHoldoutname() {
		return this.holdoutname;
	}

	public void setHoldoutname(String holdoutname) {
		this.holdoutname = holdoutname;
	}


}
