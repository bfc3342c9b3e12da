/*
 * Hibernate DAO for knowledge-base directories, built on Spring's HibernateTemplate. It saves,
 * updates, deletes and loads single directories, lists the children of a parent in orderIndex
 * order, and computes the next order index for a new directory.
 */
package com.galnovan.km.document.dao;

import com.galnovan.km.document.model.IworkKmDirectory;

import java.util.Iterator;
import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public  class KMDirectoryDAO   extends HibernateDaoSupport {
	
	/**
	 * 添加
	 * @param model
	 */
	public void addDirectoryModel(IworkKmDirectory model){
		getHibernateTemplate().save(model);
	}
	/**
	 * 删除
	 * @param m
	 */
	public void deleteBoData(IworkKmDirectory  m){
		 getHibernateTemplate().delete(m);
		
	}
	/**
	 * 根据父节点获取所有目录
	 * @param parentid
	 * @return
	 */
	public List<IworkKmDirectory> getDirectoryList(Long parentid){
		// The parent id is concatenated into the HQL, so a null parent produces "parentid = null",
		// which matches no rows.
		String sql = "FROM IworkKmDirectory where parentid = "+parentid+" order by orderIndex";
		 return getHibernateTemplate().find(sql);
	}
	/**
	 * 根据父节点及ID获取所有目录
	 * @param parentid
	 * @param id
	 * @return
	 */
	public List<IworkKmDirectory> getDirectoryList(Long parentid,Long id){
		// This returns the same sibling list but leaves out one id, for example every other child
		// of the same parent.
		String sql = "FROM IworkKmDirectory where parentid = "+parentid+" and id<>"+id+" order by orderIndex";
		 return getHibernateTemplate().find(sql);
	}
	
	/**
	 * 获取最大排序号
	 * @return
	 */
	public Long getMaxOrderIndex(){
		Long num = new Long(0);
		// The maximum is taken over all directories, not per parent. A largest index of 7 yields
		// 8, and an empty table yields null, which becomes 1.
		String sql = "SELECT MAX(orderIndex)+1 FROM IworkKmDirectory";
		 List ll = getHibernateTemplate().find(sql);
		 Iterator itr = ll.iterator();
		 if (itr.hasNext()) {
			Object noint = itr.next();
			if (noint == null) {
				num =new Long(1);
			} else {
				num = Long.parseLong(noint.toString());
			}
		 }
		 return num;
	}
	/**
	 * 获取ID的对象
	 * @param id
	 * @return
	 */
	public IworkKmDirectory getDirectoryModel(Long id){
		// A null id is replaced by 0 so that get always receives a key. The result is null unless
		// a row with id 0 exists.
		if(id==null){
			id = new Long(0);
		}
		return getHibernateTemplate().get(IworkKmDirectory.class, id);
	}
	/**
	 * 更新
	 * @param m
	 */
	public void updateDirectoryModel(IworkKmDirectory m){
		getHibernateTemplate().update(m);
	}
}
