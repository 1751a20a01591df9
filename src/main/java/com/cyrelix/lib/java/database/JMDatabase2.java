/*
 * Runs parameterised SQL over one JDBC connection that is opened lazily for each instance,
 * choosing either an ordinary connection or a master-database connection from the connector. Table
 * rows are mapped by reflection. Fields whose names start with C and hold a column object become
 * columns, and the letters before the first underscore set their flags. These columns drive the
 * insert, update and delete builders, or are filled from a ResultSet. The inner connection wrapper
 * tracks each prepared statement and query result so that closing releases them. In debug mode
 * each query sits between two session-status reads, and the counter deltas are logged against
 * thresholds. Transaction and isolation settings are stored so a reopened connection gets them
 * again.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.IJMComparator;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.database.IJMDB_bigint;
import com.cyrelix.lib.core.structure.database.JMDBTableColumn;
import com.cyrelix.lib.core.structure.database.JMDBTableRow;
import com.cyrelix.lib.core.structure.database.JMDB_bigint;
import com.cyrelix.lib.core.structure.database.JMDB_bit;
import com.cyrelix.lib.core.structure.database.JMDB_char;
import com.cyrelix.lib.core.structure.database.JMDB_date;
import com.cyrelix.lib.core.structure.database.JMDB_datetime;
import com.cyrelix.lib.core.structure.database.JMDB_decimal;
import com.cyrelix.lib.core.structure.database.JMDB_double;
import com.cyrelix.lib.core.structure.database.JMDB_enum;
import com.cyrelix.lib.core.structure.database.JMDB_float;
import com.cyrelix.lib.core.structure.database.JMDB_int;
import com.cyrelix.lib.core.structure.database.JMDB_longtext;
import com.cyrelix.lib.core.structure.database.JMDB_mediumblob;
import com.cyrelix.lib.core.structure.database.JMDB_smallint;
import com.cyrelix.lib.core.structure.database.JMDB_text;
import com.cyrelix.lib.core.structure.database.JMDB_timestamp;
import com.cyrelix.lib.core.structure.database.JMDB_tinyint;
import com.cyrelix.lib.core.structure.database.JMDB_varchar;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.HashSet;

/**
 * After close() the instance returns to its unopened state, and the next getConnection call opens
 * a fresh connection and reapplies the stored transaction and isolation settings.
 */
public class JMDatabase2 implements Closeable {
	// << Static members >>
	private static final MySQLStatus[] MustCheckStatus = { //
			new MySQLStatus("Handler_read_key", 1000), //
			new MySQLStatus("Handler_read_rnd", 100), //
			new MySQLStatus("Handler_read_rnd_next", 5000), //
			new MySQLStatus("Select_full_join", 0), //
			new MySQLStatus("Select_full_range_join", 0), //
			new MySQLStatus("Select_scan", 1), //
	};

	// << Private members >>
	private final IJMDBConnector mDBConnector;
	/**
	 * Optional; when null, messages go only to JMLog and no bad-status flag is ever raised.
	 */
	private final IJMDBLogger mLogger;
	/**
	 * Created on the first getConnection, and reset to null on close or when a master switch or
	 * isolation change forces a reconnect.
	 */
	private JMConnection mJMConnection = null;
	/**
	 * getConnection(true) only ever sets this, and executeUpdate always calls it, so after any
	 * update the instance stays in master mode until setExecuteToMasterDB(false) is called.
	 */
	private boolean mExecuteToMasterDB = false;
	/**
	 * Kept so it can be reapplied to a new connection; while it is non-null, every statement
	 * creation commits first.
	 */
	private String mIsolationLevel = null;
	/**
	 * Kept apart from the connection so getConnection can reapply it; true means auto-commit is
	 * turned off.
	 */
	private boolean mUseTransaction = false;
	/**
	 * In debug mode, for each watched status name, this holds the counter before a query and then
	 * the delta after it; names and thresholds come from MustCheckStatus.
	 */
	private HashMap<String, Integer> mMySQLStatus = null;

	// << Public members >>
	public final String Prefix_Column = "C"; // DataBase Column
	/**
	 * Column field names look like CNP_userId: letters before the first underscore are flags and
	 * the rest is the column name, so that example means not-null, primary key and not
	 * auto-increment.
	 */
	public final String Prefix_NotNull = "N"; // DataBase Not Null
	public final String Prefix_PrimaryKey = "P"; // DataBase Primary Key
	public final String Prefix_AutoIncrement = "A"; // DataBase Auto Increment
	/**
	 * Splits the flags from the column name at its first occurrence; a column field name must
	 * contain it, because indexOf would return -1 and substring(0, -1) would throw.
	 */
	public final String Prefix_Separator = "_";

	// << Constructors >>
	public JMDatabase2(IJMDBConnector pDBConnector) {
		// Without a logger, all messages fall back to JMLog.
		this(pDBConnector, null);
	}

	public JMDatabase2(IJMDBConnector pDBConnector, IJMDBLogger pLogger) {
		mDBConnector = pDBConnector;
		mLogger = pLogger;
	}

	// << private methods >>
	private void log(String log) {
		// Logger output gets the current date-time and a closing bracket in front; JMLog output is
		// passed as is.
		if (mLogger == null) {
			JMLog.lib(log);
		} else {
			mLogger.log(JMDate.getCurrentDateTimeString() + "] " + log);
		}
	}

	/**
	 * With a logger, the exception goes to both the logger and JMLog, and the logger is marked
	 * bad.
	 */
	private void log(Throwable e) {
		if (mLogger == null) {
			JMLog.ex(e);
		} else {
			mLogger.log(e);
			mLogger.setBadStatus(true);
			JMLog.ex(e, null);
		}
	}

	// << public methods >>
	public JMConnection getConnection(boolean pNeedForExectingToMasterDB) throws SQLException {
		// A master request only switches master mode on; passing false leaves an earlier master
		// choice in place.
		if (pNeedForExectingToMasterDB) {
			setExecuteToMasterDB(true);
		}

		// Opened once and then reused; settings stored before the connection existed are applied
		// below.
		if (mJMConnection == null) {
			if (!mExecuteToMasterDB) {
				mJMConnection = new JMConnection(this, mDBConnector.createConnection());
			} else {
				mJMConnection = new JMConnection(this, mDBConnector.createConnectionMasterDB());
			}

			// Turns auto-commit off on the new connection, in the same way a direct
			// setUseTransaction call does on a live one.
			if (mUseTransaction) {
				setUseTransaction(true);
			}

			// The fresh connection has not queried or modified anything yet, so setIsolationLevel
			// keeps it and sends the SET TRANSACTION statement on it.
			if (mIsolationLevel != null) {
				setIsolationLevel(mIsolationLevel);
			}
		}
		return mJMConnection;
	}

	public void setExecuteToMasterDB(boolean pExecuteToMasterDB) throws SQLException {
		// Only a switch from non-master to master with a connection already open drops that
		// connection, and only if the connector reports a master; otherwise the flag changes and
		// the open connection stays.
		if (mJMConnection != null && !mExecuteToMasterDB && pExecuteToMasterDB) {
			if (mDBConnector.hasMasterDB()) {
				mJMConnection.close();
				mJMConnection = null;
			}
		}
		mExecuteToMasterDB = pExecuteToMasterDB;
	}

	public void setIsolationLevel(String pIsolationLevel) throws SQLException {
		// A change after any work reconnects, and JMConnection.close commits pending work first;
		// the level is then applied when getConnection next opens a connection.
		if ((hasBeenQueried() || hasBeenModified()) && mJMConnection != null) {
			mJMConnection.close();
			mJMConnection = null;
		}
		// Reached only with a connection that has done no work, so the level takes effect before
		// its first statement.
		if (mJMConnection != null) {
			// The level text is joined into the SQL as is, so it must be valid level syntax such
			// as READ COMMITTED.
			executeQuery("SET TRANSACTION ISOLATION LEVEL " + pIsolationLevel);
		}
		mIsolationLevel = pIsolationLevel;
	}

	public void setUseTransaction(boolean pUseTransaction) throws SQLException {
		if (mJMConnection != null) {
			// JDBC auto-commit is the inverse of using a transaction.
			mJMConnection.setAutoCommit(!pUseTransaction);
		}
		mUseTransaction = pUseTransaction;
	}

	@Override
	public void close() {
		// Closing commits outstanding work through JMConnection.close; a failure is logged rather
		// than thrown, and the reference is cleared either way.
		if (mJMConnection != null) {
			try {
				mJMConnection.close();
			} catch (SQLException e) {
				log(e);
			} finally {
				mJMConnection = null;
			}
		}
	}

	public void commit() throws SQLException {
		// Does nothing without a connection or with transactions off; JMConnection.commit also
		// checks auto-commit itself.
		if (mJMConnection != null && mUseTransaction) {
			try {
				mJMConnection.commit();
			} catch (SQLException e) {
				JMLog.ex(e);
				throw e;
			}
		}
	}

	/**
	 * Failures are logged and swallowed, so callers cannot tell that a rollback failed.
	 */
	public void rollback() {
		if (mJMConnection != null && mUseTransaction) {
			try {
				mJMConnection.rollback();
			} catch (SQLException ex) {
				JMLog.ex(ex);
			}
		}
	}

	/**
	 * These flags belong to the current connection only and start false on each newly opened
	 * connection.
	 */
	public boolean hasBeenQueried() throws SQLException {
		return mJMConnection == null ? false : mJMConnection.mHasBeenQueried;
	}

	public boolean hasBeenModified() throws SQLException {
		return mJMConnection == null ? false : mJMConnection.mHasBeenModified;
	}

	/**
	 * Short alias; each call builds a new builder bound to this instance.
	 */
	public Query_Select qs() throws SQLException {
		return querySelect();
	}

	public Query_Select querySelect() throws SQLException {
		return new Query_Select(this);
	}

	public Query_Insert qi(Class<? extends JMDBTableRow> pTable) throws SQLException {
		return queryInsert(pTable);
	}

	public Query_Insert queryInsert(Class<? extends JMDBTableRow> pTable) throws SQLException {
		return new Query_Insert(this, pTable);
	}

	public Query_Update qu(Class<? extends JMDBTableRow> pTable) throws SQLException {
		return queryUpdate(pTable);
	}

	public Query_Update queryUpdate(Class<? extends JMDBTableRow> pTable) throws SQLException {
		return new Query_Update(this, pTable);
	}

	public Query_Delete qd(Class<? extends JMDBTableRow> pTable) throws SQLException {
		return queryDelete(pTable);
	}

	public Query_Delete queryDelete(Class<? extends JMDBTableRow> pTable) throws SQLException {
		return new Query_Delete(this, pTable);
	}

	/**
	 * In debug mode, the watched session counters are read before and after the query and the
	 * differences are logged; any delta above its threshold is flagged.
	 */
	public ResultSet executeQuery(String sql, Object... args) throws SQLException {
		if (JMLog.isDebugging()) {
			mMySQLStatus = new HashMap<String, Integer>();
			// The status query runs on the same connection, so it also marks that connection as
			// queried, and its result set is tracked for closing.
			JMPreparedStatement pstmt_status = getConnection(false).createPrepareStatement(" SHOW SESSION STATUS; ", -1);
			ResultSet rs_profile = pstmt_status.executeQuery();

			while (rs_profile.next()) {
				String name = rs_profile.getString(1);
				for (MySQLStatus mcs : MustCheckStatus) {
					// Only the names listed in MustCheckStatus are kept; all other status rows are
					// skipped.
					if (name.compareTo(mcs.mVariableName) == 0) {
						// The value is read as a double and truncated to int.
						mMySQLStatus.put(name, (int) rs_profile.getDouble(2));
						break;
					}
				}
			}
		}

		// Uses whichever connection kind is current and does not force master, unlike
		// executeUpdate.
		JMPreparedStatement pstmt = getConnection(false).createPrepareStatement(sql, -1, args);
		ResultSet rs = pstmt.executeQuery();

		if (mMySQLStatus != null && JMLog.isDebugging()) {
			JMPreparedStatement pstmt_status = getConnection(false).createPrepareStatement(" SHOW SESSION STATUS; ", -1);
			ResultSet rs_profile = pstmt_status.executeQuery();

			log(" -- Result MySQL Session Status");
			while (rs_profile.next()) {
				String name = rs_profile.getString(1);
				for (MySQLStatus mcs : MustCheckStatus) {
					if (name.compareTo(mcs.mVariableName) == 0) {
						// Stores the delta: for example, Handler_read_key at 1200 before and 3500
						// after gives 2300, which is above its threshold of 1000, so the line is
						// logged with warning marks and the logger is marked bad.
						mMySQLStatus.put(name, (int) (rs_profile.getDouble(2) - mMySQLStatus.get(name)));
						if (mMySQLStatus.get(name) > mcs.mMaxValue) {
							log("\t" + name + ": " + mMySQLStatus.get(name) + " > " + mcs.mMaxValue + " !!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
							if (mLogger != null) {
								mLogger.setBadStatus(true);
							}
						} else {
							log("\t" + name + ": " + mMySQLStatus.get(name));
						}
						break;
					}
				}
			}
		}
		// The result stays open and is tracked by the connection wrapper until that wrapper closes
		// its resources.
		return rs;
	}

	/**
	 * Every update asks for a master connection, which leaves the instance in master mode for
	 * later reads as well.
	 */
	public int executeUpdate(String sql, Object... args) throws SQLException {
		if (mIsolationLevel != null) {
			commit(); // 이미 시작된 요청이 없도록 기존 전에 저장한다.
		}
		// Returns the row count that the driver reports.
		return getConnection(true).createPrepareStatement(sql, -1, args).executeUpdate();
	}

	// << private Basic methods >>
	private String getTableName(JMDBTableRow pRow) {
		// The simple class name is used only in error messages here.
		return pRow.getClass().getSimpleName();
	}

	// << public Extras Methods >>
	public int insertToTable(JMDBTableRow pRow) throws SQLException {
		return insertToTable(pRow, false);
	}

	/**
	 * Non-auto-increment columns become insert values in column-name order; with
	 * pOnDuplicateKey_Update, non-key columns with the on-duplicate flag are also added to the
	 * duplicate-key clause.
	 */
	public int insertToTable(JMDBTableRow pRow, boolean pOnDuplicateKey_Update) throws SQLException {
		Query_Insert qi = queryInsert(pRow.getClass());
		JMVector<JMDBTableColumn> lAllColumns = pickTableColumns(pRow);
		// A row class with no column fields is rejected before any SQL is built.
		if (lAllColumns.size() <= 0) {
			throw new IllegalArgumentException(getTableName(pRow) + " Illegal Columns ");
		}
		JMVector<JMDBTableColumn> lAutoInCols = new JMVector<JMDBTableColumn>();
		JMVector<JMDBTableColumn> lNoAutoCols = new JMVector<JMDBTableColumn>();
		for (JMDBTableColumn col : lAllColumns) {
			if (col.vIsAutoIncrement) {
				lAutoInCols.add(col);
			} else {
				lNoAutoCols.add(col);
			}
		}

		// A row whose only columns are auto-increment has nothing to insert, so it is rejected
		// too.
		if (lNoAutoCols.size() <= 0) {
			throw new IllegalArgumentException(getTableName(pRow) + " Illegal Columns");
		}

		for (int i = 0; i < lNoAutoCols.size(); i++) {
			qi.add1Insert_JMDBTableColumn(lNoAutoCols.get(i));
		}

		if (pOnDuplicateKey_Update) {
			// Scans all columns, auto-increment ones included, but always skips primary keys.
			for (JMDBTableColumn it : lAllColumns) {
				if (!it.vIsPrimaryKey && it.getFlag_OnDuplicateUpdate()) {
					qi.add2OnDuplicateKey_JMDBTableColumn(it);
				}
			}
		}
		return qi.executeUpdate();
	}

	public int updateToTable(JMDBTableRow pRow) throws SQLException {
		return updateToTable(pRow, -1);
	}

	/**
	 * Each column becomes a SET column or a WHERE column by its flags, and a column with both
	 * flags throws. A negative pLimitSize means no LIMIT, while 0 appends LIMIT 0.
	 */
	public int updateToTable(JMDBTableRow pRow, int pLimitSize) throws SQLException {
		Query_Update qu = queryUpdate(pRow.getClass());
		JMVector<JMDBTableColumn> lAllColumns = pickTableColumns(pRow);
		if (lAllColumns.size() <= 0) {
			throw new IllegalArgumentException(getTableName(pRow) + " Illegal Columns ");
		}

		JMVector<JMDBTableColumn> lSetColumns = new JMVector<JMDBTableColumn>();
		JMVector<JMDBTableColumn> lWhrColumns = new JMVector<JMDBTableColumn>();
		for (JMDBTableColumn col : lAllColumns) {
			if (col.getFlag_Set() && col.getFlag_Where()) {
				throw new SQLException(getTableName(pRow) + "." + col.vColumnName + " can't use both Flags ");
			} else if (col.getFlag_Set()) {
				lSetColumns.add(col);
			}
			if (col.getFlag_Where()) {
				lWhrColumns.add(col);
			}
		}

		// Both lists must be non-empty, so an update with no WHERE column is refused.
		if (lSetColumns.size() <= 0 || lWhrColumns.size() <= 0) {
			throw new SQLException(getTableName(pRow) + " Illegal Columns ");
		}

		for (JMDBTableColumn lDBTableColumn : lSetColumns) {
			qu.add1Set_JMDBTableColumn(lDBTableColumn);
		}
		for (JMDBTableColumn lDBTableColumn : lWhrColumns) {
			qu.add2Where_JMDBTableColumn(lDBTableColumn);
		}
		if (pLimitSize >= 0) {
			// Appended as raw text: pLimitSize 1 gives " LIMIT 1".
			qu.add3Extras(" LIMIT " + pLimitSize);
		}
		return qu.executeUpdate();
	}

	public int deleteFromTable(JMDBTableRow pRow) throws SQLException {
		return deleteFromTable(pRow, -1);
	}

	/**
	 * Only WHERE-flagged columns are used, and a negative pLimitSize leaves out the LIMIT.
	 */
	public int deleteFromTable(JMDBTableRow pRow, int pLimitSize) throws SQLException {
		Query_Delete qd = queryDelete(pRow.getClass());
		JMVector<JMDBTableColumn> lAllColumns = pickTableColumns(pRow);
		if (lAllColumns.size() <= 0) {
			throw new IllegalArgumentException(getTableName(pRow) + " Illegal Columns ");
		}

		JMVector<JMDBTableColumn> lWhrColumns = new JMVector<JMDBTableColumn>();
		for (JMDBTableColumn col : lAllColumns) {
			// Set flags are otherwise ignored here, but they still may not be combined with the
			// Where flag.
			if (col.getFlag_Set() && col.getFlag_Where()) {
				throw new SQLException(getTableName(pRow) + "." + col.vColumnName + " can't use both Flags ");
			}
			if (col.getFlag_Where()) {
				lWhrColumns.add(col);
			}
		}

		// Refusing an empty WHERE list stops a delete from matching every row.
		if (lWhrColumns.size() <= 0) {
			throw new SQLException(getTableName(pRow) + ", Delete query with 'no where' is not allowed because it is dangerous.");
		}

		for (JMDBTableColumn lDBTableColumn : lWhrColumns) {
			qd.add1Where_JMDBTableColumn(lDBTableColumn);
		}
		if (pLimitSize >= 0) {
			qd.add2Extras(" LIMIT " + pLimitSize);
		}
		return qd.executeUpdate();
	}

	// << private methods >>
	private JMVector<JMDBTableColumn> pickTableColumns(JMDBTableRow pRow) {
		JMVector<JMDBTableColumn> ret = new JMVector<JMDBTableColumn>();
		try {
			for (Field field : pRow.getClass().getDeclaredFields()) {
				if (isJMTableColumn(pRow, field)) {
					if (field.get(pRow) == null) {
						throw new IllegalArgumentException("Cannot be null");
					}
					JMDBTableColumn col = (JMDBTableColumn) field.get(pRow);
					col.vRow = pRow;
					// For the field CNP_userId, the column name is userId and the prefix is CNP.
					col.vColumnName = field.getName().substring(field.getName().indexOf(Prefix_Separator) + 1);
					String prefix = field.getName().substring(0, field.getName().indexOf(Prefix_Separator));
					// The flags use contains, so the order of letters in the prefix does not
					// matter.
					col.vIsAutoIncrement = prefix.contains(Prefix_AutoIncrement);
					col.vIsNotNull = prefix.contains(Prefix_NotNull);
					col.vIsPrimaryKey = prefix.contains(Prefix_PrimaryKey);
					ret.add(col);
				}
			}
			// Sorting by column name gives the generated SQL a stable column order whatever order
			// reflection returns the fields in.
			ret.sort(new IJMComparator<JMDBTableColumn>() {
				@Override
				public int compare(JMDBTableColumn o1, JMDBTableColumn o2) {
					return o1.vColumnName.compareTo(o2.vColumnName);
				}
			});
			return ret;
		} catch (IllegalAccessException e) {
			// A reflective access failure is rethrown unchecked.
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * A field counts as a column only when it is non-primitive, readable, currently holds a column
	 * object, and its name starts with C; access errors count as not a column.
	 */
	private boolean isJMTableColumn(JMDBTableRow pRow, Field field) {
		boolean isColumn = false;

		if (!field.getType().isPrimitive()) {
			try {
				Object obj = field.get(pRow);
				if ((obj instanceof JMDBTableColumn) && field.getName().startsWith(Prefix_Column)) {
					isColumn = true;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
		}
		return isColumn;
	}

	/**
	 * A NULL value maps to 0 rather than null; date columns are also read through this method.
	 */
	private long getDateTime(ResultSet rs, String col) throws SQLException {
		Timestamp date = rs.getTimestamp(col);
		return date != null ? date.getTime() : 0;
	}

	/**
	 * Same conversion as getDateTime: a NULL timestamp gives 0.
	 */
	private long getTimeStamp(ResultSet rs, String col) throws SQLException {
		Timestamp date = rs.getTimestamp(col);
		return date != null ? date.getTime() : 0;
	}

	/**
	 * Labels are matched exactly and case-sensitively; JDBC metadata indexes start at 1.
	 */
	private boolean isExistColumn(ResultSet rs, String col) throws SQLException {
		ResultSetMetaData rsMetaData = rs.getMetaData();
		int numberOfColumns = rsMetaData.getColumnCount();

		for (int i = 1; i < numberOfColumns + 1; i++) {
			if (rsMetaData.getColumnLabel(i).compareTo(col) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only columns whose names match a result label are assigned, and all others keep their
	 * values.
	 */
	public void setColumnValuesFromResultSet(JMDBTableRow pRow, ResultSet rs) throws SQLException {
		ResultSetMetaData rsMetaData = rs.getMetaData();
		int numberOfColumns = rsMetaData.getColumnCount();
		HashSet<String> lColumnSet = new HashSet<String>();

		for (int i = 1; i < numberOfColumns + 1; i++) {
			lColumnSet.add(rsMetaData.getColumnLabel(i));
		}

		// The labels are gathered into a set once, so each column check is a lookup rather than a
		// scan of the metadata.
		for (JMDBTableColumn col : pickTableColumns(pRow)) {
			if (lColumnSet.contains(col.vColumnName)) {
				// The concrete column class picks the getter; getters that return primitives read
				// a SQL NULL as 0 or false, so wasNull is checked afterwards.
				if (col instanceof JMDB_bigint) {
					((JMDB_bigint) col).set(rs.getLong(col.vColumnName));
				} else if (col instanceof JMDB_bit) {
					((JMDB_bit) col).set(rs.getBoolean(col.vColumnName));
				} else if (col instanceof JMDB_char) {
					((JMDB_char) col).setFromDB(rs.getString(col.vColumnName));
				} else if (col instanceof JMDB_date) {
					((JMDB_date) col).set(getDateTime(rs, col.vColumnName));
				} else if (col instanceof JMDB_datetime) {
					((JMDB_datetime) col).set(getDateTime(rs, col.vColumnName));
				} else if (col instanceof JMDB_decimal) {
					((JMDB_decimal) col).setFromDB(rs.getString(col.vColumnName));
				} else if (col instanceof JMDB_double) {
					((JMDB_double) col).set(rs.getDouble(col.vColumnName));
				} else if (col instanceof JMDB_enum) {
					((JMDB_enum) col).setFromDB(rs.getString(col.vColumnName));
				} else if (col instanceof JMDB_float) {
					((JMDB_float) col).set(rs.getFloat(col.vColumnName));
				} else if (col instanceof JMDB_int) {
					((JMDB_int) col).set(rs.getInt(col.vColumnName));
				} else if (col instanceof JMDB_smallint) {
					((JMDB_smallint) col).set(rs.getShort(col.vColumnName));
				} else if (col instanceof JMDB_text) {
					((JMDB_text) col).setFromDB(rs.getString(col.vColumnName));
				} else if (col instanceof JMDB_longtext) {
					((JMDB_longtext) col).setFromDB(rs.getString(col.vColumnName));
				} else if (col instanceof JMDB_timestamp) {
					((JMDB_timestamp) col).set(getTimeStamp(rs, col.vColumnName));
				} else if (col instanceof JMDB_tinyint) {
					((JMDB_tinyint) col).set(rs.getByte(col.vColumnName));
				} else if (col instanceof JMDB_varchar) {
					((JMDB_varchar) col).setFromDB(rs.getString(col.vColumnName));
				} else if (col instanceof JMDB_mediumblob) {
					((JMDB_mediumblob) col).set(rs.getBytes(col.vColumnName));
				} else {
					// A column type missing from this chain stops the mapping, and columns handled
					// earlier in the loop stay set.
					throw new SQLException("unknown col " + col);
				}

				// wasNull refers to the last getter call, so it must come right after the read of
				// this same column.
				if (rs.wasNull()) {
					col.setNull();
				}
			}
		}
	}

	/**
	 * Uses no label prefix.
	 */
	public void setValuesFromResultSet(JMStructure obj, ResultSet rs) throws SQLException {
		setValuesFromResultSet(obj, "", rs);
	}

	/**
	 * Each public field maps to pColumnPrefix plus the field name without its first character; for
	 * example, prefix u_ and field mName read column u_Name.
	 */
	public void setValuesFromResultSet(JMStructure obj, String pColumnPrefix, ResultSet rs) throws SQLException {
		for (Field field : getColumnFieldsFromJMStructure(obj)) {
			if (isExistColumn(rs, pColumnPrefix + field.getName().substring(1))) {
				try {
					// A NULL date, string or enum leaves the field unchanged, primitive fields
					// take the driver's value for NULL, and fields of any other type are ignored.
					if (JMDate.class.isAssignableFrom(field.getType())) {
						Timestamp val = rs.getTimestamp(pColumnPrefix + field.getName().substring(1));
						if (val != null) {
							field.set(obj, new JMDate(val.getTime()));
						}
					} else if (String.class.isAssignableFrom(field.getType())) {
						String val = rs.getString(pColumnPrefix + field.getName().substring(1));
						if (val != null) {
							field.set(obj, val);
						}
					} else if (IJMDB_bigint.class.isAssignableFrom(field.getType())) {
						// bigint holders are filled in place and must already exist, so a null
						// holder is skipped.
						IJMDB_bigint bigint = (IJMDB_bigint) field.get(obj);
						if (bigint != null) {
							bigint.setJMDB_bigint(rs.getLong(pColumnPrefix + field.getName().substring(1)));
						}
					} else if (field.getType().isEnum()) {
						String val = rs.getString(pColumnPrefix + field.getName().substring(1));
						if (val != null) {
							// The stored text must equal an enum constant name exactly, or valueOf
							// throws and the error is rewrapped below.
							field.set(obj, Enum.valueOf((Class) field.getType(), val));
						}
					} else if (field.getType().equals(boolean.class)) {
						field.setBoolean(obj, rs.getBoolean(pColumnPrefix + field.getName().substring(1)));
					} else if (field.getType().equals(byte.class)) {
						field.setByte(obj, rs.getByte(pColumnPrefix + field.getName().substring(1)));
					} else if (field.getType().equals(short.class)) {
						field.setShort(obj, rs.getShort(pColumnPrefix + field.getName().substring(1)));
					} else if (field.getType().equals(int.class)) {
						field.setInt(obj, rs.getInt(pColumnPrefix + field.getName().substring(1)));
					} else if (field.getType().equals(long.class)) {
						field.setLong(obj, rs.getLong(pColumnPrefix + field.getName().substring(1)));
					} else if (field.getType().equals(float.class)) {
						field.setFloat(obj, rs.getFloat(pColumnPrefix + field.getName().substring(1)));
					} else if (field.getType().equals(double.class)) {
						field.setDouble(obj, rs.getDouble(pColumnPrefix + field.getName().substring(1)));
					}
				} catch (Throwable e) {
					// Any failure, reflection errors included, is rethrown unchecked with the
					// field named.
					throw new IllegalStateException("Field " + field, e);
				}
			}
		}
	}

	/**
	 * getFields returns public fields, inherited ones included; final fields, static fields and
	 * the synthetic this$ outer reference are excluded.
	 */
	private JMVector<Field> getColumnFieldsFromJMStructure(JMStructure obj) {
		JMVector<Field> ret = new JMVector<>();
		for (Field fd : obj.getClass().getFields()) {
			if (!fd.getName().startsWith("this$") && !Modifier.isFinal(fd.getModifiers()) && !Modifier.isStatic(fd.getModifiers())
					&& Modifier.isPublic(fd.getModifiers())) {
				ret.add(fd);
			}
		}
		return ret;
	}

	// ====================================================================================
	// Inner classes
	// ====================================================================================
	private static class MySQLStatus {
		/**
		 * The session status variable to watch; mMaxValue is the largest increase allowed for one
		 * query before a warning.
		 */
		private String mVariableName = "";
		private int mMaxValue = -1;

		public MySQLStatus(String pName, int pMax) {
			mVariableName = pName;
			mMaxValue = pMax;
		}
	}

	/**
	 * Owns one JDBC connection plus the statements and result sets created through it, and its
	 * query and modify flags tell JMDatabase2 whether an isolation change needs a reconnect.
	 */
	private static class JMConnection {
		// << Private members >>
		private boolean mHasBeenQueried = false;
		public boolean mHasBeenModified = false;
		private final Connection mConnection;
		private final JMDatabase2 mJMDatabase2;
		/**
		 * Entries are added by JMPreparedStatement and released in closeResources.
		 */
		private JMVector<Statement> mStatements = new JMVector<Statement>();
		private JMVector<ResultSet> mResultSets = new JMVector<ResultSet>();

		// << Private methods >>
		private void log(String pLog) {
			mJMDatabase2.log("JMConnection] " + pLog);
		}

		// << Constructors >>
		private JMConnection(JMDatabase2 pJMDatabase2, Connection pConnection) {
			mJMDatabase2 = pJMDatabase2;
			mConnection = pConnection;
		}

		// << Public methods >>
		public void setHasBeenQueried(boolean pHasBeenQueried) {
			mHasBeenQueried = pHasBeenQueried;
		}

		public void setHasBeenModified(boolean pHasBeenModified) {
			mHasBeenModified = pHasBeenModified;
		}

		private JMPreparedStatement createPrepareStatement(String sql, int pProperties, Object... pArgs) throws SQLException {
			if (mJMDatabase2.mIsolationLevel != null) {
				mJMDatabase2.commit(); // 이미 시작된 요청이 없도록 기존 전에 저장한다.
			}
			JMPreparedStatement pstmt;
			// A negative pProperties gives a plain statement; otherwise the value is passed as the
			// second argument of prepareStatement, such as Statement.RETURN_GENERATED_KEYS.
			if (pProperties < 0) {
				pstmt = new JMPreparedStatement(this, mConnection.prepareStatement(sql));
			} else {
				pstmt = new JMPreparedStatement(this, mConnection.prepareStatement(sql, pProperties));
			}
			// With no arguments, the placeholders are left for the caller to bind.
			if (pArgs != null && pArgs.length > 0) {
				pstmt.setArgs(pArgs);
			}
			return pstmt;
		}

		/**
		 * Close errors are swallowed so that one failing resource does not stop the rest;
		 * statements close first, and JDBC closes a statement's result set along with it.
		 */
		public void closeResources() {
			for (int i = 0; i < mStatements.size(); i++) {
				try {
					if (!mStatements.get(i).isClosed()) {
						mStatements.get(i).close();
					}
				} catch (Throwable e) {
				}
			}
			for (int i = 0; i < mResultSets.size(); i++) {
				try {
					if (!mResultSets.get(i).isClosed()) {
						mResultSets.get(i).close();
					}
				} catch (Throwable e) {
				}
			}
		}

		public void commit() throws SQLException {
			// Skipped under auto-commit, because JDBC commit throws in that mode.
			if (!mConnection.getAutoCommit()) {
				mConnection.commit();
			}
		}

		public void rollback() throws SQLException {
			if (!mConnection.getAutoCommit()) {
				mConnection.rollback();
			}
		}

		/**
		 * The argument is the JDBC auto-commit value itself; JMDatabase2 passes the inverse of its
		 * transaction setting.
		 */
		public void setAutoCommit(boolean pUseTransaction) throws SQLException {
			mConnection.setAutoCommit(pUseTransaction);
		}

		/**
		 * Pending work is committed and auto-commit restored before closing, so an open
		 * transaction is committed rather than left to the driver at close.
		 */
		public void close() throws SQLException {
			closeResources();
			if (!mConnection.isClosed()) {
				commit();
				setAutoCommit(true);
				mConnection.close();
			}
		}

	}

	/**
	 * Registers its statement with the owning connection when built, logs each execution, and
	 * binds arguments by their runtime class.
	 */
	private static class JMPreparedStatement {
		// << Private members >>
		private final PreparedStatement mPreparedStatement;
		private final JMConnection mJMConnection;

		// << Private methods >>
		private void log(String pLog) {
			mJMConnection.log("JMPreparedStatement] " + pLog);
		}

		private JMPreparedStatement(JMConnection pJMConnection, PreparedStatement pPreparedStatement) {
			mJMConnection = pJMConnection;
			mPreparedStatement = pPreparedStatement;
			mJMConnection.mStatements.add(mPreparedStatement);
		}

		// << Public methods >>
		public ResultSet executeQuery() throws SQLException {
			mJMConnection.setHasBeenQueried(true);
			// Logs the trimmed text after the first colon of the statement's toString; if there is
			// no colon, indexOf gives -1 and the whole text is logged.
			String qry = mPreparedStatement.toString();
			log("executeQuery master:" + mJMConnection.mJMDatabase2.mExecuteToMasterDB + "\n" + qry.substring(qry.indexOf(":") + 1).trim());
			ResultSet rs = mPreparedStatement.executeQuery();
			// Tracked so that closeResources closes it.
			mJMConnection.mResultSets.add(rs);
			return rs;
		}

		public int executeUpdate() throws SQLException {
			mJMConnection.setHasBeenModified(true);
			String qry = mPreparedStatement.toString();
			log("executeUpdate master:" + mJMConnection.mJMDatabase2.mExecuteToMasterDB + "\n" + qry.substring(qry.indexOf(":") + 1).trim());
			// There is no result set to track, since only a count is returned.
			return mPreparedStatement.executeUpdate();
		}

		/**
		 * Parameters bind in order, starting at 1. Classes are matched exactly, so column
		 * subclasses reach the instanceof check, and an argument of any other class, such as a
		 * Float, is left unbound.
		 */
		public void setArgs(Object... args) throws SQLException {
			for (int i = 0; i < args.length; i++) {
				if (args[i] == null) {
					mPreparedStatement.setNull(i + 1, Types.NULL);
				} else if (args[i].getClass().equals(Boolean.class)) {
					mPreparedStatement.setBoolean(i + 1, (boolean) args[i]);
				} else if (args[i].getClass().equals(Byte.class)) {
					mPreparedStatement.setByte(i + 1, (byte) args[i]);
				} else if (args[i].getClass().equals(Short.class)) {
					mPreparedStatement.setShort(i + 1, (short) args[i]);
				} else if (args[i].getClass().equals(Integer.class)) {
					mPreparedStatement.setInt(i + 1, (int) args[i]);
				} else if (args[i].getClass().equals(Long.class)) {
					mPreparedStatement.setLong(i + 1, (long) args[i]);
				} else if (args[i].getClass().equals(Double.class)) {
					mPreparedStatement.setDouble(i + 1, (double) args[i]);
				} else if (args[i].getClass().equals(String.class)) {
					mPreparedStatement.setString(i + 1, (String) args[i]);
				} else if (args[i].getClass().equals(JMDate.class)) {
					mPreparedStatement.setTimestamp(i + 1, new Timestamp(((JMDate) args[i]).getTime()));
				} else if (args[i].getClass().isEnum()) {
					mPreparedStatement.setString(i + 1, ((Enum<?>) args[i]).name());
				} else if (args[i] instanceof JMDBTableColumn) {
					setPreparedStatementValue((JMDBTableColumn) args[i], i + 1, mPreparedStatement);
				}
			}
		}

		/**
		 * A null or null-valued column binds SQL NULL; text columns pass through
		 * replaceUTF84BytesTo1Byte, smallint and tinyint bind as int, and decimal binds as double.
		 */
		private void setPreparedStatementValue(JMDBTableColumn pCol, int i, PreparedStatement ps) throws SQLException {
			if (pCol == null || pCol.isNull()) {
				ps.setNull(i, Types.NULL);
			} else if (pCol instanceof JMDB_bigint) {
				ps.setLong(i, ((JMDB_bigint) pCol).get());
			} else if (pCol instanceof JMDB_bit) {
				ps.setBoolean(i, ((JMDB_bit) pCol).get());
			} else if (pCol instanceof JMDB_char) {
				ps.setString(i, replaceUTF84BytesTo1Byte(((JMDB_char) pCol).get()));
			} else if (pCol instanceof JMDB_date) {
				ps.setDate(i, new Date(((JMDB_date) pCol).get().getTime()));
			} else if (pCol instanceof JMDB_datetime) {
				ps.setTimestamp(i, new Timestamp(((JMDB_datetime) pCol).get().getTime()));
			} else if (pCol instanceof JMDB_decimal) {
				ps.setDouble(i, ((JMDB_decimal) pCol).get());
			} else if (pCol instanceof JMDB_double) {
				ps.setDouble(i, ((JMDB_double) pCol).get());
			} else if (pCol instanceof JMDB_enum) {
				ps.setString(i, ((JMDB_enum) pCol).get().name());
			} else if (pCol instanceof JMDB_float) {
				ps.setFloat(i, ((JMDB_float) pCol).get());
			} else if (pCol instanceof JMDB_int) {
				ps.setInt(i, ((JMDB_int) pCol).get());
			} else if (pCol instanceof JMDB_smallint) {
				ps.setInt(i, ((JMDB_smallint) pCol).get());
			} else if (pCol instanceof JMDB_text) {
				ps.setString(i, replaceUTF84BytesTo1Byte(((JMDB_text) pCol).get()));
			} else if (pCol instanceof JMDB_longtext) {
				ps.setString(i, replaceUTF84BytesTo1Byte(((JMDB_longtext) pCol).get()));
			} else if (pCol instanceof JMDB_timestamp) {
				ps.setTimestamp(i, new Timestamp(((JMDB_timestamp) pCol).get().getTime()));
			} else if (pCol instanceof JMDB_tinyint) {
				ps.setInt(i, ((JMDB_tinyint) pCol).get());
			} else if (pCol instanceof JMDB_varchar) {
				ps.setString(i, replaceUTF84BytesTo1Byte(((JMDB_varchar) pCol).get()));
			} else if (pCol instanceof JMDB_mediumblob) {
				ps.setBytes(i, ((JMDB_mediumblob) pCol).get());
			} else {
				throw new SQLException("Unknown column");
			}
		}

		/**
		 * Walks the UTF-8 bytes one sequence at a time. Sequences of up to three bytes are copied
		 * back, and longer ones become the placeholder character, so "a" followed by a four-byte
		 * emoji yields "a□".
		 */
		private String replaceUTF84BytesTo1Byte(String pOrg) throws SQLException {
			StringBuilder sb = new StringBuilder();
			try {
				byte[] buf = pOrg.getBytes("UTF-8");
				int len;
				// Each step uses up one whole sequence, sized by its lead byte: 0xxxxxxx is 1
				// byte, 110xxxxx is 2, 1110xxxx is 3 and 11110xxx is 4.
				for (int i = 0; i < buf.length; i += len) {
					if (((buf[i] & 0x80) == 0)) {
						len = 1;
					} else if (((buf[i] & 0xE0) == 0xC0)) {
						len = 2;
					} else if (((buf[i] & 0xF0) == 0xE0)) {
						len = 3;
					} else if (((buf[i] & 0xF8) == 0xF0)) {
						len = 4;
					} else if (((buf[i] & 0xFC) == 0xF8)) {
						len = 5;
					} else if (((buf[i] & 0xFE) == 0xFC)) {
						len = 6;
					} else {
						len = 7;
					}

					// Three bytes reach up to U+FFFF, so only characters outside the Basic
					// Multilingual Plane are replaced.
					if (len <= 3) {
						sb.append(new String(buf, i, len, "UTF-8"));
					} else {
						sb.append("□");
					}
				}
			} catch (UnsupportedEncodingException e) {
				// The JVM always supports UTF-8, so this only converts the checked exception.
				throw new SQLException(e);
			}

			return sb.toString();
		}
	}
}
