/*
 * Hibernate DAO for knowledge-base documents and their history rows. Most methods are single
 * HibernateTemplate calls: save, update, delete, get by id or by docEnum, recent-document lists, a
 * date-validity filter and the next order index. backHistoryToDoc instead runs in its own session
 * and transaction. It moves a document back to its newest history entry and removes that entry, or
 * deletes the document when no history is left.
 */
package com.galnovan.km.document.dao;

import com.galnovan.commons.util.UtilDate;
import com.galnovan.core.organization.context.UserContext;
import com.galnovan.core.organization.tools.UserContextUtil;
import com.galnovan.km.document.model.IworkKmDoc;
import com.galnovan.km.document.model.IworkKmDocHistory;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class KMDocDAO extends HibernateDaoSupport {
	
	/**
	 * 获取文档历史
	 * @param id
	 * @return
	 */
	public IworkKmDocHistory getDocHisModel(Long id){
		if(id==null){
			id = new Long(0);
		}
		return getHibernateTemplate().get(IworkKmDocHistory.class, id);
	}
	/**
	 * 删除文档历史
	 * @param m
	 */
	public void deleteDocHisModel(IworkKmDocHistory m){
		 getHibernateTemplate().delete(m);
		
	}
	/**
	 * 添加文档
	 * @param doc
	 * @return
	 */
	public Long addDocModel(IworkKmDoc doc){
		// The returned value is the identifier Hibernate generated for the saved document.
		return (Long)getHibernateTemplate().save(doc);
	}
	/**
	 * 添加文档历史
	 * @param doc
	 */
	public void addDocHisModel(IworkKmDocHistory doc){
		getHibernateTemplate().save(doc);
	}
	/**
	 * 获取文档历史
	 * @param id 文档ID
	 * @return
	 */
	public List<IworkKmDocHistory> getDocHisList(Long id){
		String hql = "from IworkKmDocHistory where docId="+id;
		return getHibernateTemplate().find(hql);
	}
	
	/**
	 * 删除
	 * @param m
	 */
	public void deleteBoData(IworkKmDoc  m){
		 getHibernateTemplate().delete(m);
		
	}
	/**
	 * 文档历史还原
	 * @param m
	 */
	public IworkKmDoc backHistoryToDoc(IworkKmDoc m){
		// flag is true only when a history row was applied. The method returns m in that case and
		// null otherwise, including when the document itself was deleted.
		boolean flag = false;
		// The current user is read up front because the restored document is stamped with that
		// user's id as creator.
		UserContext uc = UserContextUtil.getInstance().getCurrentUserContext();
		Session session = null;
		Transaction tx = null;
		try {
			session = this.getSession();
			tx = session.beginTransaction();
			// Sorting by version descending puts the newest history entry at index 0.
			String hql = "from IworkKmDocHistory where docId="+m.getId()+"order by version desc";
			List<IworkKmDocHistory> docHisList = session.createQuery(hql).list();
			// When history exists, its fields are copied onto the document, the document is
			// updated and that history row is deleted. Repeated calls therefore step back one
			// version at a time.
			if(docHisList!=null&&docHisList.size()>0){
				IworkKmDocHistory docHis = docHisList.get(0);
				if(docHis!=null){
					m.setDocName(docHis.getDocName());
					m.setDirectoryid(docHis.getDirectoryid());
					m.setDocType(docHis.getDocType());
					m.setStartDate(docHis.getStartDate());
					m.setEndDate(docHis.getEndDate());
					m.setKeyword(docHis.getKeyword());
					m.setPriority(docHis.getPriority());
					m.setFilesize(docHis.getFilesize());
					m.setStatus(docHis.getStatus());
					m.setMemo(docHis.getMemo());
					m.setDocEnum(docHis.getDocEnum());
					m.setVersion(docHis.getVersion());
					// Creator and creation date come from the current user and the current time,
					// not from the history row.
					m.setCreateUser(uc.get_userModel().getUserid());
					m.setCreateDate(UtilDate.getNowDatetime());
					session.update(m);
					session.delete(docHis);
					flag = true;
				}
			}else{
				session.delete(m);
			}
			tx.commit();
		} catch (HibernateException e) {
			if (tx != null) {
				tx.rollback();
			}
			throw e;
		} finally {
			if (session != null) {
				session.close();
			}
		}
		 if(flag){
			 return m;
		 }else{
			 return null;
		 }
		
	}
	/**
	 * 获取最新文档列表
	 * @return
	 */
	public List<IworkKmDoc> getDocNewTopList(){
		String sql = "FROM IworkKmDoc order by createDate desc";
		// This returns the newest 99 documents by creation date; the method below uses the same
		// query capped at 10.
		return getHibernateTemplate().executeFind(session -> session.createQuery(sql).setMaxResults(99).list());
	}
	/**
	 * 获取最新10个文档
	 * @return
	 */
	public List<IworkKmDoc> getDocNewTopTenList(){
		String sql = "FROM IworkKmDoc order by createDate desc";
		return getHibernateTemplate().executeFind(session -> session.createQuery(sql).setMaxResults(10).list());
	}
	/**
	 * 获取所有的文档
	 * @return
	 */
	public List<IworkKmDoc> getAllDocList(){
		
		String sql = "FROM IworkKmDoc order by createDate desc";
		return getHibernateTemplate().find(sql);
	}
	/**
	 * 根据当前时间,获取在有效期内的文档
	 * @param nowDate
	 * @return
	 */
	public List<IworkKmDoc> getAllDocList(String nowDate){
		
		// Both date bounds are inclusive, and the same nowDate fills both parameters. A document
		// is listed when startDate <= nowDate <= endDate.
		String sql = "FROM IworkKmDoc where 1=1 " +
				"and startDate<=? " +
				"and endDate>=? order by createDate desc";
		
		return getHibernateTemplate().find(sql, new Object[]{nowDate, nowDate});
	}
	/**
	 * 根据目录ID获取所有文档
	 * @param directoryid
	 * @return
	 */
	public List<IworkKmDoc> getDocList(Long directoryid){
		String sql = "FROM IworkKmDoc where directoryid = "+directoryid+" order by id desc";
		 return getHibernateTemplate().find(sql);
	}
	/**
	 * 根据id获取文档
	 * @param id
	 * @return
	 */
	public IworkKmDoc getDocModel(Long id){
		if(id==null){
			id = new Long(0);
		}
		return getHibernateTemplate().get(IworkKmDoc.class, id);
	}
	/**
	 * 根据文件id获取文档
	 * @param fileUUID
	 * @return
	 */
	public IworkKmDoc getDocModel(String fileUUID){
		IworkKmDoc model = null;
		// The lookup matches docEnum against the given file id and returns the first match, or
		// null when there is none.
		String hql = "from IworkKmDoc where docEnum=?";
		List<IworkKmDoc> list = getHibernateTemplate().find(hql, fileUUID);
		if(list!=null&&list.size()>0){
			model = list.get(0);
		}
		return model;
	}
	/**
	 * 更新
	 * @param m
	 */
	public void updateDocModel(IworkKmDoc m){
		getHibernateTemplate().update(m);
	}
	/**
	 * 获取排序索引
	 */
	public Long getNextOrderIndex(){
		// This starts at 1 so that an empty table, where max is null, still gives a usable index.
		// A largest index of 4 yields 5.
		Long nextOrderIndex = new Long(1);
		String hql = "select max(orderIndex)+1 from IworkKmDoc";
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
