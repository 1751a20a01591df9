/*
 * Maps languages to one or more codes, resolves a code string to a constant with a fallback, and
 * picks a language for a country; USA and any country without a case both give English.
 */
package com.cyrelix.lib.core;

/**
 * 언어 코드
 */
public enum JMLanguage {
	English("en"),
	Korean("ko", "kor", "ko-KR"),
	Chinese_Simplified("zh-CN"),
	Chinese_Taiwan("zh-TW"),
	/** 중국어를 지원한다면 독자적으로 사용되지 않기 때문에 이 Enum을 사용하지 말 것 **/
	Chinese("zh", "zh-CN", "zh-TW"),
	Japanese("ja"),
	Thai("th", "tha"),
	ZZ("zz"),;
	private String[] mISO_639_1;

	private JMLanguage(String... pISO_639_1) {
		mISO_639_1 = pISO_639_1;
	}

	public String getISOCode() {
		return mISO_639_1[0];
	}

	/**
	 * Same search as JMCountry.getValue: an exact, case-sensitive match on any listed code, with
	 * pDef on no match or null input. "zh-CN" gives Chinese_Simplified, not Chinese: Chinese lists
	 * it only as its second code, and after the first match each later constant is compared on its
	 * first code alone.
	 */
	public static JMLanguage getValue(String pLangISO, JMLanguage pDef) {
		JMLanguage ret = null;
		try {
			JMLanguage[] langs = values();
			for (int i = 0; i < langs.length; i++) {
				for (int j = 0; j < langs[i].mISO_639_1.length; j++) {
					if (langs[i].mISO_639_1[j].compareTo(pLangISO) == 0) {
						ret = langs[i];
						break;
					}

					if (ret != null) {
						break;
					}
				}
			}
		} catch (Throwable e) {
			ret = pDef;
		}

		if (ret == null) {
			ret = pDef;
		}

		return ret;
	}	
	
	public static JMLanguage getFromCountry(String pCountryISO) {
		return getFromCountry(JMCountry.getValue(pCountryISO, JMCountry.USA));
	}
	
	public static JMLanguage getFromCountry(JMCountry pCountry) {
		JMLanguage lLanguage = JMLanguage.English;
		switch (pCountry) {
		case USA:
			lLanguage = JMLanguage.English;
			break;
		case Korea:
			lLanguage = JMLanguage.Korean;
			break;
		case China:
			lLanguage = JMLanguage.Chinese_Simplified;
			break;
		case Taiwan:
			lLanguage = JMLanguage.Chinese_Taiwan;
			break;
		case Japan:
			lLanguage = JMLanguage.Japanese;
			break;
		case Thailand:
			lLanguage = JMLanguage.Thai;
			break;
		default:
			break;
		}

		return lLanguage;
	}	
}
