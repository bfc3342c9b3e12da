/*
 * Serializable grant row linking one department or user (itemId) to the purview it belongs to
 * (purId), with type telling which kind of id itemId holds.
 */
package com.galnovan.km.document.model;

import java.io.Serializable;

/**
 * 权限明细：拥有权限的部门或人员
 */
public class IworkKmPurviewItem implements Serializable {

	// Fields
	private Long id;
	// 所属权限
	private Long purId;
	// 0:部门 1:人员
	private Long type;
	// 部门ID或人员ID
	private String itemId;

	// Constructors
	/** default constructor */
	public IworkKmPurviewItem() {
	}

	// Property accessors
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPurId() {
		return this.purId;
	}

	public void setPurId(Long purId) {
		this.purId = purId;
	}

	public Long getType() {
		return this.type;
	}

	public void setType(Long type) {
		this.type = type;
	}

	/**
	 * Text for both kinds, so KMPurViewService turns a department's numeric id into a string
	 * before comparing.
	 */
	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

}
