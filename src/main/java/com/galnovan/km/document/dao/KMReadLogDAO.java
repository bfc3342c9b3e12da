/*
 * Hibernate DAO for the read log: it saves entries and returns a user's most recent reads.
 */
package com.galnovan.km.document.dao;

import com.galnovan.km.document.model.IworkKmReadLog;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class KMReadLogDAO extends HibernateDaoSupport {

	public void addReadLogModel(IworkKmReadLog model) {
		getHibernateTemplate().save(model);
	}
	/**
	 * 获取读取的日志
	 * @param userId
	 * @return
	 */
	public List<IworkKmReadLog> getRecentLog(String userId){
		List<IworkKmReadLog> list;
		String hql = "from IworkKmReadLog where readUser=? order by readDate desc";
		Session session = null;
		Query query = null;
		try {
			// The session is closed in finally only after list() has fully loaded the results.
			session = this.getSession();
			query = session.createQuery(hql);
			query.setString(0, userId);
			// Together with the descending readDate order, this returns the user's 30 newest
			// entries.
			query.setFirstResult(0);
			query.setMaxResults(30);
			list = query.list();
		}finally{
			if(session!=null){
				session.close();
			}
		}
		
		return list;
	}
}
