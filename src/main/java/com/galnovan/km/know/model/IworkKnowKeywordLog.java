/*
 * Serializable bean for one searched keyword's history: the keyword, how many times it was
 * searched, and when and by whom it was last searched.
 */
package com.galnovan.km.know.model;

import java.io.Serializable;

/**     
 * 知识搜索关键字历史记录
 */
public class IworkKnowKeywordLog implements Serializable {

	// Fields    

	/**
	 * 主键ID:序列生成
	 */
	private Long id;
	/**
	 * 用户实际搜索的关键字
	 */
	private String keyword;
	/**
	 * 关键字搜索次数
	 */
	private Long searchcount;
	/**
	 * 最后一次搜索的时间 日期+时间
	 */
	private String lasttime;
	/**
	 * 最后一次搜索的用户名字
	 */
	private String lastpp;
	/**
	 * 最后一次搜索的用户id
	 */
	private String lastppid;


	// Constructors

	/** default constructor */
	public IworkKnowKeywordLog() {
	}

	/** full constructor */
	public IworkKnowKeywordLog(		
		String keyword,
		Long searchcount,
		String lasttime,
		String lastpp,
		String lastppid
	) {
		// All fields except id come from the arguments; nothing here derives searchcount or
		// lasttime.
		this.keyword = keyword;
		this.searchcount = searchcount;
		this.lasttime = lasttime;
		this.lastpp = lastpp;
		this.lastppid = lastppid;
	}

	// Property accessors

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getKeyword() {
		return this.keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Long getSearchcount() {
		return this.searchcount;
	}

	/**
	 * The count is replaced, not incremented, so recording a new search means reading it, adding 1
	 * and setting it; for example, 4 becomes 5.
	 */
	public void setSearchcount(Long searchcount) {
		this.searchcount = searchcount;
	}

	public String getLasttime() {
		return this.lasttime;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}

	public String getLastpp() {
		return this.lastpp;
	}

	public void setLastpp(String lastpp) {
		this.lastpp = lastpp;
	}

	public String getLastppid() {
		return this.lastppid;
	}

	/**
	 * lastpp and lastppid are set independently, so they are not kept pointing at the same user
	 * here.
	 */
	public void setLastppid(String lastppid) {
		this.lastppid = lastppid;
	}


}
