/*
 * Builds an UPDATE statement for the table named after a row class from SET assignments, WHERE
 * conditions and extra clauses, then runs it through JMDatabase2. All bound values go into one
 * list in addArg call order, while getQuery writes SET before WHERE before extras. So the parts
 * that bind arguments must be added in that same textual order.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.structure.database.JMDBTableColumn;
import com.cyrelix.lib.core.structure.database.JMDBTableRow;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.sql.SQLException;

public class Query_Update {
	
	final private JMDatabase2 mJMDatabase2;

	// parts
	private Class<? extends JMDBTableRow> mTable;
	private JMVector<String> m1Sets = new JMVector<>();
	private JMVector<String> m2Wheres = new JMVector<>();
	private JMVector<String> m3Extras = new JMVector<>();
	/**
	 * For example, calling add2Where_JMDBTableColumn for id before add1Set_JMDBTableColumn for
	 * name stores id, name. The text still reads SET name = ? WHERE id = ?, so the id value would
	 * be bound to the SET placeholder.
	 */
	private JMVector<Object> mArgs = new JMVector<>();
	
	public Query_Update(JMDatabase2 pJMDatabase2, Class<? extends JMDBTableRow> pTable) {
		mJMDatabase2 = pJMDatabase2;
		mTable = pTable;
	}

	/**
	 * Part 1 of the query: SET assignments.
	 */
	public void add1Sets(final String... pColumns) {
		for(int i = 0; i < pColumns.length; i++) {
			m1Sets.add(pColumns[i].trim());
		}
	}
	
	/**
	 * When getSQL returns non-null, its text is inlined as name = text. Otherwise the column
	 * object is bound through a "?" placeholder.
	 */
	public void add1Set_JMDBTableColumn(final JMDBTableColumn pJMDBTableColumn) {
		if(pJMDBTableColumn.getSQL() != null) {
			add1Sets(pJMDBTableColumn.vColumnName + " = " + pJMDBTableColumn.getSQL());
		} else {
			add1Sets(pJMDBTableColumn.vColumnName + " = " + addArg(pJMDBTableColumn));
		}
	}
	
	/**
	 * Part 2 of the query: WHERE conditions, joined with AND.
	 */
	public void add2Wheres(final String... pWheres) {
		for(int i = 0; i < pWheres.length; i++) {
			m2Wheres.add(pWheres[i].trim());
		}
	}
	
	public void add2Where_JMDBTableColumn(final JMDBTableColumn pJMDBTableColumn) {
		if(pJMDBTableColumn.getSQL() != null) {
			add2Wheres(pJMDBTableColumn.vColumnName + " = " + pJMDBTableColumn.getSQL());
		} else {
			add2Wheres(pJMDBTableColumn.vColumnName + " = " + addArg(pJMDBTableColumn));
		}
	}
	
	/**
	 * Part 3 of the query: extra clauses appended after the conditions.
	 */
	public void add3Extras(final String... pExtras) {
		for(int i = 0; i < pExtras.length; i++) {
			// Unlike the other parts, extra clauses are stored without trimming.
			m3Extras.add(pExtras[i]);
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
		sb.append(" UPDATE " + mTable.getSimpleName() + " SET \n");
		
		int i;
		// Assignments are separated by commas, with no comma after the last one.
		for(i = 0; i < m1Sets.size(); i++) {
			sb.append("        " + m1Sets.get(i));
			if(i < m1Sets.size() - 1){
				sb.append(", ");
			}
											
			sb.append("\n");
		}
		
		// With no conditions, no WHERE keyword is written. The first condition is prefixed WHERE
		// and later ones AND.
		for(i = 0; i < m2Wheres.size(); i++) {
			if(i == 0) {
				sb.append("  WHERE ");
			} else {
				sb.append("    AND ");
			}
			sb.append(m2Wheres.get(i) + "\n");
		}
		
		for(i = 0; i < m3Extras.size(); i++) {
			sb.append(" " + m3Extras.get(i) + "\n");
		}
		
		return sb.toString();
	}	
	
	public int executeUpdate() throws SQLException {
		// With no registered arguments, the text-only executeUpdate overload is used.
		if(mArgs.size() > 0)
			return mJMDatabase2.executeUpdate(getQuery(), mArgs.toArray());
		else
			return mJMDatabase2.executeUpdate(getQuery());
	}
	
	
}
