package com.cyrerio.smtownnow.api.thrift.model;

import com.cyrerio.smtownnow.api.thrift.api.Api_Main_Cal;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The thrift models on libthrift 0.9.3: serialised and read back, copied, compared and validated. */
public class ThriftModelTest {

    /** A post with its enum fields, a picture, a tag, an artist's SNS account and its text in two languages. */
    static CyreRioNow post() {
        return new CyreRioNow().setTID(7).setSubject("Aria announces a world tour").setIsOpen((byte) 1)
                .setMajorPicRatioType(CyreRioNowRatioType.Square).setContentType(CyreRioNowContentType.Twitter)
                .setPictures(Arrays.asList(new CyreRioNowPic().setTID(7).setPicSeq(1).setPath("/img/7-1.png")
                        .setRatioType(CyreRioNowRatioType.Square)))
                .setTags(Arrays.asList(new CyreRioNowTag().setTagSeq(1).setTagString("tour").setContentNo(7)))
                .setArtistSNS(Arrays.asList(new ArtistWithSNSUrl().setContentType(CyreRioNowContentType.YouTube)
                        .setSNSID("aria").setIsOpen((byte) 1).setUrl("/sns/aria")))
                .setMultiLanguageContents(Arrays.asList(
                        new CyreRioNowMultiLanguage().setLanguage("en").setSubject("A world tour").setContent("In spring."),
                        new CyreRioNowMultiLanguage().setLanguage("ko").setSubject("월드 투어").setContent("봄에 시작합니다.")));
    }

    /** The api struct: its required artist and its optional index. */
    static Api_Main_Cal call() {
        return new Api_Main_Cal(new Artist().setArtistID(3).setKorName("아리아").setEngName("Aria")
                .setNameLang(ArtistNameLang.Eng)).setMPostingIdx(2);
    }

    /**
     * Writes aModel with the given protocol and reads the bytes into aEmpty, which is returned.
     * Pass a new instance so that only what was read is set.
     */
    static <T extends TBase<?, ?>> T readBack(T aModel, T aEmpty, TProtocolFactory aProtocol) throws Exception {
        new TDeserializer(aProtocol).deserialize(aEmpty, new TSerializer(aProtocol).serialize(aModel));
        return aEmpty;
    }

    @Test
    public void aPostAndAnApiCallAreReadBackEqualInEachProtocol() throws Exception {
        // Tuple bytes carry no field ids or types, so each struct is read back with the same
        // factory and the same type it was written with.
        for (TProtocolFactory aProtocol : new TProtocolFactory[] {
                new TBinaryProtocol.Factory(), new TCompactProtocol.Factory(), new TTupleProtocol.Factory()}) {
            assertEquals(post(), readBack(post(), new CyreRioNow(), aProtocol));
            assertEquals(call(), readBack(call(), new Api_Main_Cal(), aProtocol));
        }
    }

    @Test
    public void aCopyIsEqualAChangedFieldDiffersAndOrdersAndTheApiCallRequiresItsArtist() throws Exception {
        CyreRioNow aPost = post();
        CyreRioNow aCopy = aPost.deepCopy();
        assertEquals(aPost, aCopy);
        assertEquals(aPost.hashCode(), aCopy.hashCode());
        assertEquals(0, aPost.compareTo(aCopy));
        // the copy has its own lists and SNS accounts; the other elements are shared (the copy constructor says so)
        aCopy.getArtistSNS().get(0).setUrl("/sns/elsewhere");
        aCopy.addToTags(new CyreRioNowTag().setTagString("spring"));
        assertEquals(post(), aPost);
        assertSame(aPost.getPictures().get(0), aCopy.getPictures().get(0));

        // a field set apart: an unset field orders first, then the values
        aCopy = aPost.deepCopy().setContentType(CyreRioNowContentType.YouTube);
        assertNotEquals(aPost, aCopy);
        assertNotEquals(aPost.hashCode(), aCopy.hashCode());
        // This order follows the declaration order of CyreRioNowContentType, with Twitter before
        // YouTube.
        assertTrue(aPost.compareTo(aCopy) < 0 && aCopy.compareTo(aPost) > 0);
        aCopy.unsetContentType();
        assertTrue(aCopy.compareTo(aPost) < 0);

        // the models' fields are all optional; Api_Main_Cal's mCommon is required on validate, write and read
        new CyreRioNow().validate();
        call().validate();
        TProtocolException aRefused = assertThrows(TProtocolException.class, () -> new Api_Main_Cal().validate());
        assertTrue(aRefused.getMessage().startsWith("Required field 'mCommon' was not present!"));
        // Writing validates first, so the missing mCommon fails before any bytes go out.
        assertThrows(TProtocolException.class, () -> new TSerializer().serialize(new Api_Main_Cal()));
        // The bytes of an UploadInfo with nothing set serve as a message without mCommon, so
        // reading them as Api_Main_Cal must fail the required-field check.
        byte[] aEmpty = new TSerializer().serialize(new UploadInfo());
        assertThrows(TProtocolException.class, () -> new TDeserializer().deserialize(new Api_Main_Cal(), aEmpty));
    }

    @Test
    public void aReaderSkipsUnknownFieldsAndFieldsOfAnotherTypeAndAnUnknownEnumValueIsUnset() throws Exception {
        TMemoryBuffer aBuffer = new TMemoryBuffer(64);
        TProtocol aOut = new TBinaryProtocol(aBuffer);
        aOut.writeStructBegin(new TStruct("Artist"));
        // Field 99 is not one of Artist's, so the reader skips all of it: the list and the struct
        // inside.
        aOut.writeFieldBegin(new TField("Later", TType.LIST, (short) 99));
        aOut.writeListBegin(new TList(TType.STRUCT, 1));
        new CyreRioNowTag().setTagString("tour").write(aOut);
        aOut.writeListEnd();
        aOut.writeFieldEnd();
        // Field 2 arrives as an I32 instead of the string KorName holds, so it is skipped and
        // KorName stays unset.
        aOut.writeFieldBegin(new TField("KorName", TType.I32, (short) 2));
        aOut.writeI32(1);
        aOut.writeFieldEnd();
        // 9 is no ArtistNameLang value, so NameLang is left unset rather than failing the read.
        aOut.writeFieldBegin(new TField("NameLang", TType.I32, (short) 8));
        aOut.writeI32(9);
        aOut.writeFieldEnd();
        // ArtistID comes last to show that the order of the fields in the bytes does not matter.
        aOut.writeFieldBegin(new TField("ArtistID", TType.I32, (short) 1));
        aOut.writeI32(3);
        aOut.writeFieldEnd();
        aOut.writeFieldStop();
        aOut.writeStructEnd();

        Artist aArtist = new Artist();
        // A reader on the same buffer takes the bytes the writer left in it.
        aArtist.read(new TBinaryProtocol(aBuffer));
        assertEquals(new Artist().setArtistID(3), aArtist);
    }
}
