/*
 * Person record whose login name userid is its Hibernate key; UserContextUtil loads it by the
 * request's remote user and follows departmentid to the department.
 */
package com.galnovan.core.organization.model;

import java.io.Serializable;

/**
 * 人员
 */
public class OrgUser implements Serializable {

	// 登录名
	private String userid;
	// 姓名
	private String username;
	// 所属部门
	private Long departmentid;

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Null means no department, and the user's context then carries a null department.
	 */
	public Long getDepartmentid() {
		return this.departmentid;
	}

	public void setDepartmentid(Long departmentid) {
		this.departmentid = departmentid;
	}

}
