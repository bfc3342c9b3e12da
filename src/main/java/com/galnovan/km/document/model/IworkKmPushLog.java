/*
 * Records one push as a serializable bean with plain accessors: what kind of item was pushed and
 * its key, who pushed it and when, and who read it and when.
 */
package com.galnovan.km.document.model;

import java.io.Serializable;

public class IworkKmPushLog implements Serializable {

	// Fields
	private Long id;
	// 推送种类
	private Long pushType;
	// 主键
	private Long pushKey;
	// 推送人
	private String pushUser;
	// 推送时间
	private String pushDate;
	// 查阅人
	private String reUser;
	// 查阅时间
	private String reDate;

	// Constructors
	/** default constructor */
	public IworkKmPushLog() {
	}

	/** full constructor */
	public IworkKmPushLog(Long pushType, Long pushKey, String pushUser,
			String pushDate, String reUser, String reDate) {
		// Both dates are plain strings, so this class imposes no date format or check. The full
		// constructor leaves id null.
		this.pushType = pushType;
		this.pushKey = pushKey;
		this.pushUser = pushUser;
		this.pushDate = pushDate;
		this.reUser = reUser;
		this.reDate = reDate;
	}

	// Property accessors
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPushType() {
		return this.pushType;
	}

	public void setPushType(Long pushType) {
		this.pushType = pushType;
	}

	public Long getPushKey() {
		return this.pushKey;
	}

	public void setPushKey(Long pushKey) {
		this.pushKey = pushKey;
	}

	public String getPushUser() {
		return this.pushUser;
	}

	public void setPushUser(String pushUser) {
		this.pushUser = pushUser;
	}

	public String getPushDate() {
		return this.pushDate;
	}

	public void setPushDate(String pushDate) {
		this.pushDate = pushDate;
	}

	/**
	 * The reader fields are separate from the push fields, so a log can be built with null for
	 * reUser and reDate before anyone has read the item.
	 */
	public String getReUser() {
		return this.reUser;
	}

	public void setReUser(String reUser) {
		this.reUser = reUser;
	}

	public String getReDate() {
		return this.reDate;
	}

	public void setReDate(String reDate) {
		this.reDate = reDate;
	}

}
