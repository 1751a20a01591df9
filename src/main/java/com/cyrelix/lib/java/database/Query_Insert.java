/*
 * Builds an INSERT statement, optionally with an ON DUPLICATE KEY UPDATE part, for the table named
 * after a row class, and runs it through JMDatabase2. Arguments registered with addArg wait in a
 * pending list until the next add1 or add2 call moves them into that part's own list. Because of
 * this, placeholders of the VALUES part are bound before those of the update part, whatever order
 * the calls come in. executeUpdate concatenates both lists and then any arguments still pending.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.structure.database.JMDBTableColumn;
import com.cyrelix.lib.core.structure.database.JMDBTableRow;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.sql.SQLException;

public class Query_Insert {

	private final JMDatabase2 mJMDatabase2;

	// parts
	private Class<? extends JMDBTableRow> mTargetTable = null;
	
	/**
	 * These are pending arguments. Call addArg for each placeholder inside a SQL fragment before
	 * the add1 or add2 call that receives that fragment, or the arguments are assigned to the
	 * wrong part.
	 */
	private JMVector<Object> mArgs = new JMVector<>();
	private JMVector<Object> m1Insert_Args = new JMVector<>();
	private JMVector<Object> m2OnDuplicateKey_Args = new JMVector<>();
	
	/**
	 * This list runs parallel to m1Insert_ColSQLs: index i holds the column whose value expression
	 * sits at index i of that list.
	 */
	private JMVector<String> m1Insert_Columns = new JMVector<>();
	private JMVector<String> m1Insert_ColSQLs = new JMVector<>();
	
	private JMVector<String> m2OnDuplicateKey_SQLs = new JMVector<>();
	
	public Query_Insert(JMDatabase2 pJMDatabase2, Class<? extends JMDBTableRow> pTable) {
		mJMDatabase2 = pJMDatabase2;
		mTargetTable = pTable;
	}
	
	/**
	 * Registers a bound argument and returns its placeholder.
	 */
	public String addArg(Object pArg) {
		mArgs.add(pArg);
		return "?";
	}
	
	/**
	 * Part 1 of the query: inserted columns and their values.
	 */
	public void add1Insert_ColAndSQL(String pColumn, String pSQL) {
		m1Insert_Columns.add(pColumn.trim());
		m1Insert_ColSQLs.add(pSQL.trim());
		// Moves every pending argument to the insert part, so it matches the placeholders in pSQL.
		m1Insert_Args.addAll(mArgs);
		mArgs.clear();
	}

	public void add1Insert_ColAndArg(String pColumn, Object pArg) {
		add1Insert_ColAndSQL(pColumn, addArg(pArg));
	}
	
	public void add1Insert_JMDBTableColumn(final JMDBTableColumn pJMDBTableColumn) {
		if(pJMDBTableColumn.getSQL() != null) {
			add1Insert_ColAndSQL(pJMDBTableColumn.vColumnName, pJMDBTableColumn.getSQL());
		} else {
			// When there is no inline SQL, the column object itself is bound as the value.
			add1Insert_ColAndArg(pJMDBTableColumn.vColumnName, pJMDBTableColumn);
		}
	}

	/**
	 * Part 2 of the query: ON DUPLICATE KEY UPDATE assignments.
	 */
	public void add2OnDuplicateKey_SQL(final String... pOnDuplicateSQLs) {
		for(int i = 0; i < pOnDuplicateSQLs.length; i++) {
			m2OnDuplicateKey_SQLs.add(pOnDuplicateSQLs[i]);
		}
		// For example, add2OnDuplicateKey_ColAndArg("a", x) followed by add1Insert_ColAndArg("b",
		// y) stores y as an insert argument and x as an update argument. The bound order is then
		// y, x, which matches VALUES (?) ... a = ?.
		m2OnDuplicateKey_Args.addAll(mArgs);
		mArgs.clear();
	}

	public void add2OnDuplicateKey_ColAndSQL(final String pClm, final String pSQL) {
		add2OnDuplicateKey_SQL(pClm + " = " + pSQL);
	}

	public void add2OnDuplicateKey_ColAndArg(final String pClm, final Object pArg) {
		add2OnDuplicateKey_ColAndSQL(pClm, addArg(pArg));
	}

	public void add2OnDuplicateKey_JMDBTableColumn(final JMDBTableColumn pJMDBTableColumn) {
		if(pJMDBTableColumn.getSQL() != null) {
			add2OnDuplicateKey_ColAndSQL(pJMDBTableColumn.vColumnName, pJMDBTableColumn.getSQL());
		} else {
			add2OnDuplicateKey_ColAndArg(pJMDBTableColumn.vColumnName, pJMDBTableColumn);
		}
	}
	
	// ================================================================================================================================================================ //
	// query stuff ==================================================================================================================================================== //
	// ================================================================================================================================================================ //	
	
	/**
	 * Returns the nearly completed query. This method is called on executeUpdate()
	 */
	public String getQuery() {
		StringBuilder sb = new StringBuilder();
		sb.append(" INSERT INTO " + mTargetTable.getSimpleName() + " ( \n");

		int i;
		
		for(i = 0; i < m1Insert_Columns.size(); i++) {
			sb.append("   " + m1Insert_Columns.get(i));
			// The last column closes the parenthesis instead of adding a comma.
			if(i < m1Insert_Columns.size() - 1){
				sb.append(", ");
			} else {
				sb.append(") ");
			}
											
			sb.append("\n");
		}

		sb.append(" VALUES ( \n");
		
		for(i = 0; i < m1Insert_Columns.size(); i++) {
			sb.append("   " + m1Insert_ColSQLs.get(i));
			if(i < m1Insert_Columns.size() - 1){
				sb.append(", ");
			} else {
				sb.append(") ");
			}
											
			sb.append("\n");
		}

		// The update clause is written only when at least one assignment was added.
		if(m2OnDuplicateKey_SQLs.size() > 0) {
			sb.append(" ON DUPLICATE KEY UPDATE \n");
			
			for(i = 0; i < m2OnDuplicateKey_SQLs.size(); i++) {
				sb.append("   " + m2OnDuplicateKey_SQLs.get(i));
				if(i < m2OnDuplicateKey_SQLs.size() - 1){
					sb.append(", ");
				}
												
				sb.append("\n");
			}
		}

		return sb.toString();
	}
	
	public int executeUpdate() throws SQLException {
		JMVector<Object> args = new JMVector<>();
		args.addAll(m1Insert_Args);
		args.addAll(m2OnDuplicateKey_Args);
		// Arguments registered after the last add call are still pending and are bound last.
		args.addAll(mArgs);
		if(args.size() > 0)
			return mJMDatabase2.executeUpdate(getQuery(), args.toArray());
		else
			return mJMDatabase2.executeUpdate(getQuery());
	}
	
	
}
