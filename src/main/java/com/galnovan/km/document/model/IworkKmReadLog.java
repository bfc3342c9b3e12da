/*
 * Records one read of a document as a serializable bean with plain accessors: the document id, the
 * reading user, the read time as a string and the client IP address.
 */
package com.galnovan.km.document.model;

import java.io.Serializable;

public class IworkKmReadLog implements Serializable {

	// Fields
	private Long id;

	private Long docId;

	/**
	 * Kept as a String, so this class imposes no date format.
	 */
	private String readDate;

	private String readUser;

	private String ipAddress;

	// Constructors
	/** default constructor */
	public IworkKmReadLog() {
	}

	/** full constructor */
	public IworkKmReadLog(Long docId, String readDate, String readUser,
			String ipAddress) {
		// The full constructor sets all fields except id, which stays null.
		this.docId = docId;
		this.readDate = readDate;
		this.readUser = readUser;
		this.ipAddress = ipAddress;
	}

	// Property accessors
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDocId() {
		return this.docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}

	public String getReadDate() {
		return this.readDate;
	}

	public void setReadDate(String readDate) {
		this.readDate = readDate;
	}

	public String getReadUser() {
		return this.readUser;
	}

	public void setReadUser(String readUser) {
		this.readUser = readUser;
	}

	public String getIpAddress() {
		return this.ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
}
