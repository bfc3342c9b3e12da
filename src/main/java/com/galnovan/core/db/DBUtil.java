/*
 * Opens JDBC connections from the Spring bean named dataSource, wrapping an SQLException as
 * IllegalStateException, and closes a connection together with its statement and result set.
 */
package com.galnovan.core.db;

import com.galnovan.core.util.SpringBeanUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

/**
 * JDBC connections of the application's data source.
 */
public class DBUtil {

	public static Connection open() {
		try {
			return ((DataSource) SpringBeanUtil.getBean("dataSource")).getConnection();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Closes whichever of the three is not null.
	 */
	public static void close(Connection conn, Statement stmt, ResultSet rs) {
		try {
			// Closing runs in the reverse order of opening; an SQLException from one is printed
			// and skips the rest, because all three share one try.
			if (rs != null) {
				rs.close();
			}
			if (stmt != null) {
				stmt.close();
			}
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
			e.printStackTrace(System.err);
		}
	}
}
