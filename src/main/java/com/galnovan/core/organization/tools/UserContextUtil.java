package com.galnovan.core.organization.tools;

import com.galnovan.core.organization.context.UserContext;
import com.galnovan.core.organization.model.OrgDepartment;
import com.galnovan.core.organization.model.OrgUser;
import com.galnovan.core.util.SpringBeanUtil;

import org.apache.struts2.ServletActionContext;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * 用户上下文工具：当前登录人员来自请求的登录名，人员和部门来自数据库
 */
public class UserContextUtil {
	private static final UserContextUtil instance = new UserContextUtil();

	public static UserContextUtil getInstance() {
		return instance;
	}

	/**
	 * The signed-in user of the current request.
	 */
	public UserContext getCurrentUserContext() {
		return getUserContext(ServletActionContext.getRequest().getRemoteUser());
	}

	/**
	 * The user and his department, or null when no user has this id.
	 */
	public UserContext getUserContext(String userid) {
		OrgUser user = userid == null ? null : template().get(OrgUser.class, userid);
		if (user == null) {
			return null;
		}
		OrgDepartment dept = user.getDepartmentid() == null ? null
				: template().get(OrgDepartment.class, user.getDepartmentid());
		return new UserContext(user, dept);
	}

	/**
	 * The user's name, or "" when no user has this id.
	 */
	public String getUserName(String userid) {
		OrgUser user = userid == null ? null : template().get(OrgUser.class, userid);
		return user == null ? "" : user.getUsername();
	}

	private HibernateTemplate template() {
		return new HibernateTemplate((SessionFactory) SpringBeanUtil.getBean("sessionFactory"));
	}
}
