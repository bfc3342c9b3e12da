/*
 * Serializable favourite record: fid names the bookmarked item and ftype tells whether it is a
 * document (0) or a directory (1), stored next to two display names, a link, a memo, a sort
 * position and who added it and when. The full constructor fills every field except id, which
 * stays null until setId is called.
 */
package com.galnovan.km.document.model;

import java.io.Serializable;

/**
 * 收藏夹
 */
public class IworkKmFav implements Serializable {

	// Fields
	private Long id;
	// 文档或目录的ID
	private Long fid;
	// 0:文档 1:目录
	private Long ftype;
	private String fname;
	private String frname;
	private String furl;
	private String memo;
	/**
	 * Sort position of the favourite; nothing in this class orders by it.
	 */
	private Long orderIndex;
	/**
	 * Kept as text, so its format is whatever the caller writes.
	 */
	private String adddate;
	private String adduser;

	// Constructors
	/** default constructor */
	public IworkKmFav() {
	}

	/** full constructor */
	public IworkKmFav(Long fid, Long ftype, String fname, String frname, String furl, String memo, Long orderIndex, String adddate, String adduser) {
		// id is deliberately absent from this constructor's parameters; only setId assigns it.
		this.fid = fid;
		this.ftype = ftype;
		this.fname = fname;
		this.frname = frname;
		this.furl = furl;
		this.memo = memo;
		this.orderIndex = orderIndex;
		this.adddate = adddate;
		this.adduser = adduser;
	}

	// Property accessors
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFid() {
		return this.fid;
	}

	public void setFid(Long fid) {
		this.fid = fid;
	}

	public Long getFtype() {
		return this.ftype;
	}

	public void setFtype(Long ftype) {
		this.ftype = ftype;
	}

	public String getFname() {
		return this.fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getFrname() {
		return this.frname;
	}

	public void setFrname(String frname) {
		this.frname = frname;
	}

	public String getFurl() {
		return this.furl;
	}

	public void setFurl(String furl) {
		this.furl = furl;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getOrderIndex() {
		return this.orderIndex;
	}

	public void setOrderIndex(Long orderIndex) {
		this.orderIndex = orderIndex;
	}

	public String getAdddate() {
		return this.adddate;
	}

	public void setAdddate(String adddate) {
		this.adddate = adddate;
	}

	public String getAdduser() {
		return this.adduser;
	}

	public void setAdduser(String adduser) {
		this.adduser = adduser;
	}

}
