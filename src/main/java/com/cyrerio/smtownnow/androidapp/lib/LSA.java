/*
 * Holds static bilingual texts grouped by screen area. Each nested class is a namespace of
 * JMString fields, and each field is an anonymous JMString whose initializer registers one English
 * and one Korean text with str. Callers read a field directly, such as tab.all.
 */
package com.cyrerio.smtownnow.androidapp.lib;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// the older generation's texts (MLActivity screens), in the language of the project (JMProject)
public class LSA {
	/**
	 * Tab labels: all posts, the user's stars and the artist list.
	 */
	public static class tab {
		/**
		 * The double braces make an anonymous subclass whose instance initializer calls str for
		 * each language when the class loads.
		 */
		public static JMString all = new JMString() {{
			str(JMLanguage.English, "All");
			str(JMLanguage.Korean, "전체");
		}};

		public static JMString mystar = new JMString() {{
			str(JMLanguage.English, "MyStar");
			str(JMLanguage.Korean, "마이스타");
		}};

		public static JMString list_of_artists = new JMString() {{
			str(JMLanguage.English, "List of artists");
			str(JMLanguage.Korean, "아티스트 목록");
		}};
	}

	/**
	 * Messages for the MyStar posting list, in pairs of a headline and a follow-up line: signed
	 * out, no stars chosen, and no news yet.
	 */
	public static class postinglists {
		public static JMString mystar_available_sign = new JMString() {{
			str(JMLanguage.English, "MyStar is available after signing in.");
			str(JMLanguage.Korean, "마이스타는 로그인 후 이용하실 수 있습니다.");
		}};

		public static JMString mystar_please_sign = new JMString() {{
			str(JMLanguage.English, "Please sign in to see the news of your stars.");
			str(JMLanguage.Korean, "로그인하시고 나의 스타 소식을 받아보세요.");
		}};

		public static JMString sign_in = new JMString() {{
			str(JMLanguage.English, "Sign in");
			str(JMLanguage.Korean, "로그인");
		}};

		public static JMString mystar_does_not_exist = new JMString() {{
			str(JMLanguage.English, "You have no MyStar yet.");
			str(JMLanguage.Korean, "설정된 마이스타가 없습니다.");
		}};

		public static JMString please_setup_mystar = new JMString() {{
			str(JMLanguage.English, "Please choose your stars from the list of artists.");
			str(JMLanguage.Korean, "아티스트 목록에서 나의 스타를 설정해 주세요.");
		}};

		/**
		 * Same texts as tab.list_of_artists but a separate object, so editing one leaves the other
		 * as it is.
		 */
		public static JMString list_of_artists = new JMString() {{
			str(JMLanguage.English, "List of artists");
			str(JMLanguage.Korean, "아티스트 목록");
		}};

		public static JMString no_mystar_news = new JMString() {{
			str(JMLanguage.English, "There is no news of your stars yet.");
			str(JMLanguage.Korean, "아직 마이스타의 소식이 없습니다.");
		}};

		public static JMString please_wait_mystar = new JMString() {{
			str(JMLanguage.English, "Please wait for the news of your stars.");
			str(JMLanguage.Korean, "나의 스타 소식을 기다려 주세요.");
		}};
	}

	/**
	 * Button labels for error screens.
	 */
	public static class error {
		public static JMString back = new JMString() {{
			str(JMLanguage.English, "Back");
			str(JMLanguage.Korean, "뒤로");
		}};

		public static JMString refresh = new JMString() {{
			str(JMLanguage.English, "Refresh");
			str(JMLanguage.Korean, "새로고침");
		}};
	}

	/**
	 * Texts of the slide menu, including its sign-in and sign-out entries.
	 */
	public static class slidemenu {
		public static JMString search = new JMString() {{
			str(JMLanguage.English, "Search");
			str(JMLanguage.Korean, "검색");
		}};

		public static JMString home = new JMString() {{
			str(JMLanguage.English, "Home");
			str(JMLanguage.Korean, "홈");
		}};

		public static JMString notice = new JMString() {{
			str(JMLanguage.English, "Notice");
			str(JMLanguage.Korean, "공지사항");
		}};

		public static JMString push = new JMString() {{
			str(JMLanguage.English, "Push notification");
			str(JMLanguage.Korean, "푸시 알림");
		}};

		public static JMString push_description = new JMString() {{
			str(JMLanguage.English, "Get the news of your stars as soon as it comes.");
			str(JMLanguage.Korean, "나의 스타 소식을 바로 받아보세요.");
		}};

		public static JMString list_of_artists = new JMString() {{
			str(JMLanguage.English, "List of artists");
			str(JMLanguage.Korean, "아티스트 목록");
		}};

		public static JMString mychu = new JMString() {{
			str(JMLanguage.English, "MyChu");
			str(JMLanguage.Korean, "MyChu");
		}};

		public static JMString sign_in = new JMString() {{
			str(JMLanguage.English, "Sign in");
			str(JMLanguage.Korean, "로그인");
		}};

		public static JMString sign_out = new JMString() {{
			str(JMLanguage.English, "Sign out");
			str(JMLanguage.Korean, "로그아웃");
		}};

		public static JMString familysite = new JMString() {{
			str(JMLanguage.English, "Family site");
			str(JMLanguage.Korean, "패밀리 사이트");
		}};

		public static JMString smtowncom = new JMString() {{
			str(JMLanguage.English, "SMTOWN.com");
			str(JMLanguage.Korean, "SMTOWN.com");
		}};

		public static JMString copyright_smentertainment = new JMString() {{
			str(JMLanguage.English, "Copyright © SM Entertainment. All rights reserved.");
			str(JMLanguage.Korean, "Copyright © SM Entertainment. All rights reserved.");
		}};
	}
}
