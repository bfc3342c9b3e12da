/*
 * Holds one permission grant as a serializable bean with a no-argument constructor and plain
 * accessors: the grant type, the permission category, the id of the department or user it targets,
 * the related person and when it was set.
 */
package com.galnovan.km.document.model;

import java.io.Serializable;
import java.util.Date;

public class IworkKmPurview implements Serializable {
	
	// Fields
	private Long id;	
	// 权限类型（用户，部门）
	private String type;	
	// 权限分类（浏览权限，编辑权限，管理权限）
	private Long purType;	
	// 类型中的ID（部门ID,人员ID）
	private Long PId;	
	// 权限连带人
	private String PUser;	
	// 权限设置时间
	private Date PTime;

	// Constructors
	/** default constructor */
	public IworkKmPurview() {
	}

	/** full constructor */
	public IworkKmPurview(String type, Long purType, Long PId,
			String PUser, Date PTime) {
		// The full constructor sets every field except id, which stays null until setId is called.
		this.type = type;
		this.purType = purType;
		this.PId = PId;
		this.PUser = PUser;
		this.PTime = PTime;
	}

	// Property accessors
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getType() {
		return this.type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Long getPurType() {
		return this.purType;
	}
	public void setPurType(Long purType) {
		this.purType = purType;
	}
	public Long getPId() {
		return this.PId;
	}
	
	public void setPId(Long PId) {
		this.PId = PId;
	}
	public String getPUser() {
		return this.PUser;
	}
	public void setPUser(String PUser) {
		this.PUser = PUser;
	}
	public Date getPTime() {
		return this.PTime;
	}
	public void setPTime(Date PTime) {
		this.PTime = PTime;
	}
}
