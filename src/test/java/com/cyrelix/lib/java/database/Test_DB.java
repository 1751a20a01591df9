package com.cyrelix.lib.java.database;

import com.cyrelix.lib.core.structure.database.JMDBTableRow;
import com.cyrelix.lib.core.structure.database.JMDB_bigint;
import com.cyrelix.lib.core.structure.database.JMDB_date;
import com.cyrelix.lib.core.structure.database.JMDB_datetime;
import com.cyrelix.lib.core.structure.database.JMDB_decimal;
import com.cyrelix.lib.core.structure.database.JMDB_enum;
import com.cyrelix.lib.core.structure.database.JMDB_int;
import com.cyrelix.lib.core.structure.database.JMDB_mediumblob;
import com.cyrelix.lib.core.structure.database.JMDB_text;
import com.cyrelix.lib.core.structure.database.JMDB_varchar;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * The caller's part of the database tests: the connector to the MariaDB that .ci/mariadb starts (its JDBC URL in the
 * system property jmdb.url), a logger that keeps the lines, and the table Song.
 */
public class Test_DB implements IJMDBConnector, IJMDBLogger {

    public enum Kind { Single, Album }

    /** A row of Song: C, then N(ot null), P(rimary key), A(uto increment), then _ and the column's name. */
    public static class Song extends JMDBTableRow {
        public JMDB_bigint CPA_id = new JMDB_bigint();
        public JMDB_varchar CN_title = new JMDB_varchar(20);
        public JMDB_int C_plays = new JMDB_int();
        public JMDB_text C_lyrics = new JMDB_text();
        public JMDB_datetime C_released = new JMDB_datetime();
        public JMDB_date C_day = new JMDB_date();
        public JMDB_decimal C_price = new JMDB_decimal();
        public JMDB_enum<Kind> C_kind = new JMDB_enum<>(Kind.class);
        public JMDB_mediumblob C_cover = new JMDB_mediumblob();

        public Song() {
        }

        public Song(String aTitle, int aPlays, Kind aKind) {
            CN_title.set(aTitle);
            C_plays.set(aPlays);
            C_kind.set(aKind);
        }
    }

    public final List<String> aLines = new ArrayList<>();
    public boolean aBadStatus = false;

    /** Makes the table Song anew, empty (title is unique). */
    public void createSong() throws SQLException {
        try (Connection aConn = createConnection(); Statement aStatement = aConn.createStatement()) {
            aStatement.executeUpdate("DROP TABLE IF EXISTS Song");
            aStatement.executeUpdate("CREATE TABLE Song (id BIGINT AUTO_INCREMENT PRIMARY KEY, title VARCHAR(20) NOT NULL UNIQUE,"
                    + " plays INT, lyrics TEXT, released DATETIME, day DATE, price DECIMAL(8,2), kind ENUM('Single','Album'),"
                    + " cover MEDIUMBLOB) ENGINE=InnoDB DEFAULT CHARSET=utf8mb3");
        }
    }

    /** Drops the connection aId from a connection of its own, as a server that loses it does. */
    public void kill(long aId) throws SQLException {
        try (Connection aConn = createConnection(); Statement aStatement = aConn.createStatement()) {
            aStatement.executeUpdate("KILL " + aId);
        }
    }

    @Override
    public Connection createConnection() throws SQLException {
        String aUrl = System.getProperty("jmdb.url");
        if (aUrl == null) {
            throw new SQLException("The database tests need a MariaDB: start it with `bash .ci/mariadb` and run"
                    + " mvn -B test -Djmdb.url=\"$(bash .ci/mariadb)\" (README, The MySQL/MariaDB layer)");
        }
        return DriverManager.getConnection(aUrl);
    }

    @Override
    public Connection createConnectionMasterDB() throws SQLException {
        return createConnection();
    }

    @Override
    public boolean hasMasterDB() {
        return false;
    }

    @Override
    public void log(String aLine) {
        aLines.add(aLine);
    }

    @Override
    public void log(Throwable e) {
        aLines.add(e.toString());
    }

    @Override
    public void setBadStatus(boolean aBad) {
        aBadStatus = aBad;
    }
}
