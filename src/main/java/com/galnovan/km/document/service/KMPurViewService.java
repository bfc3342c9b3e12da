/*
 * Answers whether a department or a user holds a right on one document or folder. Both public
 * checks go through hasItem, which loads the single purview for (type, purType, pid) and scans its
 * items of the given itemType for a matching id.
 */
package com.galnovan.km.document.service;

import com.galnovan.core.organization.model.OrgDepartment;
import com.galnovan.core.organization.model.OrgUser;
import com.galnovan.km.document.dao.KMPurViewDAO;
import com.galnovan.km.document.model.IworkKmPurview;
import com.galnovan.km.document.model.IworkKmPurviewItem;

/**
 * 文档和目录的权限
 */
public class KMPurViewService {
	private KMPurViewDAO kmPurViewDAO;

	/**
	 * 部门是否拥有权限
	 * @param type doc或folder
	 * @param itemType 0:部门
	 * @param purType 1:编辑权限
	 * @param pid 文档或目录的ID
	 */
	public boolean isDeptPurview(OrgDepartment dept, String type, Long itemType, Long purType, Long pid) {
		// A null department is refused without touching the DAO; its numeric id is compared as
		// text, so id 2 matches an item whose itemId is "2".
		return dept != null && hasItem(String.valueOf(dept.getId()), type, itemType, purType, pid);
	}

	/**
	 * 人员是否拥有权限
	 * @param itemType 1:人员
	 */
	public boolean isUserPurview(OrgUser user, String type, Long itemType, Long purType, Long pid) {
		// Users are matched by their login id, e.g. "wang".
		return user != null && hasItem(user.getUserid(), type, itemType, purType, pid);
	}

	/**
	 * Returns on the first match; with no purview for that target, or no item of that kind, the
	 * answer is false.
	 */
	private boolean hasItem(String itemId, String type, Long itemType, Long purType, Long pid) {
		IworkKmPurview purview = kmPurViewDAO.getPurview(type, purType, pid);
		if (purview != null) {
			for (IworkKmPurviewItem item : kmPurViewDAO.getPurviewItemList(purview.getId(), itemType)) {
				// Calling equals on the given id keeps an item with a null itemId from throwing.
				if (itemId.equals(item.getItemId())) {
					return true;
				}
			}
		}
		return false;
	}

	public KMPurViewDAO getKmPurViewDAO() {
		return kmPurViewDAO;
	}

	public void setKmPurViewDAO(KMPurViewDAO kmPurViewDAO) {
		this.kmPurViewDAO = kmPurViewDAO;
	}
}
