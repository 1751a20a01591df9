package com.cyrerio.smmlib.core;

import com.neovisionaries.i18n.CountryCode;
import com.neovisionaries.i18n.LocaleCode;

import java.util.HashMap;

/**
 * One text per locale. Lookup order is exact locale, first locale of the same language (skipped
 * for Taiwan), "en", then any stored value.
 */
public class SMMString {

    private HashMap<LocaleCode, String> mStrs = new HashMap<>();

    public void log(String text) {
        SMMLog.e("SMMString] " + text);
    }

    public void str(LocaleCode localeCode, String text) {
        // Replaces any text already stored for that locale.
        mStrs.put(localeCode, text);
    }

    public String get() {
        // Throws NullPointerException if no project is set.
        return getFromLang(SMMProject.getProject().getLocaleCode());
    }

    public String get(Object... args) {
        return SMMProject.getProject().format(get(), args);
    }

    /**
     * With no entries at all, the last fallback throws NoSuchElementException.
     */
    public String getFromLang(LocaleCode localeCode) {
        try {
            if (mStrs.containsKey(localeCode)) {
                return mStrs.get(localeCode);
            }
            else {
                // Fallback - Get 'Default' locale code of ContextLocaleCode's Language.
                // Don't include the case 'zh' and 'zh-cn' if user's code is 'zh-TW'
                if (localeCode.getCountry() != CountryCode.TW && mStrs.containsKey(LocaleCode.getByLanguage(localeCode.getLanguage()).get(0))) {
                    return mStrs.get(LocaleCode.getByLanguage(localeCode.getLanguage()).get(0));
                }
            }
        }
        catch (Throwable e) {
            // A null locale reaches here through the NullPointerException and continues to "en".
            SMMLog.e(e);
        }
        // Fallback #2 - Get locale 'en'
        if (mStrs.containsKey(LocaleCode.en)) {
            return mStrs.get(LocaleCode.en);
        }
        // Fallback #3 - Sometimes resource in English is not available at all
        // In such case, just use first available locale's value.
        return mStrs.values().iterator().next();
    }

    public String getFromLang(LocaleCode localeCode, Object... args) {
        return SMMProject.getProject().format(getFromLang(localeCode), args);
    }

    @Override
    public String toString() {
        // Uses the project locale, so it fails before a project is set.
        return get();
    }
}
