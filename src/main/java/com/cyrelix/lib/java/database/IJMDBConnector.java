/*
 * Declares sources of JDBC connections, including one for a master database, and a check for
 * whether that master database exists.
 */
package com.cyrelix.lib.java.database;

import java.sql.Connection;
import java.sql.SQLException;

public interface IJMDBConnector {

	public Connection createConnection() throws SQLException;

	public Connection createConnectionMasterDB() throws SQLException;

	public boolean hasMasterDB();

}
