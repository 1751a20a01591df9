/*
 * Sets a fresh test project before each test and switches its language to check which registered
 * text JMString returns. It then maps language and country codes to enum values, with the defaults
 * given.
 */
package com.cyrelix.lib.core;

import com.cyrelix.lib.java.Test_Server;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Localized texts: JMString in the project's language with its fallbacks, and JMLanguage/JMCountry from their codes. */
public class JMStringTest {

    /**
     * Double-brace initialization: the anonymous subclass's initializer registers the three texts.
     */
    static final JMString GREETING = new JMString() {{
        str(JMLanguage.Korean, "%d번째 방문입니다");
        str(JMLanguage.English, "Visit number %d");
        str(JMLanguage.Chinese, "第%d次访问");
    }};

    Test_Server mProject;

    @Before
    public void init() {
        mProject = new Test_Server();
        JMProject.setProject(mProject);
    }

    @Test
    public void aTextInTheProjectsLanguageOrItsFallback() {
        mProject.aLanguage = JMLanguage.Korean;
        assertEquals("3번째 방문입니다", GREETING.get(3));
        assertEquals("서버에 접속할 수가 없습니다.\nWIFI나 3G의 상태를 확인해 주시기 바랍니다.", JMString.Error.CantConnectToServer.get());
        // Chinese_Simplified has no text of its own here and gets the one registered under
        // Chinese.
        mProject.aLanguage = JMLanguage.Chinese_Simplified;
        assertEquals("第3次访问", GREETING.get(3));
        // Japanese has none either and falls back to English, as the library's own texts do.
        mProject.aLanguage = JMLanguage.Japanese;
        assertEquals("Visit number 3", GREETING.get(3));
        assertEquals("Just now", JMString.ZZ_JMDate_FormatBefore.JustAgo.toString());

        JMString aKoreanOnly = new JMString();
        aKoreanOnly.str(JMLanguage.Korean, "한국어");
        // A text with only one language returns that text for any other language.
        assertEquals("한국어", aKoreanOnly.getFromLang(JMLanguage.Thai));
    }

    @Test
    public void languagesAndCountriesFromTheirCodes() {
        assertEquals(JMLanguage.Korean, JMLanguage.getValue("ko-KR", JMLanguage.English));
        assertEquals(JMLanguage.Thai, JMLanguage.getValue("tha", JMLanguage.English));
        // An unknown code returns the default passed in.
        assertEquals(JMLanguage.ZZ, JMLanguage.getValue("xx", JMLanguage.ZZ));
        assertEquals(JMLanguage.Japanese, JMLanguage.getFromCountry("JP"));
        assertEquals(JMLanguage.English, JMLanguage.getFromCountry("XX"));
        assertEquals(JMCountry.Korea, JMCountry.getValue("KOR", JMCountry.ZZ));
        // null gives the default rather than an exception.
        assertEquals(JMCountry.ZZ, JMCountry.getValue(null, JMCountry.ZZ));
        assertEquals(JMCountry.Taiwan, JMCountry.getFromLanguage("zh-TW"));
    }
}
