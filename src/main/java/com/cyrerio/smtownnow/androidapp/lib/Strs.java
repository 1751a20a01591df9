package com.cyrerio.smtownnow.androidapp.lib;

import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;

// API URLs; the hosts come from res/values/settings.xml, or from the system properties now.api.domain and
// now.mns.api.domain where they are set (the tests and the start point them at the stand-in server)
public class Strs {

    public static String getDomain()
    {
        return System.getProperty("now.api.domain", SMM_Tool_App.getContext().getString(R.string.now_api_domain));
    }

    public static String getMnsDomain()
    {
        return System.getProperty("now.mns.api.domain", SMM_Tool_App.getContext().getString(R.string.now_mns_api_domain));
    }

    // AUTH
    public static final String POST_AUTH_SIGNIN = getDomain() + "/api/auth/signin";
    public static final String POST_AUTH_REFRESH = getDomain() + "/api/auth/refresh";

    // SERVICE
    public static final String POST_SERVICE = getDomain() + "/api/service";

    // SETTINGS
    public static final String GET_SETTINGS_FAVORITE = getDomain() + "/api/settings/favorite";
    public static final String DEL_SETTINGS_FAVORITE = getDomain() + "/api/settings/favorite";

    // DETAIL FAVORITE ( + "/" + detailInfoId )
    public static final String GET_DETAIL_FAVORITE = getDomain() + "/api/detail/favorite";
    public static final String POST_DETAIL_FAVORITE = getDomain() + "/api/detail/favorite";

    // MAIN
    public static final String GET_MAIN_HOME = getDomain() + "/api/main/home";
    public static final String POST_MAIN_HOME_THEATRE = getDomain() + "/api/main/home/theatre";
    public static final String POST_MAIN_NEWS = getDomain() + "/api/main/news";
    public static final String POST_MAIN_PHOTO = getDomain() + "/api/main/photo";
    public static final String POST_MAIN_VIDEO = getDomain() + "/api/main/video";
    public static final String POST_MAIN_SNS = getDomain() + "/api/main/sns";

    // SEARCH
    public static final String POST_SEARCH_CONTENT = getDomain() + "/api/search/content";
    public static final String POST_SEARCH_KEYWORD = getDomain() + "/api/search/keyword";

    // ETC
    public static final String POST_VERSION_CHECK = getDomain() + "/api/version/check";
    public static final String POST_COMMENTS_REPORT = getDomain() + "/api/comments/report";

    // MNS ( + access token )
    public static final String GET_MNS_PROFILE = getMnsDomain() + "/api/profile?access_token=";
}
