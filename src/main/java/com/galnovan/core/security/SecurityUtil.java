package com.galnovan.core.security;

import org.apache.struts2.ServletActionContext;

/**
 * 权限工具
 */
public class SecurityUtil {
	/** The container role of a super manager. */
	public static final String SUPER_MANAGER_ROLE = "admin";

	/**
	 * True when the signed-in user holds the super manager role.
	 */
	public static boolean isSuperManager() {
		return ServletActionContext.getRequest().isUserInRole(SUPER_MANAGER_ROLE);
	}
}
