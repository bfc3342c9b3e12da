/*
 * Department record that UserContextUtil loads by id through Hibernate when it follows a user's
 * departmentid.
 */
package com.galnovan.core.organization.model;

import java.io.Serializable;

/**
 * 部门
 */
public class OrgDepartment implements Serializable {

	private Long id;
	// 部门名称
	private String departmentname;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDepartmentname() {
		return this.departmentname;
	}

	public void setDepartmentname(String departmentname) {
		this.departmentname = departmentname;
	}

}
