/*
 * Hibernate DAO for navigation function records (Sysnavfunction, queried as SysNavFunction). It
 * offers CRUD, full and paged listing in ORDERINDEX order, row counts, filtered search and
 * generation of the next ID as a zero-padded string. Every field name placed into HQL first passes
 * through checkPropertyName. Only the value is bound as a query parameter.
 */
package com.galnovan.km.document.dao;

import com.galnovan.app.navigation.function.model.Sysnavfunction;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public  class KMDocumentFrameDAO   extends HibernateDaoSupport {
	/**
	 * 添加
	 * @param m
	 */
	public void addBoData(Sysnavfunction m){
		 getHibernateTemplate().save(m);
	}
	/**
	 * 删除
	 * @param m
	 */
	public void deleteBoData(Sysnavfunction  m){
		 getHibernateTemplate().delete(m);
		
	}
	/**
	 * 查询所有的功能菜单
	 */
	public List getAll(){
		String sql = "FROM SysNavFunction ORDER BY ORDERINDEX";
		 return getHibernateTemplate().find(sql);
	}
	/**
	 * 查询功能菜单的记录数
	 * @return
	 */
	public int getRows(){
		String sql = "FROM SysNavFunction";
		List list = getHibernateTemplate().find(sql);
		// The count is obtained by loading every row and taking the list size.
		return list.size();
	}
	/**
	 * 查询id的对象
	 * @param id
	 * @return
	 */
	public Sysnavfunction getBoData(String id){
		if(id==null){
			id = "0";
		}
		return getHibernateTemplate().get(Sysnavfunction.class, id);
	}
	/**
	 * 获取自动序号
	 * @return
	 */
	public String getMaxID() {
		// The next ID is padded to four digits: a maximum of 41 gives "42" and then "0042", and an
		// empty table gives "1" and then "0001". Results with four or more characters are returned
		// unchanged.
		String sql = "SELECT MAX(ID)+1 FROM SysNavFunction ";
		String noStr = null;
		List ll = getHibernateTemplate().find(sql);
		Iterator itr = ll.iterator();
		if (itr.hasNext()) {
			Object noint = itr.next();
			if (noint == null) {
				noStr = "1";
			} else {
				noStr = noint.toString();
			}
		}
		if(noStr.length()==1){
			noStr = "000"+noStr;
		}else if(noStr.length()==2){
			noStr = "00"+noStr;
		}else if(noStr.length()==3){
			noStr = "0"+noStr;
		}
		return noStr;
	}
	/**
	 * 更新
	 * @param m
	 */
	public void updateBoData(Sysnavfunction m){
		getHibernateTemplate().update(m);
	}
	/**
	 * 查询功能菜单
	 * @param fieldname
	 * @param value
	 * @return
	 */
	public List queryBoDatas(String fieldname,String value){
		// This is a contains match; a value of menu is bound as "%menu%".
		String sql = "FROM SysNavFunction  where "+checkPropertyName(fieldname)+" like ? ORDER BY ORDERINDEX";
		 return getHibernateTemplate().find(sql, "%"+value+"%");
	}
	/**
	 * 校验字段名只包含属性名字符
	 * @param fieldname
	 * @return
	 */
	private static String checkPropertyName(String fieldname){
		// The name must start with a Java identifier character, and every later character must be
		// an identifier character or '.'. For example, name and parent.id pass, while "name or x"
		// is rejected at the space with IllegalArgumentException.
		if(fieldname==null||fieldname.length()==0||!Character.isJavaIdentifierStart(fieldname.charAt(0))){
			throw new IllegalArgumentException("Invalid field name: "+fieldname);
		}
		for(int i=1;i<fieldname.length();i++){
			char c = fieldname.charAt(i);
			if(c!='.'&&!Character.isJavaIdentifierPart(c)){
				throw new IllegalArgumentException("Invalid field name: "+fieldname);
			}
		}
		return fieldname;
	}
	/**
	 * 查询记录数
	 * @param fieldname
	 * @param value
	 * @return
	 */
	public int getRows(String fieldname, String value){

		String sql = "";
		List list;
		// The filter applies only when both fieldname and value are non-empty, and it uses exact
		// equality. Otherwise all rows are counted.
		if (fieldname != null && !fieldname.equals("") && value != null
				&& !value.equals("")) {
			sql = "FROM SysNavFunction where " + checkPropertyName(fieldname) + " = ?";
			list = getHibernateTemplate().find(sql, value);
		} else {
			sql = " FROM SysNavFunction ";
			list = getHibernateTemplate().find(sql);
		}
		return list.size();

	}
	/**
	 * 获取部分记录
	 * @param pageSize
	 * @param startRow
	 * @return
	 * @throws HibernateException
	 */
	public List getBoDatas(final int pageSize, final int startRow) throws HibernateException {
		// startRow is a zero-based offset and pageSize is the row limit; the third page of 10 uses
		// startRow 20.
		return getHibernateTemplate().executeFind(new HibernateCallback() {
					public List doInHibernate(Session session) throws HibernateException, SQLException {
						Query query = session.createQuery("FROM SysNavFunction ORDER BY ORDERINDEX");
						query.setFirstResult(startRow);
						query.setMaxResults(pageSize);
						return query.list();
					}
				});
	}
	/**
	 * 带查询条件的取部分记录
	 * @param fieldname
	 * @param value
	 * @param pageSize
	 * @param startRow
	 * @return
	 */
	public List getBoDatas(final String fieldname, final String value,final int pageSize, final int startRow) {
		String sql="";
		boolean condition = false;
		if (fieldname != null && !fieldname.equals("") && value != null
				&& !value.equals("")) {
			sql = "FROM SysNavFunction where " +checkPropertyName(fieldname)+" = ? ORDER BY ORDERINDEX";
			condition = true;
		} else {
			sql = "FROM SysNavFunction ORDER BY ORDERINDEX";
		}
		// Final copies let the anonymous callback capture them. hasCondition makes sure setString
		// runs only when the query actually contains a '?'.
		final String sql1 = sql;
		final boolean hasCondition = condition;
		return getHibernateTemplate().executeFind(new HibernateCallback() {
					public Object doInHibernate(Session session) throws HibernateException, SQLException {
						Query query = session.createQuery(sql1);
						if (hasCondition) {
							query.setString(0, value);
						}
						query.setFirstResult(startRow);
						query.setMaxResults(pageSize);
						return query.list();
					}
				});
	}

}
