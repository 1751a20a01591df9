/*
 * Runs JMDatabase2 against a live MariaDB: each test opens a connection on Test_DB, starts from
 * the Song table that createSong makes, and closes the connection afterwards. Rows are written
 * through the query builders and through Song's column flags. They are read back into a Song with
 * setColumnValuesFromResultSet or checked with plain executeQuery. A second JMDatabase2 on the
 * same Test_DB stands for another client whenever visibility across connections matters.
 */
package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.database.Test_DB.Kind;
import com.cyrelix.lib.java.database.Test_DB.Song;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.sql.ResultSet;
import java.sql.SQLException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** JMDatabase2 on the MariaDB of .ci/mariadb: Query_Insert/Select/Update/Delete, its own row API in a transaction, its checks. */
public class JMDatabase2Test {

    Test_DB mDB = new Test_DB();
    JMDatabase2 mDatabase;

    @Before
    public void open() throws Exception {
        mDatabase = new JMDatabase2(mDB, mDB);
        mDB.createSong();
    }

    @After
    public void close() {
        mDatabase.close();
    }

    @Test
    public void songsThroughTheQueries() throws Exception {
        Query_Insert aInsert = mDatabase.qi(Song.class);
        // Values are bound as arguments: a String, a JMDate, an enum and a double.
        aInsert.add1Insert_ColAndArg("title", "Aria");
        aInsert.add1Insert_ColAndArg("released", new JMDate(1700000000000L));
        aInsert.add1Insert_ColAndArg("kind", Kind.Album);
        aInsert.add1Insert_ColAndArg("price", 12.5);
        // This is raw SQL, not an argument: the server evaluates 1 + 2, so plays starts at 3.
        aInsert.add1Insert_ColAndSQL("plays", "1 + 2");
        assertEquals(1, aInsert.executeUpdate());

        Query_Update aUpdate = mDatabase.qu(Song.class);
        // addArg returns the placeholder to splice into the text and records 4 as its value, so
        // plays becomes 3 + 4 = 7.
        aUpdate.add1Sets("plays = plays + " + aUpdate.addArg(4));
        aUpdate.add2Wheres("title = " + aUpdate.addArg("Aria"));
        assertEquals(1, aUpdate.executeUpdate());

        Query_Select aSelect = mDatabase.qs();
        aSelect.add1Columns("title", "plays", "released", "kind");
        aSelect.add2Tables("Song");
        // The enum is bound as an argument as well and matches the row stored above.
        aSelect.add3Wheres("kind = " + aSelect.addArg(Kind.Album));
        ResultSet aRows = aSelect.executeQuery();
        assertTrue(aRows.next());
        Song aRead = new Song();
        mDatabase.setColumnValuesFromResultSet(aRead, aRows);
        assertEquals("Aria", aRead.CN_title.get());
        assertEquals(7, aRead.C_plays.get());
        assertEquals(1700000000000L, aRead.C_released.get().getTime());
        assertEquals(Kind.Album, aRead.C_kind.get());
        assertFalse(aRows.next());

        Query_Delete aDelete = mDatabase.qd(Song.class);
        aDelete.add1Wheres("title = " + aDelete.addArg("Aria"));
        assertEquals(1, aDelete.executeUpdate());
        // Plain SQL through executeQuery confirms the table is now empty.
        assertFalse(mDatabase.executeQuery("SELECT id FROM Song").next());
    }

    /** An upsert built column by column: each part's arguments bind to its own placeholders, whatever the order of the calls. */
    @Test
    public void anUpsertBindsEachPartsArguments() throws Exception {
        // Runs twice with the same title. The first run inserts plays 0; the second collides on
        // the title, and its ON DUPLICATE KEY part sets plays to 9.
        for (int aPlays : new int[] { 1, 9 }) {
            Query_Insert aUpsert = mDatabase.qi(Song.class);
            aUpsert.add1Insert_ColAndArg("title", "Aria");
            // This is called before the insert column's value, so the two parts' arguments are
            // added out of SQL order.
            aUpsert.add2OnDuplicateKey_ColAndArg("plays", aPlays);
            aUpsert.add1Insert_ColAndArg("plays", 0);
            aUpsert.executeUpdate();
        }
        ResultSet aRows = mDatabase.executeQuery("SELECT plays FROM Song");
        assertTrue(aRows.next());
        assertEquals(9, aRows.getInt(1));
    }

    /** Insert, update and delete of a row in a transaction: nobody else sees it before the commit, a rollback undoes it. */
    @Test
    public void aSongThroughItsOwnApiInATransaction() throws Exception {
        // A separate connection stands for another client.
        JMDatabase2 aOther = new JMDatabase2(mDB);
        mDatabase.setIsolationLevel("READ COMMITTED"); // SET TRANSACTION through executeQuery on the new connection
        mDatabase.setUseTransaction(true);
        Song aSong = new Song("Aria", 3, Kind.Single);
        aSong.C_price.set(19.99);
        assertEquals(1, mDatabase.insertToTable(aSong));
        // The other connection sees nothing before the commit.
        assertFalse(aOther.executeQuery("SELECT id FROM Song").next());
        mDatabase.rollback();
        // After the rollback, even this connection finds no row.
        assertFalse(mDatabase.executeQuery("SELECT id FROM Song").next());

        assertEquals(1, mDatabase.insertToTable(aSong));
        ResultSet aPrice = mDatabase.executeQuery("SELECT price FROM Song");
        assertTrue(aPrice.next());
        assertEquals(19.99, aPrice.getDouble(1), 0);
        aSong.C_plays.set(4);
        aSong.C_plays.setFlag_Set(true);
        aSong.C_price.set(24.99);
        aSong.C_price.setFlag_Set(true);
        // The title is the WHERE key and plays and price are the columns set; the other columns
        // stay out of the statement.
        aSong.CN_title.setFlag_Where(true);
        assertEquals(1, mDatabase.updateToTable(aSong));
        mDatabase.commit();
        // After the commit, the update is visible to the other connection.
        ResultSet aRows = aOther.executeQuery("SELECT id, title, plays, price, kind FROM Song");
        assertTrue(aRows.next());
        Song aRead = new Song();
        aOther.setColumnValuesFromResultSet(aRead, aRows);
        assertEquals(4, aRead.C_plays.get());
        assertEquals(24.99, aRead.C_price.get(), 0);
        assertEquals(Kind.Single, aRead.C_kind.get());

        // The delete counts one row, and the other connection must find the table empty once this
        // connection is closed.
        assertEquals(1, mDatabase.deleteFromTable(aSong));
        mDatabase.close();
        assertFalse(aOther.executeQuery("SELECT id FROM Song").next());
        aOther.close();
    }

    /** A commit on a connection that the server has dropped fails to its caller: the row was not saved. */
    @Test
    public void aCommitOnALostConnectionFails() throws Exception {
        mDatabase.setUseTransaction(true);
        mDatabase.insertToTable(new Song("Aria", 3, Kind.Single));
        // The server-side id of this connection, so that exactly this session can be killed.
        ResultSet aId = mDatabase.executeQuery("SELECT CONNECTION_ID()");
        assertTrue(aId.next());
        mDB.kill(aId.getLong(1));
        try {
            // This must throw; reaching fail() would mean a commit reported success for an insert
            // the server lost.
            mDatabase.commit();
            fail();
        } catch (SQLException e) {
        }
    }

    /** A title twice, a row limit (LIMIT 0 is a limit here), and a column flagged both to set and to match, which it refuses. */
    @Test
    public void aDuplicateKeyALimitAndAColumnFlaggedTwice() throws Exception {
        mDatabase.insertToTable(new Song("Aria", 3, Kind.Single));
        mDatabase.insertToTable(new Song("Bolero", 3, Kind.Single));
        Song aAgain = new Song("Aria", 7, Kind.Album);
        aAgain.C_kind.setFlag_OnDuplicateUpdate(false);
        // MariaDB counts 2 affected rows when ON DUPLICATE KEY UPDATE changes an existing row.
        // plays takes 7, while kind keeps Single because its flag leaves it out.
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
        // Here LIMIT 0 changes no row, limit 1 changes one of the two Singles, and the delete with
        // limit 1 removes one.
        assertEquals(0, mDatabase.updateToTable(aSingles, 0));
        assertEquals(1, mDatabase.updateToTable(aSingles, 1));
        assertEquals(1, mDatabase.deleteFromTable(aSingles, 1));

        // plays is now flagged both to set and to match, which updateToTable refuses with an
        // SQLException.
        aSingles.C_plays.setFlag_Where(true);
        try {
            mDatabase.updateToTable(aSingles);
            fail();
        } catch (SQLException e) {
            assertEquals("Song.plays can't use both Flags ", e.getMessage());
        }
    }
}
