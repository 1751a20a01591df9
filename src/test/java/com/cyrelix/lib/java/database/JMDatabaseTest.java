/*
 * Runs the older JMDatabase against a live MariaDB on Test_DB and the Song table, with one
 * connection per test that is closed afterwards. One test walks a row through every column type,
 * via the row API and the InsertQuery2, SelectQuery2 and UpdateQuery2 builders. The others check a
 * commit on a killed connection and ON DUPLICATE KEY together with row limits. The last checks the
 * session-status report that Test_DB collects into aLines and aBadStatus while JMLog debugging is
 * on.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.java.database.JMDatabase.JMDBCondition;
import com.cyrelix.lib.java.database.JMDatabase.SelectQuery2;
import com.cyrelix.lib.java.database.JMDatabase.UpdateQuery2;
import com.cyrelix.lib.java.database.Test_DB.Kind;
import com.cyrelix.lib.java.database.Test_DB.Song;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.sql.ResultSet;
import java.sql.SQLException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** JMDatabase (the older layer) on the MariaDB of .ci/mariadb: rows of Song through the row and through its queries. */
public class JMDatabaseTest {

    Test_DB mDB = new Test_DB();
    JMDatabase mDatabase;

    @Before
    public void open() throws Exception {
        mDatabase = new JMDatabase(mDB, mDB);
        mDB.createSong();
    }

    @After
    public void close() {
        mDatabase.close();
    }

    @Test
    public void songsInsertedSelectedUpdatedAndDeleted() throws Exception {
        mDatabase.setIsolationLevel("READ COMMITTED"); // then a COMMIT through executeQuery before each statement
        Song aSong = new Song("Aria", 3, Kind.Single);
        // Mixes Hangul, a symbol inside the Basic Multilingual Plane and an emoji outside it,
        // which takes four bytes in UTF-8.
        aSong.C_lyrics.set("별 ⭐ 🌟");
        // A millisecond timestamp that must come back unchanged.
        aSong.C_released.set(1700000000000L);
        aSong.C_day.set("2023-11-14");
        aSong.C_cover.set(new byte[] {1, 2, 3});
        aSong.C_price.set(19.99);
        assertEquals(1, mDatabase.insertToTable(aSong));
        // The insert writes the generated id back into the row.
        assertTrue(aSong.CPA_id.get() > 0);

        JMDatabase.InsertQuery2 aInsert = mDatabase.createInsertQuery2(Song.class);
        aInsert.add1ColAndArg("title", "Bolero");
        // day is given as an SQL literal; price is left out, so Bolero's price is NULL.
        aInsert.add1ColAndSQL("day", "'2024-01-02'");
        assertEquals(1, aInsert.executeUpdate());

        SelectQuery2 aSelect = mDatabase.createSelectQuery2();
        aSelect.add1Columns("id", "title", "plays", "lyrics", "released", "day", "price", "kind", "cover");
        aSelect.add2Tables("Song");
        // Equal is used with a bound value, and only Aria matches.
        aSelect.add3Where("title", JMDBCondition.Equal, "Aria");
        ResultSet aRows = aSelect.executeQuery();
        assertTrue(aRows.next());
        Song aRead = new Song();
        mDatabase.setColumnValuesFromResultSet(aRead, aRows);
        assertEquals(aSong.CPA_id.get(), aRead.CPA_id.get());
        assertEquals("Aria", aRead.CN_title.get());
        assertEquals(3, aRead.C_plays.get());
        // The four-byte emoji must come back as □, while the other characters survive.
        assertEquals("별 ⭐ □", aRead.C_lyrics.get());
        assertEquals(1700000000000L, aRead.C_released.get().getTime());
        assertEquals("2023-11-14", aRead.C_day.get().format("yyyy-MM-dd"));
        assertEquals(Kind.Single, aRead.C_kind.get());
        // The byte column round-trips exactly.
        assertArrayEquals(new byte[] {1, 2, 3}, aRead.C_cover.get());
        assertEquals(19.99, aRead.C_price.get(), 0);

        aSelect = mDatabase.createSelectQuery2();
        aSelect.add1Columns("price", "plays");
        aSelect.add2Tables("Song");
        // Descending title order puts Bolero first.
        aSelect.add4Extras("ORDER BY title DESC");
        aRows = aSelect.executeQuery();
        assertTrue(aRows.next());
        mDatabase.setColumnValuesFromResultSet(aRead, aRows); // Bolero's price is NULL
        // A NULL in the result must mark the column null.
        assertTrue(aRead.C_price.isNull());

        aSong.C_plays.set(4);
        aSong.C_plays.setFlag_Set(true);
        aSong.C_price.set(24.99);
        aSong.C_price.setFlag_Set(true);
        // The generated id selects the row, and plays and price are set to 4 and 24.99.
        aSong.CPA_id.setFlag_Where(true);
        assertEquals(1, mDatabase.updateToTable(aSong));
        UpdateQuery2 aUpdate = mDatabase.createUpdateQuery2(Song.class);
        // Raw SQL and a bound enum are mixed in one SET list, and plays goes from 4 + 1 to 5.
        aUpdate.add1Sets("plays = plays + 1", "kind = " + aUpdate.addArg(Kind.Album));
        aUpdate.add2Wheres("title = " + aUpdate.addArg("Aria"));
        assertEquals(1, aUpdate.executeUpdate());
        // Trailing arguments of executeQuery bind to the ? placeholders.
        aRows = mDatabase.executeQuery("SELECT plays, kind, price FROM Song WHERE id = ?", aSong.CPA_id.get());
        assertTrue(aRows.next());
        assertEquals(5, aRows.getInt(1));
        assertEquals("Album", aRows.getString(2));
        assertEquals(24.99, aRows.getDouble(3), 0);

        // Deletes by id, leaving only Bolero.
        assertEquals(1, mDatabase.deleteFromTable(aSong));
        aRows = mDatabase.executeQuery("SELECT title FROM Song");
        assertTrue(aRows.next());
        assertEquals("Bolero", aRows.getString(1));
        assertFalse(aRows.next());
    }

    /** A commit on a connection that the server has dropped fails to its caller: the row was not saved. */
    @Test
    public void aCommitOnALostConnectionFails() throws Exception {
        mDatabase.setUseTransaction(true);
        mDatabase.insertToTable(new Song("Aria", 3, Kind.Single));
        ResultSet aId = mDatabase.executeQuery("SELECT CONNECTION_ID()");
        assertTrue(aId.next());
        // Kills exactly this session on the server, so the commit below runs on a dead connection.
        mDB.kill(aId.getLong(1));
        try {
            mDatabase.commit();
            fail();
        } catch (SQLException e) {
        }
    }

    /** A title twice: ON DUPLICATE KEY UPDATE sets the columns that allow it; an update with a limit changes that many rows. */
    @Test
    public void aDuplicateKeyUpdatesTheRowAndALimitCountsRows() throws Exception {
        mDatabase.insertToTable(new Song("Aria", 3, Kind.Single));
        mDatabase.insertToTable(new Song("Bolero", 3, Kind.Single));
        Song aAgain = new Song("Aria", 7, Kind.Album);
        aAgain.C_kind.setFlag_OnDuplicateUpdate(false);
        // 2 affected rows mean the existing Aria row was updated. plays takes 7, and kind stays
        // Single because its flag leaves it out.
        assertEquals(2, mDatabase.insertToTable(aAgain, true));
        ResultSet aRows = mDatabase.executeQuery("SELECT plays, kind FROM Song WHERE title = ?", "Aria");
        assertTrue(aRows.next());
        assertEquals(7, aRows.getInt(1));
        assertEquals("Single", aRows.getString(2));

        Song aSingles = new Song();
        aSingles.C_kind.set(Kind.Single);
        aSingles.C_kind.setFlag_Where(true);
        aSingles.C_plays.set(9);
        aSingles.C_plays.setFlag_Set(true);
        // Limit 1 counts one of the two Singles. Here 0 means no limit, so both count, whereas in
        // JMDatabase2 LIMIT 0 changes none.
        assertEquals(1, mDatabase.updateToTable(aSingles, 1));
        assertEquals(2, mDatabase.updateToTable(aSingles, 0));
    }

    /** With JMLog debugging, a query is measured by SHOW SESSION STATUS before and after: a full join is a bad status. */
    @Test
    public void theSessionStatusOfAQuery() throws Exception {
        mDatabase.insertToTable(new Song("Aria", 3, Kind.Single));
        mDatabase.insertToTable(new Song("Bolero", 3, Kind.Single));
        // Debugging is on only around these queries and is switched off again in finally, so later
        // tests run without it.
        JMLog.setDebugging(true);
        try {
            // A lookup by id must report Select_full_join at 0 and no bad status.
            mDatabase.executeQuery("SELECT title FROM Song WHERE id = 1");
            assertTrue(mDB.aLines.contains(" -- Result MySQL Session Status"));
            assertTrue(mDB.aLines.contains("\tSelect_full_join: 0"));
            assertFalse(mDB.aBadStatus);
            // A join of Song with itself on plays must report Select_full_join going from 0 to 1
            // and set aBadStatus.
            mDatabase.executeQuery("SELECT a.title FROM Song a, Song b WHERE a.plays = b.plays");
            assertTrue(mDB.aLines.contains("\tSelect_full_join: 1 > 0 !!!!!!!!!!!!!!!!!!!!!!!!!!!!!"));
            assertTrue(mDB.aBadStatus);
        } finally {
            JMLog.setDebugging(false);
        }
    }
}
