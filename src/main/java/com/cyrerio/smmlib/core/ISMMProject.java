package com.cyrerio.smmlib.core;

import com.neovisionaries.i18n.LocaleCode;

import java.util.Date;

/**
 * SMMProject represents an object implements behaviors/characteristics of its own Project.
 * Apps and Servers using smmlib, all need to declare per-project basis.
 */
public interface ISMMProject {
    /**
     * Locale that SMMString.get() uses; format fills placeholders with the given args.
     */
    LocaleCode getLocaleCode();
    String format(String str, Object... args);
    Date parseFromDateTimeFormat(String str) throws Exception;
}
