/*
 * Round-trips JMStructure subclasses through the two formats that JMStructureWrapper_Java gives
 * them: JSON through toJSON and fromJSON, and binary through JMStreamWriter and JMStreamReader.
 * The helpers write and read wrap a structure's own write and read calls around in-memory byte
 * streams, so each test can check what comes back. The wrapper must be installed with
 * JMStructure.init before any structure is converted, and the @Before method does this for every
 * test. Item and the narrower ItemV1 test field skipping and the leaving out of defaults, and Post
 * carries one field of each kind the tests cover.
 */
package com.cyrelix.lib.java.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.database.JMDB_mediumblob;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMTable;
import com.cyrelix.lib.core.structure.util.JMUUID;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.cyrelix.lib.java.io.JMStreamWriter;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** JMStructure through JMStructureWrapper_Java: JSON and the binary stream of JMStreamWriter/JMStreamReader. */
public class JMStructureWrapperTest {

    /**
     * Item's initial values are the defaults the writer compares against: the defaults test writes
     * item("", 0, "tag") and expects only mTag in the stream.
     */
    public static class Item extends JMStructure {
        public String mName = "";
        public int mCount = 0;
        public String mTag = "";
    }

    /** An older Item, without mCount. */
    public static class ItemV1 extends JMStructure {
        public String mName = "";
        public String mTag = "";
    }

    /**
     * One field for each kind of value checked: primitives, String, an enum, a byte array, JMDate,
     * JMUUID, a nested structure, vectors of strings, enums and structures, and a table keyed by
     * an enum. The vectors and the table take their element classes at construction.
     */
    public static class Post extends JMStructure {
        public boolean mPublished = false;
        public byte mLevel = 0;
        public short mRank = 0;
        public long mViews = 0L;
        public double mScore = 0;
        public String mTitle = "";
        public JMLanguage mLanguage = JMLanguage.English;
        public byte[] mThumbnail = new byte[0];
        public JMDate mWritten = new JMDate(0);
        public JMUUID mId = new JMUUID();
        public Item mMain = new Item();
        public JMVector<String> mWords = new JMVector<String>(String.class);
        public JMVector<JMLanguage> mLanguages = new JMVector<JMLanguage>(JMLanguage.class);
        public JMVector<Item> mItems = new JMVector<Item>(Item.class);
        public JMTable<JMLanguage, String> mTitles = new JMTable<JMLanguage, String>(JMLanguage.class, String.class);
    }

    @Before
    public void init() {
        // Runs before each test, so toJSON, fromJSON, write and read all go through the Java
        // wrapper.
        JMStructure.init(new JMStructureWrapper_Java());
    }

    static Item item(String aName, int aCount, String aTag) {
        Item aItem = new Item();
        aItem.mName = aName;
        aItem.mCount = aCount;
        aItem.mTag = aTag;
        return aItem;
    }

    static byte[] write(JMStructure aStructure) throws IOException {
        ByteArrayOutputStream aBytes = new ByteArrayOutputStream();
        JMStreamWriter aWriter = new JMStreamWriter(aBytes);
        aStructure.write(aWriter);
        // Flushed before toByteArray so that any bytes the writer still holds reach aBytes;
        // without it the array could come out short.
        aWriter.flush();
        return aBytes.toByteArray();
    }

    /**
     * Reads into the object it is given and returns that same object, so a caller can pass one
     * with preset values and see which fields the stream overwrites.
     */
    static <T extends JMStructure> T read(byte[] aBytes, T aInto) throws IOException {
        aInto.read(new JMStreamReader(new ByteArrayInputStream(aBytes)));
        return aInto;
    }

    @Test
    public void aStructureComesBackEqualFromJsonAndFromTheStream() throws Exception {
        Post aPost = new Post();
        aPost.mPublished = true;
        aPost.mLevel = 3;
        aPost.mRank = -2;
        // The value is above 2^53, where a double stops holding every long exactly, so the JSON
        // path must keep all of its digits.
        aPost.mViews = 9007199254740993L;
        aPost.mScore = 4.5;
        aPost.mTitle = "Hello 안녕";
        aPost.mLanguage = JMLanguage.Korean;
        aPost.mThumbnail = new byte[] {0, 1, -1, 127};
        aPost.mWritten.setTime(1765411200123L);
        aPost.mId.setUUID(123456789012345L);
        aPost.mMain = item("main", 7, "a");
        aPost.mWords.add("one");
        aPost.mWords.add("two");
        aPost.mLanguages.add(JMLanguage.Japanese);
        aPost.mItems.add(item("first", 1, "x"));
        aPost.mItems.add(item("second", 2, ""));
        aPost.mTitles.add(JMLanguage.English, "Hello");
        aPost.mTitles.add(JMLanguage.Korean, "안녕");

        Post aFromJson = new Post();
        aFromJson.fromJSON(aPost.toJSON());
        // Both copies start as fresh Posts and the loop below checks them the same way, so JSON
        // and the stream must agree field by field.
        Post aFromStream = read(write(aPost), new Post());

        for (Post aBack : new Post[] {aFromJson, aFromStream}) {
            assertEquals(true, aBack.mPublished);
            assertEquals(3, aBack.mLevel);
            assertEquals(-2, aBack.mRank);
            assertEquals(9007199254740993L, aBack.mViews);
            assertEquals(4.5, aBack.mScore, 0);
            assertEquals("Hello 안녕", aBack.mTitle);
            assertEquals(JMLanguage.Korean, aBack.mLanguage);
            assertArrayEquals(new byte[] {0, 1, -1, 127}, aBack.mThumbnail);
            assertEquals(1765411200123L, aBack.mWritten.getTime());
            assertEquals(123456789012345L, aBack.mId.getJMDB_bigint());
            assertEquals("main", aBack.mMain.mName);
            assertEquals(7, aBack.mMain.mCount);
            assertEquals(aPost.mWords, aBack.mWords);
            assertEquals(aPost.mLanguages, aBack.mLanguages);
            assertEquals(2, aBack.mItems.size());
            // The second item's mTag is empty, its default, and its name and count must still read
            // back inside the vector.
            assertEquals("second", aBack.mItems.get(1).mName);
            assertEquals(2, aBack.mItems.get(1).mCount);
            assertEquals(2, aBack.mTitles.size());
            assertEquals("안녕", aBack.mTitles.getValueWithKey(JMLanguage.Korean));
            assertEquals("Hello", aBack.mTitles.getValueWithKey(JMLanguage.English));
        }
    }

    /** A blob column of a database row through the stream: its null flag, then its bytes after their length. */
    @Test
    public void aBlobColumnComesBackFromTheStream() throws Exception {
        JMDB_mediumblob aCover = read(write(new JMDB_mediumblob(new byte[] {1, 2, 3})), new JMDB_mediumblob());
        assertArrayEquals(new byte[] {1, 2, 3}, aCover.get());
    }

    /** A reader skips the fields its class lacks, and the writer leaves out what equals the class default. */
    @Test
    public void theStreamSkipsUnknownFieldsAndDefaults() throws Exception {
        // The stream written from a full Item holds mCount, which ItemV1 lacks; reading must step
        // over it and still place mName and mTag.
        ItemV1 aOld = read(write(item("name", 5, "tag")), new ItemV1());
        assertEquals("name", aOld.mName);
        assertEquals("tag", aOld.mTag);

        byte[] aDefaults = write(item("", 0, "tag"));
        // The target starts as kept, 9 and an empty tag. Name and count were left out of the
        // stream, so they keep their preset values instead of being reset, and only mTag is
        // overwritten.
        Item aBack = read(aDefaults, item("kept", 9, ""));
        assertEquals("kept", aBack.mName);
        assertEquals(9, aBack.mCount);
        assertEquals("tag", aBack.mTag);
        // Only mTag differs from Item's defaults, and the stream's first int reads as 1, matching
        // that single written field.
        assertEquals(1, new JMStreamReader(new ByteArrayInputStream(aDefaults)).readInt());
    }

    /** JSON from elsewhere may name a field without its "m". */
    @Test
    public void jsonNamesMayLeaveOutTheMemberPrefix() throws Exception {
        Item aItem = new Item();
        aItem.fromJSON("{\"Name\":\"plain\",\"mCount\":4}");
        assertEquals("plain", aItem.mName);
        assertEquals(4, aItem.mCount);
    }
}
