/*
 * Maps countries to their ISO 3166-1 two- and three-letter codes, resolves a code string back to a
 * constant with a fallback, and picks a default country for a language. getFromLanguage(String)
 * first resolves the string through JMLanguage.getValue, so any unrecognised code becomes English
 * and then USA.
 */
package com.cyrelix.lib.core;

/**
 * 국가 코드 -- ZZ는 기본지원 국가를 말함
 */
public enum JMCountry {
	USA("US", "USA"),
	Korea("KR", "KOR"),
	China("CN", "CHN"),
	Taiwan("TW", "TWN"),
	Japan("JP", "JPN"),
	Thailand("TH", "THA"),
	ZZ("ZZ", "ZZZ"),
	/** 이하 ISO 3166-1 코드 **/
	Argentina("AR", "ARG"),
	Austria("AT", "AUT"),
	Australia("AU", "AUS"),
	Bangladesh("BD", "BGD"),
	Belgium("BE", "BEL"),
	Bulgaria("BG", "BGR"),
	Brazil("BR", "BRA"),
	Canada("CA", "CAN"),
	Switzerland("CH", "CHE"),
	Chile("CL", "CHL"),
	Cuba("CU", "CUB"),
	Czech("CZ", "CZE"),
	Germany("DE", "DEU"),
	Denmark("DK", "DNK"),
	Egypt("EG", "EGY"),
	Spain("ES", "ESP"),
	Finland("FI", "FIN"),
	France("FR", "FRA"),
	England("GB", "GBR"), // ENG 코드는 없음 Great Britain (United Kingdom)
	Ghana("GH", "GHA"),
	Greece("GR", "GRC"),
	HongKong("HK", "HKG"),
	Indonesia("ID", "IDN"),
	Ireland("IE", "IRL"),
	Israel("IL", "ISR"),
	India("IN", "IND"),
	Iraq("IQ", "IRQ"),
	Iran("IR", "IRN"),
	Iceland("IS", "ISL"),
	Italy("IT", "ITA"),
	Jordan("JO", "JOR"),
	Kuwait("KW", "KWT"),
	SriLanka("LK", "LKA"),
	Monaco("MC", "MCO"),
	Myanmar("MM", "MMR"),
	Mongolia("MN", "MNG"),
	Macao("MO", "MAC"),
	Mexico("MX", "MEX"),
	Malaysia("MY", "MYS"),
	Netherlands("NL", "NLD"),
	Norway("NO", "NOR"),
	NewZealand("NZ", "NZL"),
	Philippines("PH", "PHL"),
	Poland("PL", "POL"),
	Portugal("PT", "PRT"),
	Romania("RO", "ROU"),
	Russia("RU", "RUS"),
	SaudiArabia("SA", "SAU"),
	Sweden("SE", "SWE"),
	Singapore("SG", "SGP"),
	Slovakia("SK", "SVK"),
	Swaziland("SZ", "SWZ"),
	Turkey("TR", "TUR"),
	Ukraine("UA", "UKR"),
	Uruguay("UY", "URY"),
	Uzbekistan("UZ", "UZB"),
	VietNam("VN", "VNM"),
	SouthAfrica("ZA", "ZAF"),;
	/**
	 * Index 0 is the two-letter code returned by getISOCode and index 1 the three-letter code;
	 * getValue matches against both.
	 */
	private String[] mISO_3166_1;

	private JMCountry(String... pISO_3166_1) {
		mISO_3166_1 = pISO_3166_1;
	}

	public String getISOCode() {
		return mISO_3166_1[0];
	}

	/**
	 * Returns the constant whose two- or three-letter code equals pCountryISO exactly and
	 * case-sensitively, e.g. "KR" or "KOR" gives Korea while "kr" gives pDefCountry. A null
	 * pCountryISO makes compareTo throw, and the catch turns that into pDefCountry.
	 */
	public static JMCountry getValue(String pCountryISO, JMCountry pDefCountry) {
		JMCountry ret = null;
		try {
			JMCountry[] langs = values();
			for (int i = 0; i < langs.length; i++) {
				for (int j = 0; j < langs[i].mISO_3166_1.length; j++) {
					if (langs[i].mISO_3166_1[j].compareTo(pCountryISO) == 0) {
						ret = langs[i];
						break;
					}

					// Reached only after a mismatch; once ret is set, each later constant compares
					// just its first code before this break, while the outer loop still runs to
					// the end.
					if (ret != null) {
						break;
					}
				}
			}
		} catch (Throwable e) {
			ret = pDefCountry;
		}

		if (ret == null) {
			ret = pDefCountry;
		}

		return ret;
	}

	/**
	 * @param pLanguageISO
	 *            {@link JMLanguage} 사용
	 */
	public static JMCountry getFromLanguage(String pLanguageISO) {
		return getFromLanguage(JMLanguage.getValue(pLanguageISO, JMLanguage.English));
	}

	public static JMCountry getFromLanguage(JMLanguage pLanguage) {
		// USA is the starting value, so ZZ and any language without a case below fall to the
		// default branch and return USA.
		JMCountry lLanguage = JMCountry.USA;
		switch (pLanguage) {
		case English:
			lLanguage = JMCountry.USA;
			break;
		case Korean:
			lLanguage = JMCountry.Korea;
			break;
		case Chinese_Simplified:
			lLanguage = JMCountry.China;
			break;
		case Chinese_Taiwan:
			lLanguage = JMCountry.Taiwan;
			break;
		case Chinese:
			lLanguage = JMCountry.China;
			break;
		case Japanese:
			lLanguage = JMCountry.Japan;
			break;
		case Thai:
			lLanguage = JMCountry.Thailand;
			break;
		default:
			break;
		}

		return lLanguage;
	}
}
