/*
 * Builds a DELETE statement for the table named after a row class and runs it through JMDatabase2.
 * Callers add WHERE conditions and trailing clauses as text, and values become "?" placeholders
 * whose arguments go into one list in the order addArg is called. getQuery joins the parts.
 * executeUpdate passes the text plus the arguments, or the text alone when none were registered.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.structure.database.JMDBTableColumn;
import com.cyrelix.lib.core.structure.database.JMDBTableRow;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.sql.SQLException;

public class Query_Delete {
	
	final private JMDatabase2 mJMDatabase2;
	
	// parts
	private Class<? extends JMDBTableRow> mTable;
	/**
	 * Conditions are kept in insertion order, and getQuery joins them with AND.
	 */
	private JMVector<String> m1Wheres = new JMVector<>();
	private JMVector<String> m2Extras = new JMVector<>();
	/**
	 * Bound values are kept in call order, which must match the textual order of the "?"
	 * placeholders, so placeholders inside extra clauses must be registered after those in the
	 * conditions.
	 */
	private JMVector<Object> mArgs = new JMVector<>();
	
	public Query_Delete(JMDatabase2 pJMDatabase2, Class<? extends JMDBTableRow> pTable) {
		mJMDatabase2 = pJMDatabase2;
		mTable = pTable;
	}

	/**
	 * Part 1 of the query: WHERE conditions, joined with AND.
	 */
	public void add1Wheres(final String... pWheres) {
		for(int i = 0; i < pWheres.length; i++) {
			m1Wheres.add(pWheres[i].trim());
		}
	}
	
	/**
	 * A column whose getSQL returns non-null has that text inlined. Otherwise the column object
	 * itself is bound, so a column named id yields "id = ?".
	 */
	public void add1Where_JMDBTableColumn(final JMDBTableColumn pJMDBTableColumn) {
		if(pJMDBTableColumn.getSQL() != null) {
			add1Wheres(pJMDBTableColumn.vColumnName + " = " + pJMDBTableColumn.getSQL());
		} else {
			add1Wheres(pJMDBTableColumn.vColumnName + " = " + addArg(pJMDBTableColumn));
		}
	}
	
	/**
	 * Part 2 of the query: extra clauses appended after the conditions.
	 */
	public void add2Extras(final String... pExtras) {
		for(int i = 0; i < pExtras.length; i++) {
			m2Extras.add(pExtras[i].trim());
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
	
	/**
	 * Returns the nearly completed query. This method is called on executeUpdate()
	 */
	public String getQuery() {
		StringBuilder sb = new StringBuilder();
		// The table name is the class's simple name, so a row class User gives DELETE FROM User.
		sb.append(" DELETE FROM " + mTable.getSimpleName() + " WHERE \n");
		
		for(int i = 0; i < m1Wheres.size(); i++) {
			if(i > 0) sb.append(" AND ");
			sb.append(m1Wheres.get(i));
			sb.append("\n");
		}
		
		for(int i = 0; i < m2Extras.size(); i++) {
			sb.append(" " + m2Extras.get(i) + "\n");
		}
		
		return sb.toString();
	}	
	
	public int executeUpdate() throws SQLException {
		if(mArgs.size() > 0)
			return mJMDatabase2.executeUpdate(getQuery(), mArgs.toArray());
		else
			return mJMDatabase2.executeUpdate(getQuery());
	}
	
	
}
