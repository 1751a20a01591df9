package com.cyrelix.lib.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** What the tests' server and app projects answer alike: their language (English unless set), formats and dates. */
public abstract class Test_Project implements IJMProject {

    /**
     * Public so tests can switch the language directly.
     */
    public JMLanguage aLanguage = JMLanguage.English;

    @Override
    public JMLanguage getLanguage() {
        return aLanguage;
    }

    @Override
    public String format(String aTextFormat, Object... aFormatArgs) {
        // Locale.US keeps digits and separators independent of the machine's locale.
        return String.format(Locale.US, aTextFormat, aFormatArgs);
    }

    @Override
    public Date parseFromDateTimeFormat(String aText) throws Exception {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Text not matching
        // the pattern throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(aText);
    }
}
