/*
 * Stores and reads IworkKmTalk records through Hibernate. Inserts and updates go through the
 * HibernateTemplate, getTalkList opens its own session to page a document's talks newest first,
 * and getTalkListSize counts them by loading the list.
 */
package com.galnovan.km.document.dao;

import com.galnovan.km.document.model.IworkKmTalk;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class KMTalkDAO extends HibernateDaoSupport{
	public void insertTalkModel(IworkKmTalk model){
		this.getHibernateTemplate().save(model);
	}
	public void updateTalkModel(IworkKmTalk model){
		this.getHibernateTemplate().update(model);
	}
	@SuppressWarnings("unchecked")
	public List<IworkKmTalk> getTalkList(Long docId,int pageNow,int pageSize,Long type){
		List<IworkKmTalk> list;	
		Session session = null;
		try {
			session = getSession();
		    String hql = "from IworkKmTalk where docId="+docId+" and type="+type+" order by createDate desc";
			Query query = session.createQuery(hql);
			// Pages start at 1: pageNow 3 with pageSize 10 skips 20 rows and returns rows 21 to
			// 30.
			query.setFirstResult((pageNow-1)*pageSize);
			query.setMaxResults(pageSize);
			list = query.list();				
		}finally{
			if(session!=null){
				session.close();
			}			
		}
       return list;
	}

	@SuppressWarnings("unchecked")
	public int getTalkListSize(Long docId){
		int total = 0;
		// Counts every talk of the document whatever its type, unlike getTalkList, by loading the
		// whole list and taking its size.
		String hql = "from IworkKmTalk where docId="+docId+" order by createDate desc";
		List<IworkKmTalk> list = getHibernateTemplate().find(hql);
		if(list!=null){
			total = list.size();
		}
		return total;
	}

}
