/*
 * Wraps one lazily opened JDBC connection with three kinds of SQL operation: builder objects that
 * assemble INSERT, SELECT and UPDATE text with positional arguments, raw query and update calls,
 * and reflection-driven insert, update, delete and load of row objects. Row classes declare their
 * columns as fields whose names start with "C". The letters before the first underscore mark
 * auto-increment, not-null and primary key, and the rest of the name is the column name. Every
 * statement and result set created is recorded so that close() can commit, close them all and drop
 * the connection. In debugging mode each query is bracketed by session status reads, and the
 * growth of selected counters is logged against limits.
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
import java.util.HashMap;
import java.util.HashSet;

/**
 * The usual lifecycle is to construct with a connector, optionally call setUseTransaction and
 * setIsolationLevel before the first query, run operations, then call close(), which commits and
 * releases everything this instance opened.
 */
@Deprecated
public class JMDatabase implements Closeable {
	public enum TriggerType {
		Same, Count
	}

	/**
	 * Holds operator text with surrounding spaces, which add3Where splices between a column name
	 * and a placeholder.
	 */
	public enum JMDBCondition {
		Equal(" = "), NotEqual(" <> ");

		private String mSQL;

		private JMDBCondition(String pSQL) {
			mSQL = pSQL;
		}
	}

	/**
	 * Keeps column names and value expressions in two parallel lists that executeUpdate pairs by
	 * index, so each column needs exactly one value added through add1ColAndArg or add1ColAndSQL.
	 * Arguments are kept in the order addArg was called, which must match the order of the "?"
	 * marks in the text.
	 */
	public class InsertQuery2 {
		private JMVector<String> mColumns = new JMVector<>();
		private JMVector<String> mValues = new JMVector<>();
		private JMVector<Object> mArgs = new JMVector<>();
		private JMVector<String> mOnDuplicateKeys = new JMVector<>();
		private Class<? extends JMDBTableRow> mTable;

		public InsertQuery2(Class<? extends JMDBTableRow> pTable) {
			mTable = pTable;
		}

		public JMVector<String> getColumns() {
			return mColumns;
		}

		public JMVector<String> getValues() {
			return mValues;
		}

		public JMVector<Object> getArgs() {
			return mArgs;
		}

		public JMVector<String> getOnDuplicateKeys() {
			return mOnDuplicateKeys;
		}

		public Class<? extends JMDBTableRow> getTable() {
			return mTable;
		}

		/**
		 * Records the argument and stores "?" as the value, so the column is bound through the
		 * prepared statement.
		 */
		public void add1ColAndArg(String pClm, Object pArg) {
			mColumns.add(pClm);
			mValues.add(addArg(pArg));
		}

		/**
		 * Stores the SQL expression verbatim as the value, with no argument; any "?" inside it
		 * must have been registered through addArg at the matching point.
		 */
		public void add1ColAndSQL(String pClm, String pSQL) {
			mColumns.add(pClm);
			mValues.add(pSQL);
		}

		/**
		 * Each entry is emitted verbatim after ON DUPLICATE KEY UPDATE, and entries are separated
		 * by commas.
		 */
		public void add2OnDuplicateKeys(String... pOnDuplicateKeys) {
			for (int i = 0; i < pOnDuplicateKeys.length; i++) {
				mOnDuplicateKeys.add(pOnDuplicateKeys[i]);
			}
		}

		/**
		 * Returns the placeholder so callers can embed it in text passed to other add methods
		 * while the argument list stays in text order.
		 */
		public String addArg(Object pArg) {
			mArgs.add(pArg);
			return "?";
		}

		/**
		 * The table name is the simple class name. For example, columns a and b with values "?"
		 * and NOW() give "INSERT INTO T ( a, b) VALUES ( ?, NOW())", followed by an ON DUPLICATE
		 * KEY UPDATE clause only when entries were added.
		 */
		public int executeUpdate() throws SQLException {
			StringBuilder sb = new StringBuilder();
			sb.append(" INSERT INTO " + mTable.getSimpleName() + " ( \n");
			for (int i = 0; i < mColumns.size(); i++) {
				sb.append("   " + mColumns.get(i).trim());
				if (i < mColumns.size() - 1) {
					sb.append(", ");
				} else {
					sb.append(") ");
				}
				sb.append("\n");
			}
			sb.append(" VALUES ( \n");
			for (int i = 0; i < mColumns.size(); i++) {
				sb.append("   " + mValues.get(i));
				if (i < mColumns.size() - 1) {
					sb.append(", ");
				} else {
					sb.append(") ");
				}
				sb.append("\n");
			}
			if (mOnDuplicateKeys.size() > 0) {
				sb.append(" ON DUPLICATE KEY UPDATE \n");
				for (int i = 0; i < mOnDuplicateKeys.size(); i++) {
					sb.append("   " + mOnDuplicateKeys.get(i).trim());
					if (i < mOnDuplicateKeys.size() - 1) {
						sb.append(", ");
					}
					sb.append("\n");
				}
			}
			// With at least one value the prepared-statement overload runs with the collected
			// arguments; with none the plain Statement overload runs.
			return mValues.size() > 0 ? JMDatabase.this.executeUpdate(sb.toString(), mArgs.toArray())
					: JMDatabase.this.executeUpdate(sb.toString());
		}
	}

	/**
	 * Collects select columns, FROM items, WHERE conditions joined by AND, trailing clauses
	 * emitted verbatim, and positional arguments. Both getQuery and executeQuery render them in
	 * the same layout.
	 */
	public class SelectQuery2 {
		private JMVector<String> mColumns = new JMVector<>();
		private JMVector<String> mTables = new JMVector<>();
		private JMVector<String> mWheres = new JMVector<>();
		private JMVector<String> mExtras = new JMVector<>();
		private JMVector<Object> mArgs = new JMVector<>();

		public void add1Columns(String... pClm) {
			for (int i = 0; i < pClm.length; i++) {
				mColumns.add(pClm[i]);
			}
		}

		public void add2Tables(String... pTbl) {
			for (int i = 0; i < pTbl.length; i++) {
				mTables.add(pTbl[i]);
			}
		}

		/**
		 * Example: ("id", Equal, 5) stores "id = ?" and appends 5 to the arguments. A null column
		 * name renders as "null".
		 */
		public void add3Where(String pColumn, JMDBCondition pCon, Object pArg) {
			mWheres.add(new StringBuilder(String.valueOf(pColumn)).append(pCon.mSQL).append(addArg(pArg)).toString());
		}

		/**
		 * Raw condition strings are stored unchanged; any "?" in them needs a matching addArg call
		 * in text order.
		 */
		public void add3Wheres(String... pWhe) {
			for (int i = 0; i < pWhe.length; i++) {
				mWheres.add(pWhe[i]);
			}
		}

		/**
		 * Each extra is appended on its own line after WHERE, for clauses such as ordering or
		 * limits.
		 */
		public void add4Extras(String... pExt) {
			for (int i = 0; i < pExt.length; i++) {
				mExtras.add(pExt[i]);
			}
		}

		public String addArg(Object pArg) {
			mArgs.add(pArg);
			return "?";
		}

		/**
		 * An item that starts with "(" counts as a separate FROM item. Otherwise an item
		 * containing "JOIN " continues the previous one. For example, "users u" followed by "LEFT
		 * JOIN orders o ON ..." renders without a comma between them.
		 */
		private boolean isNotJoin(String pTable) {
			return pTable.trim().startsWith("(") || !pTable.trim().contains("JOIN ");
		}

		/**
		 * Builds the same text as executeQuery, then replaces each remaining first "?" with the
		 * next argument's toString(), giving readable SQL that is returned and not executed.
		 */
		public String getQuery() {
			StringBuilder sb = new StringBuilder();
			sb.append(" SELECT\n");
			for (int i = 0; i < mColumns.size(); i++) {
				sb.append("        " + mColumns.get(i).trim());
				if (i < mColumns.size() - 1) {
					sb.append(", ");
				}
				sb.append("\n");
			}
			sb.append("   FROM");
			for (int i = 0; i < mTables.size(); i++) {
				if (i > 0 && isNotJoin(mTables.get(i).trim())) {
					sb.append(", \n");
				} else {
					sb.append("\n");
				}
				sb.append("        " + mTables.get(i).trim());
			}
			sb.append("\n");
			for (int i = 0; i < mWheres.size(); i++) {
				if (i == 0) {
					sb.append("  WHERE ");
				} else {
					sb.append("    AND ");
				}
				sb.append(new StringBuilder(mWheres.get(i).trim()).append("\n").toString());
			}
			for (int i = 0; i < mExtras.size(); i++) {
				sb.append(" " + mExtras.get(i).trim() + "\n");
			}
			for (int i = 0; i < mArgs.size(); i++) {
				int argindex = sb.indexOf("?");
				sb.replace(argindex, argindex + 1, mArgs.get(i).toString());
			}
			return sb.toString();
		}

		/**
		 * The result set comes from the outer executeQuery, which records it so that close() on
		 * the outer instance closes it.
		 */
		public ResultSet executeQuery() throws SQLException {
			StringBuilder sb = new StringBuilder();
			sb.append(" SELECT\n");
			for (int i = 0; i < mColumns.size(); i++) {
				sb.append("        " + mColumns.get(i).trim());
				if (i < mColumns.size() - 1) {
					sb.append(", ");
				}
				sb.append("\n");
			}
			sb.append("   FROM");
			for (int i = 0; i < mTables.size(); i++) {
				if (i > 0 && isNotJoin(mTables.get(i))) {
					sb.append(", \n");
				} else {
					sb.append("\n");
				}
				sb.append("        " + mTables.get(i).trim());
			}
			sb.append("\n");
			for (int i = 0; i < mWheres.size(); i++) {
				if (i == 0) {
					sb.append("  WHERE ");
				} else {
					sb.append("    AND ");
				}
				sb.append(new StringBuilder(mWheres.get(i).trim()).append("\n").toString());
			}
			for (int i = 0; i < mExtras.size(); i++) {
				sb.append(" " + mExtras.get(i).trim() + "\n");
			}
			return mArgs.size() > 0 ? JMDatabase.this.executeQuery(sb.toString(), mArgs.toArray())
					: JMDatabase.this.executeQuery(sb.toString());
		}
	}

	/**
	 * Each SET entry is a whole assignment such as "name = ?"; the table is only the simple class
	 * name. Because addArg only appends, SET arguments must be added before WHERE arguments to
	 * match the order of the placeholders.
	 */
	public class UpdateQuery2 {
		private JMVector<String> mColumns = new JMVector<>();
		private JMVector<String> mWheres = new JMVector<>();
		private JMVector<String> mExtras = new JMVector<>();
		private JMVector<Object> mArgs = new JMVector<>();
		private Class<? extends JMDBTableRow> mTable;

		public UpdateQuery2(Class<? extends JMDBTableRow> pTable) {
			mTable = pTable;
		}

		public JMVector<String> getColumns() {
			return mColumns;
		}

		public JMVector<String> getWheres() {
			return mWheres;
		}

		public JMVector<String> getExtras() {
			return mExtras;
		}

		public JMVector<Object> getArgs() {
			return mArgs;
		}

		public Class<? extends JMDBTableRow> getTable() {
			return mTable;
		}

		public void add1Sets(String... pClm) {
			for (int i = 0; i < pClm.length; i++) {
				mColumns.add(pClm[i]);
			}
		}

		public void add2Wheres(String... pWhe) {
			for (int i = 0; i < pWhe.length; i++) {
				mWheres.add(pWhe[i]);
			}
		}

		public void add3Extras(String... pExtras) {
			for (int i = 0; i < pExtras.length; i++) {
				mExtras.add(pExtras[i]);
			}
		}

		public String addArg(Object pArg) {
			mArgs.add(pArg);
			return "?";
		}

		/**
		 * Example: sets "a = ?" and wheres "id = ?" and "x = 1" give "UPDATE T SET a = ? WHERE id
		 * = ? AND x = 1". With no where entries the statement has no WHERE clause.
		 */
		public int executeUpdate() throws SQLException {
			StringBuilder sb = new StringBuilder();
			sb.append(" UPDATE " + mTable.getSimpleName() + " SET \n");
			for (int i = 0; i < mColumns.size(); i++) {
				sb.append("        " + mColumns.get(i).trim());
				if (i < mColumns.size() - 1) {
					sb.append(", ");
				}
				sb.append("\n");
			}
			for (int i = 0; i < mWheres.size(); i++) {
				if (i == 0) {
					sb.append("  WHERE ");
				} else {
					sb.append("    AND ");
				}
				sb.append(new StringBuilder(mWheres.get(i).trim()).append("\n").toString());
			}
			for (int i = 0; i < mExtras.size(); i++) {
				sb.append(" " + mExtras.get(i).trim() + "\n");
			}
			return mArgs.size() > 0 ? JMDatabase.this.executeUpdate(sb.toString(), mArgs.toArray())
					: JMDatabase.this.executeUpdate(sb.toString());
		}
	}

	/**
	 * Pairs a session status variable name with the largest increase over one query that is logged
	 * without a warning.
	 */
	private static class MySQLStatus {
		private String mVariableName = "";
		private int mMaxValue = -1;

		public MySQLStatus(String pName, int pMax) {
			mVariableName = pName;
			mMaxValue = pMax;
		}
	}

	/**
	 * These counters are sampled before and after each query in debugging mode. A limit of 0 means
	 * any increase at all is flagged.
	 */
	private static final MySQLStatus MustCheckStatus[] = {new MySQLStatus("Handler_read_key", 1000),
			new MySQLStatus("Handler_read_rnd", 100), new MySQLStatus("Handler_read_rnd_next", 5000),
			new MySQLStatus("Select_full_join", 0), new MySQLStatus("Select_full_range_join", 0),
			new MySQLStatus("Select_scan", 1)};
	/**
	 * Supplies the connection on first use; see getConnection.
	 */
	private IJMDBConnector mDBConnector = null;
	private IJMDBLogger mLogger = null;
	/**
	 * Every statement and result set opened through this instance is appended here and closed in
	 * closeAll, result sets first.
	 */
	private JMVector<Statement> mStatements = new JMVector<>();
	private JMVector<ResultSet> mResultSets = new JMVector<>();
	/**
	 * When true the connection runs with auto-commit off and commit and rollback act; when false
	 * both do nothing.
	 */
	private boolean mUseTransaction = false;

	/**
	 * Once set, every update and prepared insert, update or delete is preceded by a "COMMIT"
	 * query.
	 */
	private String mIsolationLevel = null;

	/**
	 * Holds counter values taken before the current query, which are then overwritten with the
	 * difference after it.
	 */
	private HashMap<String, Integer> mMySQLStatus = null;

	private Connection mConn = null;
	/**
	 * Both flags are set by the execute methods. Only the flags passed to createPrepareStatement
	 * can leave mHasBeenModified untouched.
	 */
	private boolean mHasBeenQueried = false;
	private boolean mHasBeenModified = false;

	/**
	 * Example: the field "CNP_id" starts with "C", so it is a column. Its prefix "CNP" contains N
	 * and P, so it is not-null and a primary key, and its column name is "id".
	 */
	public final String Prefix_Column = "C";
	public final String Prefix_NotNull = "N";
	public final String Prefix_PrimaryKey = "P";
	public final String Prefix_AutoIncrement = "A";
	public final String Prefix_Separator = "_";

	/**
	 * With no logger, messages and exceptions go to JMLog.
	 */
	public JMDatabase(IJMDBConnector pDBConnector) {
		this(pDBConnector, null);
	}

	public JMDatabase(IJMDBConnector pDBConnector, IJMDBLogger pLogger) {
		mDBConnector = pDBConnector;
		mLogger = pLogger;
	}

	private void log(String log) {
		if (mLogger == null) {
			JMLog.lib(log);
		} else {
			mLogger.log(log);
		}
	}

	/**
	 * With a logger, the exception also marks the logger's status as bad and is still reported to
	 * JMLog.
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

	/**
	 * Keeps the text after the first colon of the statement's toString(); when there is no colon,
	 * indexOf returns -1 and the whole string is kept.
	 */
	private void log(PreparedStatement pstmt) {
		String qry = pstmt.toString();
		log(qry.substring(qry.indexOf(":") + 1).trim());
	}

	/**
	 * Applied at once to an open connection; otherwise getConnection applies it when it creates
	 * one.
	 */
	public void setUseTransaction(boolean pUseTransaction) throws SQLException {
		mUseTransaction = pUseTransaction;
		log("setUserTransaction " + pUseTransaction);
		if (mConn != null) {
			mConn.setAutoCommit(!mUseTransaction);
		}
	}

	/**
	 * Ignored without notice once anything has been queried or modified. Because it runs through
	 * executeQuery, which sets mHasBeenQueried, any later call is also ignored.
	 */
	public void setIsolationLevel(String pIsolationLevel) throws SQLException {
		if (!(mHasBeenQueried || mHasBeenModified)) {
			mIsolationLevel = pIsolationLevel;
			executeQuery("SET TRANSACTION ISOLATION LEVEL " + mIsolationLevel);
		}
	}

	/**
	 * Created on first use. Auto-commit is turned off here only in transaction mode, so a
	 * connection that already exists keeps whatever setUseTransaction last set.
	 */
	public Connection getConnection() throws SQLException {
		if (mConn == null) {
			mConn = mDBConnector.createConnection();
			if (mUseTransaction) {
				mConn.setAutoCommit(false);
			}
		}
		return mConn;
	}

	@Override
	public void close() {
		if (mConn == null) {
			return;
		}
		try {
			log("JMDatabase close " + mIsolationLevel);
			if (mIsolationLevel != null) {
				executeQuery("COMMIT");
			}
			commit();
			closeAll();
			if (mConn != null) {
				mConn.setAutoCommit(true);
				if (!mConn.isClosed()) {
					mConn.close();
				}
			}
		} catch (SQLException e) {
			log(e);
		} finally {
			// Clearing the field even after a failure makes the next getConnection open a fresh
			// connection.
			mConn = null;
		}
	}

	/**
	 * Result sets are closed before their statements, and a failure on one item is ignored so that
	 * the rest are still closed.
	 */
	private void closeAll() {
		if (mConn == null) {
			return;
		}
		for (int i = 0; i < mResultSets.size(); i++) {
			try {
				if (!mResultSets.get(i).isClosed()) {
					mResultSets.get(i).close();
				}
			} catch (SQLException e) {
			}
		}
		for (int i = 0; i < mStatements.size(); i++) {
			try {
				if (!mStatements.get(i).isClosed()) {
					mStatements.get(i).close();
				}
			} catch (SQLException e) {
			}
		}
	}

	/**
	 * Does nothing without a connection or outside transaction mode; a failed commit is logged and
	 * then rethrown to the caller.
	 */
	public void commit() throws SQLException {
		if (mConn == null) {
			return;
		}
		if (mUseTransaction) {
			try {
				mConn.commit();
			} catch (SQLException e) {
				JMLog.ex(e);
				throw e;
			}
		}
	}

	/**
	 * Unlike commit, a failed rollback is only logged, so callers get no exception.
	 */
	public void rollback() {
		if (mConn == null) {
			return;
		}
		if (mUseTransaction) {
			try {
				mConn.rollback();
			} catch (SQLException ex) {
				JMLog.ex(ex);
			}
		}
	}

	public boolean hasBeenQueried() {
		return mHasBeenQueried;
	}

	public boolean hasBeenModified() {
		return mHasBeenModified;
	}

	private Statement createStatement() throws SQLException {
		Statement stmt = getConnection().createStatement();
		mStatements.add(stmt);
		return stmt;
	}

	private PreparedStatement createPrepareStatement(String sql) throws SQLException {
		return createPrepareStatement(sql, -1);
	}

	private PreparedStatement createPrepareStatement(String sql, int pProperties) throws SQLException {
		return createPrepareStatement(sql, pProperties, true);
	}

	/**
	 * A negative pProperties uses the plain prepareStatement; otherwise the value is passed as the
	 * generated-keys flag, for example Statement.RETURN_GENERATED_KEYS. Passing false for
	 * pSetModified still marks the instance as queried.
	 */
	private PreparedStatement createPrepareStatement(String sql, int pProperties, boolean pSetModified)
			throws SQLException {
		log("createPreparedStatement: ");
		log(sql);
		if (mIsolationLevel != null) {
			executeQuery("COMMIT");
		}
		mHasBeenQueried = true;
		if (pSetModified) {
			mHasBeenModified = true;
		}
		PreparedStatement pstmt;
		if (pProperties < 0) {
			pstmt = getConnection().prepareStatement(sql);
		} else {
			pstmt = getConnection().prepareStatement(sql, pProperties);
		}
		mStatements.add(pstmt);
		return pstmt;
	}

	public SelectQuery2 createSelectQuery2() throws SQLException {
		return new SelectQuery2();
	}

	public UpdateQuery2 createUpdateQuery2(Class<? extends JMDBTableRow> pTable) throws SQLException {
		return new UpdateQuery2(pTable);
	}

	public InsertQuery2 createInsertQuery2(Class<? extends JMDBTableRow> pTable) throws SQLException {
		return new InsertQuery2(pTable);
	}

	/**
	 * Types are matched by exact runtime class, and parameters are 1-based, so element i binds to
	 * index i + 1. Enums bind as their name and JMDate as a timestamp; a value of any other class
	 * matches no branch and its parameter is left unset.
	 */
	private void setArgs(PreparedStatement pstmt, Object... args) throws SQLException {
		for (int i = 0; i < args.length; i++) {
			if (args[i] == null) {
				pstmt.setNull(i + 1, java.sql.Types.NULL);
			} else if (args[i].getClass().equals(Boolean.class)) {
				pstmt.setBoolean(i + 1, (Boolean) args[i]);
			} else if (args[i].getClass().equals(Byte.class)) {
				pstmt.setByte(i + 1, (Byte) args[i]);
			} else if (args[i].getClass().equals(Short.class)) {
				pstmt.setShort(i + 1, (Short) args[i]);
			} else if (args[i].getClass().equals(Integer.class)) {
				pstmt.setInt(i + 1, (Integer) args[i]);
			} else if (args[i].getClass().equals(Long.class)) {
				pstmt.setLong(i + 1, (Long) args[i]);
			} else if (args[i].getClass().equals(Double.class)) {
				pstmt.setDouble(i + 1, (Double) args[i]);
			} else if (args[i].getClass().equals(String.class)) {
				pstmt.setString(i + 1, (String) args[i]);
			} else if (args[i].getClass().equals(JMDate.class)) {
				pstmt.setTimestamp(i + 1, new Timestamp(((JMDate) args[i]).getTime()));
			} else if (args[i].getClass().isEnum()) {
				pstmt.setString(i + 1, ((Enum<?>) args[i]).name());
			}
		}
	}

	/**
	 * In debugging mode, counters are read before and after the query and their difference is
	 * stored. For example, Handler_read_rnd_next at 12000 before and 19000 after gives 7000, which
	 * exceeds 5000, so a warning is logged and the logger's status is marked bad.
	 */
	public ResultSet executeQuery(String sql, Object... args) throws SQLException {
		log("executeQuery: ");
		mHasBeenQueried = true;
		ResultSet rs_profile;
		if (JMLog.isDebugging()) {
			mMySQLStatus = new HashMap<>();
			PreparedStatement pstmt_status = getConnection().prepareStatement(" SHOW SESSION STATUS;");
			mStatements.add(pstmt_status);
			rs_profile = pstmt_status.executeQuery();
			mResultSets.add(rs_profile);
			while (rs_profile.next()) {
				String name = rs_profile.getString(1);
				for (MySQLStatus mcs : MustCheckStatus) {
					if (name.compareTo(mcs.mVariableName) == 0) {
						// Counter values are read as doubles and truncated to int.
						mMySQLStatus.put(name, (int) rs_profile.getDouble(2));
						break;
					}
				}
			}
		}

		PreparedStatement pstmt = getConnection().prepareStatement(sql);
		mStatements.add(pstmt);
		setArgs(pstmt, args);
		log(pstmt);
		ResultSet rs = pstmt.executeQuery();
		mResultSets.add(rs);

		// The map is non-null here only if the debugging branch above ran, because it is created
		// there.
		if ((mMySQLStatus != null) && (JMLog.isDebugging())) {
			PreparedStatement pstmt_status = getConnection().prepareStatement(" SHOW SESSION STATUS ");
			mStatements.add(pstmt_status);
			rs_profile = pstmt_status.executeQuery();
			mResultSets.add(rs_profile);
			log(" -- Result MySQL Session Status");
			while (rs_profile.next()) {
				String name = rs_profile.getString(1);
				for (MySQLStatus mcs : MustCheckStatus) {
					if (name.compareTo(mcs.mVariableName) == 0) {
						mMySQLStatus.put(name, (int) (rs_profile.getDouble(2) - mMySQLStatus.get(name)));
						if (mMySQLStatus.get(name) > mcs.mMaxValue) {
							log("\t" + name + ": " + mMySQLStatus.get(name) + " > " + mcs.mMaxValue
									+ " !!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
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
		return rs;
	}

	/**
	 * Runs the text on a plain tracked Statement with no parameters.
	 */
	public int executeUpdate(String sql) throws SQLException {
		log("executeUpdate: ");
		log(sql);
		if (mIsolationLevel != null) {
			executeQuery("COMMIT");
		}
		mHasBeenQueried = true;
		mHasBeenModified = true;
		return createStatement().executeUpdate(sql);
	}

	/**
	 * The SQL text itself is not logged here; log(pstmt) writes it once the arguments are bound.
	 */
	public int executeUpdate(String sql, Object... args) throws SQLException {
		log("executeUpdate: ");
		if (mIsolationLevel != null) {
			executeQuery("COMMIT");
		}
		mHasBeenQueried = true;
		mHasBeenModified = true;

		PreparedStatement pstmt = getConnection().prepareStatement(sql);
		mStatements.add(pstmt);
		setArgs(pstmt, args);
		log(pstmt);
		return pstmt.executeUpdate();
	}

	/**
	 * The row's simple class name is used as the table name.
	 */
	private String getTableName(JMDBTableRow pRow) {
		return pRow.getClass().getSimpleName();
	}

	public int insertToTable(JMDBTableRow pRow) throws SQLException {
		return insertToTable(pRow, false);
	}

	public int insertToTable(JMDBTableRow pRow, boolean pOnDuplicationKey_Update) throws SQLException {
		return insertToTable(pRow, pOnDuplicationKey_Update, true);
	}

	/**
	 * Auto-increment columns are left out of the column list unless pOnDuplicationKey_Update is
	 * true, in which case they follow the normal columns so that a known key can be written. A
	 * column whose getSQL() is non-null has its SQL inlined and is then removed from its list, so
	 * the later binding loops see only placeholder columns. Column order comes from the name sort
	 * in getColumns.
	 */
	public int insertToTable(JMDBTableRow pRow, boolean pOnDuplicationKey_Update, boolean pSetModified)
			throws SQLException {
		JMVector<JMDBTableColumn> autoIncrementColumns = new JMVector<>();
		JMVector<JMDBTableColumn> normalColumns = new JMVector<>();
		JMVector<JMDBTableColumn> lOnDuplicateKey_Updates = null;
		for (JMDBTableColumn col : getColumns(pRow)) {
			if (col.vIsAutoIncrement) {
				autoIncrementColumns.add(col);
			} else {
				normalColumns.add(col);
			}
		}
		// At least one non-auto-increment column is required.
		if (normalColumns.size() <= 0) {
			throw new IllegalArgumentException(getTableName(pRow) + " Illegal Columns");
		}
		StringBuilder sb = new StringBuilder();
		sb.append(" INSERT INTO ");
		sb.append(getTableName(pRow));
		sb.append(" ( ");
		sb.append(normalColumns.get(0).vColumnName);
		for (int i = 1; i < normalColumns.size(); i++) {
			sb.append(" , ");
			sb.append(normalColumns.get(i).vColumnName);
		}
		if (pOnDuplicationKey_Update) {
			for (int i = 0; i < autoIncrementColumns.size(); i++) {
				sb.append(" , ");
				sb.append(autoIncrementColumns.get(i).vColumnName);
			}
		}

		sb.append(" ) VALUES ( ");

		boolean passed = false;
		for (int i = 0; i < normalColumns.size(); i++) {
			if (!passed) {
				passed = true;
			} else {
				sb.append(" , ");
			}
			if (normalColumns.get(i).getSQL() == null) {
				sb.append(" ? ");
			} else {
				sb.append(" " + normalColumns.get(i).getSQL() + " ");
				// Stepping i back after the removal makes the next iteration visit the element
				// that shifted into this slot.
				normalColumns.remove(i);
				i--;
			}
		}
		if (pOnDuplicationKey_Update) {
			for (int i = 0; i < autoIncrementColumns.size(); i++) {
				if (autoIncrementColumns.get(i).getSQL() == null) {
					sb.append(" , ? ");
				} else {
					sb.append(" , " + autoIncrementColumns.get(i).getSQL() + " ");
					autoIncrementColumns.remove(i);
					i--;
				}
			}
		}
		sb.append(" ) ");

		// The update list holds non-primary-key columns whose on-duplicate flag is set, and each
		// gets "= ?" or its inline SQL. getColumns returns the same column objects that the row's
		// fields hold.
		if (pOnDuplicationKey_Update) {
			lOnDuplicateKey_Updates = new JMVector<>();
			for (JMDBTableColumn it : getColumns(pRow)) {
				if (!it.vIsPrimaryKey && it.getFlag_OnDuplicateUpdate()) {
					lOnDuplicateKey_Updates.add(it);
				}
			}

			if (lOnDuplicateKey_Updates.size() > 0) {
				// If the first entry is inline SQL it is removed, and the loop starts at 0 to
				// reach the entry that moved into that slot.
				int start = 1;
				sb.append(" ON DUPLICATE KEY UPDATE " + lOnDuplicateKey_Updates.get(0).vColumnName + " = ");
				if (lOnDuplicateKey_Updates.get(0).getSQL() == null) {
					sb.append(" ? ");
				} else {
					sb.append(" " + lOnDuplicateKey_Updates.get(0).getSQL() + " ");
					lOnDuplicateKey_Updates.remove(0);
					start = 0;
				}
				for (int i = start; i < lOnDuplicateKey_Updates.size(); i++) {
					sb.append(", " + lOnDuplicateKey_Updates.get(i).vColumnName + " = ");
					if (lOnDuplicateKey_Updates.get(i).getSQL() == null) {
						sb.append(" ? ");
					} else {
						sb.append(" " + lOnDuplicateKey_Updates.get(i).getSQL() + " ");
						lOnDuplicateKey_Updates.remove(i);
						i--;
					}
				}
			}
		}

		log("insertToTable aics size:" + autoIncrementColumns.size());
		PreparedStatement ps;
		// Generated keys are requested only when an auto-increment column exists, so the new key
		// can be read back after execution.
		if (autoIncrementColumns.size() > 0) {
			ps = createPrepareStatement(sb.toString(), Statement.RETURN_GENERATED_KEYS, pSetModified);
		} else {
			ps = createPrepareStatement(sb.toString(), -1, pSetModified);
		}

		String argslog = "";
		// Parameters are bound in the same order as the placeholders: normal columns first, then
		// auto-increment columns, then update columns. For example, normal a and b, auto id, and
		// update b bind 1=a, 2=b, 3=id and 4=b.
		for (int i = 0; i < normalColumns.size(); i++) {
			if (normalColumns.get(i).getSQL() == null) {
				setPreparedStatementValue(normalColumns.get(i), i + 1, ps);
			}
			argslog += new StringBuilder().append(i + 1).append(": ").append(normalColumns.get(i).toString())
					.append(", ").toString();
		}
		if (pOnDuplicationKey_Update) {
			for (int i = 0; i < autoIncrementColumns.size(); i++) {
				setPreparedStatementValue(autoIncrementColumns.get(i), i + 1 + normalColumns.size(), ps);
			}
			for (int i = 0; i < lOnDuplicateKey_Updates.size(); i++) {
				setPreparedStatementValue(lOnDuplicateKey_Updates.get(i),
						i + 1 + normalColumns.size() + autoIncrementColumns.size(), ps);
			}
		}
		log("argslog:" + argslog);
		log("ps: " + ps);
		int result = ps.executeUpdate();
		// Only one auto-increment column can receive the generated key; with more, an SQLException
		// is thrown here.
		if (autoIncrementColumns.size() > 0) {
			if (autoIncrementColumns.size() > 1) {
				throw new SQLException("Auto Increment columns is more than 1");
			}
			// A failure while reading the key is logged rather than thrown, so the update count is
			// still returned.
			ResultSet rs = null;
			try {
				rs = ps.getGeneratedKeys();
				rs.next();
				setValueFromResultSetWithAutoIncrement(autoIncrementColumns.get(0), rs);
			} catch (SQLException e) {
				log(e);
			} finally {
				if (rs != null) {
					rs.close();
				}
			}
		}
		return result;
	}

	public int updateToTable(JMDBTableRow pRow) throws SQLException {
		return updateToTable(pRow, -1);
	}

	public int updateToTable(JMDBTableRow pRow, int pLimitSize) throws SQLException {
		return updateToTable(pRow, pLimitSize, true);
	}

	/**
	 * Columns flagged Set form the SET list and columns flagged Where form the WHERE list. A
	 * column with both flags throws, and each list needs at least one entry. Example: name flagged
	 * Set and id flagged Where give "UPDATE T SET name = ? WHERE id = ?", with name bound first.
	 */
	public int updateToTable(JMDBTableRow pRow, int pLimitSize, boolean pSetModified) throws SQLException {
		JMVector<JMDBTableColumn> cs = getColumns(pRow);

		if (cs.size() <= 0) {
			throw new IllegalArgumentException(getTableName(pRow) + " Illegal Columns ");
		}

		JMVector<JMDBTableColumn> setColumns = new JMVector<>();
		JMVector<JMDBTableColumn> whereColumns = new JMVector<>();
		for (JMDBTableColumn col : cs) {
			if (col.getFlag_Set() && col.getFlag_Where()) {
				throw new SQLException(getTableName(pRow) + "." + col.vColumnName + " can't use both Flags ");
			}
			if (col.getFlag_Set()) {
				setColumns.add(col);
			}
			if (col.getFlag_Where()) {
				whereColumns.add(col);
			}
		}

		if ((setColumns.size() <= 0) || (whereColumns.size() <= 0)) {
			throw new SQLException(getTableName(pRow) + " Illegal Columns ");
		}
		StringBuilder sb = new StringBuilder();
		sb.append(" UPDATE ");
		sb.append(getTableName(pRow));
		sb.append(" SET ");
		boolean isfirst = true;
		for (int i = 0; i < setColumns.size(); i++) {
			if (!isfirst) {
				sb.append(" , ");
			}
			sb.append(setColumns.get(i).vColumnName);
			if (setColumns.get(i).getSQL() == null) {
				sb.append(" = ? ");
			} else {
				sb.append(" = " + setColumns.get(i).getSQL() + " ");
				setColumns.remove(i);
				i--;
			}
			isfirst = false;
		}

		sb.append(" WHERE ");
		isfirst = true;
		for (int i = 0; i < whereColumns.size(); i++) {
			if (!isfirst) {
				sb.append(" AND ");
			}
			sb.append(whereColumns.get(i).vColumnName);
			if (whereColumns.get(i).getSQL() == null) {
				sb.append(" = ? ");
			} else {
				sb.append(" = " + whereColumns.get(i).getSQL() + " ");
				whereColumns.remove(i);
				i--;
			}
			isfirst = false;
		}

		// A LIMIT clause is added only for a positive size, so the default of -1 leaves the update
		// unlimited.
		if (pLimitSize > 0) {
			sb.append(" LIMIT " + pLimitSize);
		}

		PreparedStatement ps = createPrepareStatement(sb.toString(), -1, pSetModified);
		// Inline-SQL columns were removed above, so each remaining column matches one "?". The
		// WHERE parameters are offset by the number of SET parameters.
		for (int i = 0; i < setColumns.size(); i++) {
			setPreparedStatementValue(setColumns.get(i), i + 1, ps);
		}
		for (int i = 0; i < whereColumns.size(); i++) {
			setPreparedStatementValue(whereColumns.get(i), setColumns.size() + i + 1, ps);
		}

		log(ps);
		return ps.executeUpdate();
	}

	/**
	 * Reads column 1 of the generated-keys row; only bigint columns can take the key.
	 */
	private void setValueFromResultSetWithAutoIncrement(JMDBTableColumn pCol, ResultSet rs) throws SQLException {
		if (pCol instanceof JMDB_bigint) {
			((JMDB_bigint) pCol).set(rs.getLong(1));
		} else {
			throw new SQLException("Unknown column");
		}
	}

	/**
	 * Encodes the string as UTF-8 and walks it sequence by sequence, using the lead byte to find
	 * each length. Sequences of one to three bytes are copied back, and any longer sequence
	 * becomes one "□". For example, "a" followed by a four-byte character gives "a□".
	 */
	private String replaceUTF84BytesTo1Byte(String pOrg) throws SQLException {
		StringBuilder sb = new StringBuilder();
		try {
			byte[] buf = pOrg.getBytes("UTF-8");
			for (int i = 0; i < buf.length;) {
				int len; // 1文字当たりのbyte数
				if ((buf[i] & 0x80) == 0) {
					len = 1; // 1バイト文字(半角ASCII)、2バイト目以降は存在しない
				} else if ((buf[i] & 0xE0) == 0xC0) {
					len = 2; // 2バイト文字、2バイト目以降1つ
				} else if ((buf[i] & 0xF0) == 0xE0) {
					len = 3; // 3バイト文字、2バイト目以降2つ
				} else if ((buf[i] & 0xF8) == 0xF0) {
					len = 4; // 4バイト文字、2バイト目以降3つ
				} else if ((buf[i] & 0xFC) == 0xF8) {
					len = 5; // 5バイト文字、2バイト目以降4つ
				} else if ((buf[i] & 0xFE) == 0xFC) {
					len = 6; // 6バイト文字、2バイト目以降5つ
				} else {
					len = 7;
				}
				// Bytes produced by encoding a Java String form sequences of at most four bytes,
				// so in practice only the four-byte case is replaced.
				if(len <= 3) {
					sb.append(new String(buf, i, len, "UTF-8"));
				} else {
					sb.append("□");
				}
				i += len;
			}
		} catch (UnsupportedEncodingException e) {
			throw new SQLException(e);
		}
		return sb.toString();
	}

	/**
	 * A null column or a column holding null binds SQL NULL. All four text types pass through
	 * replaceUTF84BytesTo1Byte, decimals bind as double and enums bind as their name.
	 */
	private void setPreparedStatementValue(JMDBTableColumn pCol, int i, PreparedStatement ps) throws SQLException {
		if ((pCol == null) || (pCol.isNull())) {
			ps.setNull(i, java.sql.Types.NULL);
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
			ps.setTimestamp(i, new Timestamp(((JMDB_datetime) pCol).get().getTime()));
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
	 * Scans only the fields declared on the row's own class, and fields that reflection cannot
	 * read here are skipped by isJMTableColumn. It writes the row, name and flags into each column
	 * object, then sorts the columns by name so that SQL text and binding order stay stable
	 * between calls.
	 */
	private JMVector<JMDBTableColumn> getColumns(JMDBTableRow pRow) {
		JMVector<JMDBTableColumn> ret = new JMVector<>();
		try {
			for (Field field : pRow.getClass().getDeclaredFields()) {
				if (isJMTableColumn(pRow, field)) {
					if (field.get(pRow) == null) {
						throw new IllegalArgumentException("Cannot be null");
					}
					JMDBTableColumn col = (JMDBTableColumn) field.get(pRow);
					col.vRow = pRow;
					// The column name is everything after the first "_". A matching field with no
					// "_" makes the prefix extraction below throw StringIndexOutOfBoundsException.
					col.vColumnName = field.getName().substring(field.getName().indexOf("_") + 1);
					String prefix = field.getName().substring(0, field.getName().indexOf("_"));
					col.vIsAutoIncrement = prefix.contains(Prefix_AutoIncrement);
					col.vIsNotNull = prefix.contains(Prefix_NotNull);
					col.vIsPrimaryKey = prefix.contains(Prefix_PrimaryKey);
					ret.add(col);
				}
			}
			ret.sort(new IJMComparator<JMDBTableColumn>() {
				@Override
				public int compare(JMDBTableColumn o1, JMDBTableColumn o2) {
					return o1.vColumnName.compareTo(o2.vColumnName);
				}
			});

			return ret;
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * A field counts only if its type is not primitive, its current value is a JMDBTableColumn and
	 * its name starts with "C". A null value fails the instanceof test, and read errors are
	 * swallowed, so both leave the field out.
	 */
	private boolean isJMTableColumn(JMDBTableRow pRow, Field field) {
		boolean result = false;
		if (field.getType().isPrimitive()) {
			// nop
		} else {
			try {
				Object obj = field.get(pRow);
				if (obj instanceof JMDBTableColumn) {
					if (field.getName().startsWith(Prefix_Column)) {
						result = true;
					}
				}
			} catch (IllegalArgumentException | IllegalAccessException e) {
			}
		}
		return result;
	}

	/**
	 * Uses only Where-flagged columns, and having none throws, so this method cannot delete
	 * without a condition. Inline-SQL columns keep their text in the WHERE clause and are skipped
	 * during binding.
	 */
	public int deleteFromTable(JMDBTableRow pRow) throws SQLException {
		JMVector<JMDBTableColumn> cs = getColumns(pRow);
		if (cs.size() <= 0) {
			throw new IllegalArgumentException(getTableName(pRow) + " Illegal Columns");
		}
		JMVector<JMDBTableColumn> whereColumns = new JMVector<>();
		for (JMDBTableColumn col : cs) {
			if (col.getFlag_Where()) {
				whereColumns.add(col);
			}
		}
		if (whereColumns.size() <= 0) {
			throw new IllegalArgumentException(getTableName(pRow) + " Illegal Columns ");
		}
		StringBuilder sb = new StringBuilder();
		sb.append(" DELETE FROM ");
		sb.append(getTableName(pRow));
		sb.append(" WHERE ");
		for (int i = 0; i < whereColumns.size(); i++) {
			if (i > 0) {
				sb.append(" AND ");
			}
			sb.append(whereColumns.get(i).vColumnName);
			if (whereColumns.get(i).getSQL() == null) {
				sb.append(" = ? ");
			} else {
				sb.append(" = " + whereColumns.get(i).getSQL() + " ");
			}
		}
		PreparedStatement ps = createPrepareStatement(sb.toString());
		// only columns without SQL have a placeholder
		int paramIndex = 1;
		for (int i = 0; i < whereColumns.size(); i++) {
			if (whereColumns.get(i).getSQL() == null) {
				setPreparedStatementValue(whereColumns.get(i), paramIndex++, ps);
			}
		}
		log(ps);
		return ps.executeUpdate();
	}

	/**
	 * A NULL timestamp becomes 0 rather than an exception.
	 */
	private long getDateTime(ResultSet rs, String col) throws SQLException {
		Timestamp date = rs.getTimestamp(col);
		return date != null ? date.getTime() : 0;
	}

	private long getTimeStamp(ResultSet rs, String col) throws SQLException {
		Timestamp date = rs.getTimestamp(col);
		return date != null ? date.getTime() : 0;
	}

	/**
	 * Fills only the columns whose names appear in the result set, matched by getColumnName. After
	 * each read, wasNull() checks that same read, so an SQL NULL marks the column null instead of
	 * keeping the driver's default such as 0.
	 */
	public void setColumnValuesFromResultSet(JMDBTableRow pRow, ResultSet rs) throws SQLException {
		ResultSetMetaData rsMetaData = rs.getMetaData();
		int numberOfColumns = rsMetaData.getColumnCount();
		HashSet<String> lColumnSet = new HashSet<>();
		for (int i = 1; i < numberOfColumns + 1; i++) {
			lColumnSet.add(rsMetaData.getColumnName(i));
		}

		for (JMDBTableColumn col : getColumns(pRow)) {
			if (lColumnSet.contains(col.vColumnName)) {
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
					throw new SQLException("unknown col " + col);
				}
				if (rs.wasNull()) {
					col.setNull();
				}
			}
		}
	}

	/**
	 * Compares column labels, so aliases count, and it rescans the metadata on every call.
	 */
	private boolean isExistColumn(ResultSet rs, String col) throws SQLException {
		ResultSetMetaData rsMetaData = rs.getMetaData();
		for (int i = 1; i < rsMetaData.getColumnCount() + 1; i++) {
			if (rsMetaData.getColumnLabel(i).compareTo(col) == 0) {
				return true;
			}
		}
		return false;
	}

	public void setValuesFromResultSet(JMStructure obj, ResultSet rs) throws SQLException {
		setValuesFromResultSet(obj, "", rs);
	}

	/**
	 * Reads public, non-static, non-final fields, including inherited ones. Each column name is
	 * the prefix plus the field name without its first character; for example, the field "mUserId"
	 * with prefix "u_" reads "u_UserId". NULL strings, dates and enums leave the field unchanged,
	 * while primitives take the driver's default such as 0 or false.
	 */
	public void setValuesFromResultSet(JMStructure obj, String pColumnPrefix, ResultSet rs) throws SQLException {
		for (Field field : getFields(obj)) {
			if (isExistColumn(rs, pColumnPrefix + field.getName().substring(1))) {
				try {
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
						// Bigint holders are updated in place, and a null holder is skipped.
						IJMDB_bigint bigint = ((IJMDB_bigint) field.get(obj));
						if (bigint != null) {
							bigint.setJMDB_bigint(rs.getLong(pColumnPrefix + field.getName().substring(1)));
						}
					} else if (field.getType().isEnum()) {
						String val = rs.getString(pColumnPrefix + field.getName().substring(1));
						if (val != null) {
							// An unknown enum name makes valueOf throw, which the catch below
							// rethrows as IllegalStateException naming the field.
							field.set(obj, Enum.valueOf((Class<Enum>) field.getType(), val));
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
					throw new IllegalStateException("Field " + field, e);
				}
			}
		}
	}

	/**
	 * getFields() already returns only public members, including inherited ones; names starting
	 * with "this$" are dropped as well.
	 */
	private JMVector<Field> getFields(JMStructure obj) {
		JMVector<Field> ret = new JMVector<>();
		for (Field fd : obj.getClass().getFields()) {
			if (!fd.getName().startsWith("this$")) {
				if (!Modifier.isFinal(fd.getModifiers())) {
					if (!Modifier.isStatic(fd.getModifiers())) {
						if (Modifier.isPublic(fd.getModifiers())) {
							ret.add(fd);
						}
					}
				}
			}
		}
		return ret;
	}

}
