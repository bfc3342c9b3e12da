/*
 * DAO for access settings. Each IworkKmPurview header is keyed by type, purType and PId, and
 * IworkKmPurviewItem rows link to a header through purId. isSetPurview queries the tables directly
 * over JDBC via DBUtil. deletePurviewItem runs a bulk HQL delete in a session and transaction it
 * opens itself. The other methods use HibernateTemplate.
 */
package com.galnovan.km.document.dao;

import com.galnovan.core.db.DBUtil;
import com.galnovan.core.organization.model.OrgDepartment;
import com.galnovan.km.document.model.IworkKmPurview;
import com.galnovan.km.document.model.IworkKmPurviewItem;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public  class KMPurViewDAO  extends HibernateDaoSupport {
	/**
	 * 判断是否已设置权限
	 * @param pid(FileDirectory/IworkKmDoc)
	 * @param type(IworkKmDoc)
	 * @return
	 */
	public boolean isSetPurview(Long pid,String type){
		boolean flag = false;
		StringBuffer sql = new StringBuffer();
		// The join means a header with no items does not count as set; the result is true only
		// when at least one item row exists.
		sql.append("select * from Iwork_Km_Purview p,Iwork_Km_Purview_item s where p.id = s.pur_id and p.p_id = ").append(pid);
		sql.append(" and p.type = ?");
		Connection conn = DBUtil.open();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, type);
			rs = stmt.executeQuery();
			flag = rs.next();
		} catch (SQLException e) {
			//SQL ERROR
			e.printStackTrace(System.err);
		} finally {
			// Closing happens in finally so the connection is released even after an error.
			DBUtil.close(conn, stmt, rs);
		}
		return flag;
	}
	
	/**
	 * 添加权限
	 * @param model
	 * @return
	 */
	public IworkKmPurview addPurview(IworkKmPurview model){
		// Hibernate's save assigns the identifier to this same instance, which is then returned.
		getHibernateTemplate().save(model);
		return model;
	}
	/**
	 * 根据目标type,pid(目录或者文档的ID),document/directory获取权限
	 * @param type
	 * @param PId
	 * @return
	 */
	public IworkKmPurview getPurview(String type,Long purType,Long PId){
		IworkKmPurview model = null;
		String sql = "FROM IworkKmPurview where type=? and purType = "+purType+" and PId="+PId;
		// This returns the first matching header, or null when none exists.
		List<IworkKmPurview> list = getHibernateTemplate().find(sql, type);
		if(list!=null&&list.size()>0){
			model = list.get(0);
		}
		return model;
	}
	/**
	 * 更新
	 * @param model
	 * @return
	 */
	public IworkKmPurview updatePurview(IworkKmPurview model){
		getHibernateTemplate().update(model);
		return model;
	}
	/**
	 * 根据purId获取权限信息列表
	 * @param purId
	 * @return
	 */
	public List<IworkKmPurviewItem> getPurviewItemList(Long purId){
		String sql = "from IworkKmPurviewItem where purId = "+purId+" order by type";
		List<IworkKmPurviewItem> list = getHibernateTemplate().find(sql);
		return list;
	}
	/**
	 * 根据purId,type获取权限信息列表
	 * @param purId
	 * @return
	 */
	public List<IworkKmPurviewItem> getPurviewItemList(Long purId,Long type){
		String sql = "from IworkKmPurviewItem where purId = "+purId+" and type = "+type;
		List<IworkKmPurviewItem> list = getHibernateTemplate().find(sql);
		return list;
	}
	/**
	 * 根据purId,type删除权限信息列表
	 * @param purId
	 * @return
	 */
	public void deletePurviewItem(Long purId,Long type){
		// A separately opened session commits the delete on its own transaction. The bulk delete
		// changes the table directly, not entities already loaded elsewhere. A runtime error rolls
		// it back and is rethrown, and the session is always closed.
		Session session = getSessionFactory().openSession();
		Transaction tx = null;
		try {
			tx = session.beginTransaction();
			Query sql = session.createQuery("delete from IworkKmPurviewItem where purId = "+purId+" and type = "+type);
			sql.executeUpdate();
			tx.commit();
		} catch (RuntimeException e) {
			if (tx != null) {
				tx.rollback();
			}
			throw e;
		} finally {
			session.close();
		}
	}
	/**
	 * 判断部门是否有权限
	 * @param dept
	 * @param purviewType
	 * @param pid
	 * @return
	 */
	public boolean isDeptPurview(OrgDepartment dept,Long purviewType,Long pid){
		boolean flag = false;
		
		
		return flag;
	}
	public void addPurviewItem(IworkKmPurviewItem item) {
		getHibernateTemplate().save(item);
	}
}
