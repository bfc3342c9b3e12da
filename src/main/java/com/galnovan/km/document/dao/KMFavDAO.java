/*
 * Hibernate DAO for favourites: it finds one entry by fid and ftype, adds and deletes entries,
 * lists one user's entries by orderindex, and computes the next order index.
 */
package com.galnovan.km.document.dao;

import com.galnovan.km.document.model.IworkKmFav;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class KMFavDAO extends HibernateDaoSupport {
	
	/**
	 * 获取收藏夹
	 * @return
	 */
	public IworkKmFav getFavModel(Long fid,Long ftype){
		// When several rows share the same fid and ftype, only the first one returned is used.
		String hql = "from IworkKmFav where fid="+fid+" and ftype="+ftype;
		List<IworkKmFav> list = getHibernateTemplate().find(hql);
		if(list!=null&&list.size()!=0){
			return list.get(0);
		}
		return null;
	}
	/**
	 * 添加收藏夹
	 */
	public void addFavModel(IworkKmFav model){
		getHibernateTemplate().save(model);
	}
	/**
	 * 获取收藏夹
	 * @param userId
	 * @return
	 */
	public List<IworkKmFav> getFavList(String userId){
		String hql = "from IworkKmFav where adduser=? order by orderindex";
		return getHibernateTemplate().find(hql, userId);
	}
	/**
	 * 删除收藏夹
	 */
	public void delFavModel(IworkKmFav model){
		getHibernateTemplate().delete(model);
	}
	/**
	 * 获取收藏夹中的最大索引
	 * @return
	 */
	public Long getMaxOrderIndex(){
		// The maximum is taken over every user's favourites. An empty table gives 1, and a largest
		// index of 9 gives 10.
		Long nextOrderIndex = new Long(1);
		String hql = "select max(orderIndex)+1 from IworkKmFav";
		List list = getHibernateTemplate().find(hql);
		if(list!=null&&list.size()>0){
			Object obj = list.get(0);
			if(obj!=null){
				nextOrderIndex = Long.parseLong(obj.toString());
			}
		}
		return nextOrderIndex;
	}
}
