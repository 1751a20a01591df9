/*
 * Holds one piece of user-facing text in several languages and returns the variant for the
 * project's current language. If that language is missing, it tries the related Chinese variant,
 * then English, then the first stored entry. Instances are filled by str() calls, usually in
 * double-brace initializers like the nested catalogs Error and ZZ_JMDate_FormatBefore, and read
 * through get() or toString(). The overloads that take arguments pass the chosen text and those
 * arguments to the project's format method.
 */
package com.cyrelix.lib.core;

import com.cyrelix.lib.core.structure.util.JMTable;

public class JMString {
	/**
	 * Language-to-text table; getFromLang treats a negative result from getIndexWithKey as a
	 * missing language.
	 */
	private JMTable<JMLanguage, String> mStrs = new JMTable<JMLanguage, String>();

	public void str(JMLanguage pLang, String pText) {
		this.mStrs.add(pLang, pText);
	}

	/**
	 * Reads the current language from JMProject on every call, so a language change applies to
	 * later calls without rebuilding any string.
	 */
	public String get() {
		return getFromLang(JMProject.getProject().getLanguage());
	}

	public String get(final Object... args) {
		return JMProject.getProject().format(get(), args);
	}

	public JMLanguage[] getSupportedLanguages() {
		// Sizes the array from the key count so toArray fills it exactly; languages come out in
		// the table's key order.
		return mStrs.getKeyVector().toArray(new JMLanguage[mStrs.getKeyVector().size()]);
	}

	/**
	 * Fallback example: NoMoreCategoryExists stores only English and Korean. Asking it for Chinese
	 * misses, skips both Chinese branches and returns the English text. A string with no match and
	 * no English returns the value at index 0.
	 */
	public String getFromLang(JMLanguage pLang) {
		int ind = mStrs.getIndexWithKey(pLang);
		return ind < 0 ? (pLang == JMLanguage.Chinese_Simplified && mStrs.contains(JMLanguage.Chinese) ? mStrs
				.getValueWithKey(JMLanguage.Chinese)
				: pLang == JMLanguage.Chinese && mStrs.contains(JMLanguage.Chinese_Simplified) ? mStrs
						.getValueWithKey(JMLanguage.Chinese_Simplified) : mStrs.contains(JMLanguage.English) ? mStrs
						.getValueWithKey(JMLanguage.English) : mStrs.getValue(0)) : mStrs.getValue(ind);
	}

	public String getFromLang(JMLanguage pLang, final Object... args) {
		return JMProject.getProject().format(getFromLang(pLang), args);
	}

	public String toString () {
		return get();
	}

	public static class Error {
		/**
		 * Each constant is an anonymous subclass whose instance initializer registers its
		 * translations when Error is first initialized.
		 */
		public static JMString IllegalAccess = new JMString() {{
			str(JMLanguage.English, "Error. Illegal Access.");
			str(JMLanguage.Korean, "잘못된 접근입니다.");
			str(JMLanguage.Chinese, "非正常操作。");
		}};

		public static JMString UnknownErrorOccurred = new JMString() {{
			str(JMLanguage.English, "Error. Unknown error occurred.");
			str(JMLanguage.Korean, "알 수 없는 에러가 발생했습니다.");
			str(JMLanguage.Chinese, "出现无法解释的错误。");
		}};

		public static JMString CantConnectToServer = new JMString() {{
			str(JMLanguage.English, "Can't connect to server.\nPlease check your network status.");
			str(JMLanguage.Korean, "서버에 접속할 수가 없습니다.\nWIFI나 3G의 상태를 확인해 주시기 바랍니다.");
			str(JMLanguage.Chinese, "无法连接服务器。\n请确认WIFI及 3G网络状态。");
		}};

		public static JMString NoMoreCategoryExists = new JMString() {{
			str(JMLanguage.English, "No more category exists.");
			str(JMLanguage.Korean, "최하위 분류입니다.");
		}};
	}

	/**
	 * Fragments that follow a number; the English ones begin with a space, so appending one to 5
	 * gives "5 mins ago". The singular and plural Korean entries are identical.
	 */
	public static class ZZ_JMDate_FormatBefore {
		public static JMString JustAgo = new JMString() {{
			str(JMLanguage.English, "Just now");
			str(JMLanguage.Korean, "방금");
		}};

		public static JMString SecondAgo = new JMString() {{
			str(JMLanguage.English, " sec ago");
			str(JMLanguage.Korean, "초 전");
		}};
		public static JMString SecondsAgo = new JMString() {{
			str(JMLanguage.English, " secs ago");
			str(JMLanguage.Korean, "초 전");
		}};

		public static JMString MinuteAgo = new JMString() {{
			str(JMLanguage.English, " min ago");
			str(JMLanguage.Korean, "분 전");
		}};
		public static JMString MinutesAgo = new JMString() {{
			str(JMLanguage.English, " mins ago");
			str(JMLanguage.Korean, "분 전");
		}};

		public static JMString HourAgo = new JMString() {{
			str(JMLanguage.English, " hr ago");
			str(JMLanguage.Korean, "시간 전");
		}};
		public static JMString HoursAgo = new JMString() {{
			str(JMLanguage.English, " hrs ago");
			str(JMLanguage.Korean, "시간 전");
		}};

		public static JMString DayAgo = new JMString() {{
			str(JMLanguage.English, " day ago");
			str(JMLanguage.Korean, "일 전");
		}};
		public static JMString DaysAgo = new JMString() {{
			str(JMLanguage.English, " days ago");
			str(JMLanguage.Korean, "일 전");
		}};

		public static JMString MonthAgo = new JMString() {{
			str(JMLanguage.English, " month ago");
			str(JMLanguage.Korean, "달 전");}};
		public static JMString MonthsAgo = new JMString() {{
			str(JMLanguage.English, " months ago");
			str(JMLanguage.Korean, "달 전");
		}};

		public static JMString YearAgo = new JMString() {{
			str(JMLanguage.English, " year ago");
			str(JMLanguage.Korean, "년 전");
		}};
		public static JMString YearsAgo = new JMString() {{
			str(JMLanguage.English, " years ago");
			str(JMLanguage.Korean, "년 전");
		}};
	}
}
