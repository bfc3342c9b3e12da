/*
 * Holds the signed-in user and his department as UserContextUtil loads them from the database; the
 * department is null when the user has no department id.
 */
package com.galnovan.core.organization.context;

import com.galnovan.core.organization.model.OrgDepartment;
import com.galnovan.core.organization.model.OrgUser;

/**
 * 用户上下文：登录人员及其部门
 */
public class UserContext {
	private OrgUser _userModel;
	public OrgDepartment _deptModel;

	public UserContext(OrgUser userModel, OrgDepartment deptModel) {
		this._userModel = userModel;
		this._deptModel = deptModel;
	}

	public OrgUser get_userModel() {
		return _userModel;
	}

	public OrgDepartment get_deptModel() {
		return _deptModel;
	}
}
