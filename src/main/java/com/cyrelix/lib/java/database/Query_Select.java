/*
 * Builds a SELECT statement from column, table, condition and extra-clause fragments, runs it
 * through JMDatabase2 and returns the ResultSet. Each part is stored trimmed in insertion order.
 * getQuery emits the parts in a fixed order: columns, FROM tables, WHERE conditions, then extras.
 * Bound values share one list in addArg call order, which must follow the textual order of the "?"
 * placeholders across these parts.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.structure.util.JMVector;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Query_Select {

	final private JMDatabase2 mJMDatabase;
	
	// parts
	private JMVector<String> mColumns = new JMVector<>();
	private JMVector<String> mTables = new JMVector<>();
	private JMVector<String> mWheres = new JMVector<>();
	private JMVector<String> mExtras = new JMVector<>();
	private JMVector<Object> mArgs = new JMVector<>();
	
	public Query_Select(JMDatabase2 pJMDatabase2) {
		mJMDatabase = pJMDatabase2;
	}

	/**
	 * Part 1 of the query: selected columns.
	 */
	public void add1Columns(final String... pColumns) {
		for(int i = 0; i < pColumns.length; i++) {
			mColumns.add(pColumns[i].trim());
		}
	}
	
	/**
	 * Part 2 of the query: tables and joins.
	 */
	public void add2Tables(final String... pTables) {
		for(int i = 0; i < pTables.length; i++) {
			mTables.add(pTables[i].trim());
		}
	}

	/**
	 * Part 3 of the query: WHERE conditions, joined with AND.
	 */
	public void add3Wheres(final String... pWheres) {
		for(int i = 0; i < pWheres.length; i++) {
			mWheres.add(pWheres[i].trim());
		}
	}
	
	/**
	 * Part 4 of the query: extra clauses appended after the conditions.
	 */
	public void add4Extras(final String... pExtras) {
		for(int i = 0; i < pExtras.length; i++) {
			mExtras.add(pExtras[i].trim());
		}
	}
	
	/**
	 * Registers a bound argument and returns its placeholder.
	 */
	public String addArg(Object pArg) {
		mArgs.add(pArg);
		return "?";
	}
	
	// ================================================================================================================================================================ //
	// query stuff ==================================================================================================================================================== //
	// ================================================================================================================================================================ //
	
	private boolean isNotJoin(String pTable){
		if(pTable.startsWith("("))
			return true;
		
		if(pTable.contains("JOIN "))
			return false;
		
		return true;
	}
	
	/**
	 * Returns the nearly completed query. This method is called on executeQuery()
	 */
	public String getQuery() {
		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT\n");

		int i;
		
		for(i = 0; i < mColumns.size(); i++) {
			sb.append("        " + mColumns.get(i));
			if(i < mColumns.size() - 1){
				sb.append(", ");
			}
											
			sb.append("\n");
		}

		sb.append("   FROM");
		
		for(i = 0; i < mTables.size(); i++) {
			// For example, the tables "users u", "LEFT JOIN roles r ON r.id = u.role" and "orders
			// o" give users u, then the join on its own line without a comma, then a comma before
			// orders o. The first entry never gets a comma.
			if(i > 0 && isNotJoin(mTables.get(i))) {
				sb.append(", \n");
			} else {
				sb.append("\n");
			}
			sb.append("        " + mTables.get(i));
		}
		
		sb.append("\n");

		// With no conditions, no WHERE keyword is written. The first condition is prefixed WHERE
		// and the rest AND.
		for(i = 0; i < mWheres.size(); i++) {
			if(i == 0) {
				sb.append("  WHERE ");
			} else {
				sb.append("    AND ");
			}
			sb.append(mWheres.get(i) + "\n");
		}
		
		for(i = 0; i < mExtras.size(); i++) {
			sb.append(" " + mExtras.get(i) + "\n");
		}
		
		return sb.toString();
	}	
	
	public ResultSet executeQuery() throws SQLException {
		if(mArgs.size() > 0)
			return mJMDatabase.executeQuery(getQuery(), mArgs.toArray());
		else
			return mJMDatabase.executeQuery(getQuery());
	}
	
}
