package com.cyrerio.smtownnow.androidapp.lib;

import android.net.Uri;

import com.cyrerio.smmlib.android.SMM_Tool_App;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Login;

// API URLs; the hosts come from res/values/settings.xml, or from the system properties now.api.domain and
// now.mns.api.domain where they are set (the tests and the start point them at the stand-in server)
public class Strs {

    /**
     * Read on each call. The constants below read it only once, when Strs loads, so the property
     * must be set before then.
     */
    public static String getDomain()
    {
        return System.getProperty("now.api.domain", SMM_Tool_App.getContext().getString(R.string.now_api_domain));
    }

    public static String getMnsDomain()
    {
        return System.getProperty("now.mns.api.domain", SMM_Tool_App.getContext().getString(R.string.now_mns_api_domain));
    }

    // The older generation's hybrid pages (CPage): to a URL on the host of getDomain() it appends the session
    // parameters the portal reads, access_token=<Manager_Login's access token> when signed in and
    // languageISO=<Tool_App.getLanguageISO()>, each unless the URL has it already, after '?' or '&' as the URL has a
    // query or not. Any other URL (other sites, mailto: ...) comes back as it is, so the token goes nowhere else.
    public static String getAttachedParameters(String url)
    {
        Uri aUri = Uri.parse(url);
        // Only the host is compared, case-insensitively. Relative URLs have no host and come back
        // as they are.
        if (aUri.getHost() == null || aUri.getHost().equalsIgnoreCase(Uri.parse(getDomain()).getHost()) == false) {
            return url;
        }

        Uri.Builder aBuilder = aUri.buildUpon();
        boolean aAttached = false;
        String aAccessToken = Manager_Login.getAccessToken();
        // When signed out the token is empty, so only languageISO is added.
        if (aAccessToken.length() > 0 && aUri.getQueryParameter("access_token") == null) {
            aBuilder.appendQueryParameter("access_token", aAccessToken);
            aAttached = true;
        }
        if (aUri.getQueryParameter("languageISO") == null) {
            aBuilder.appendQueryParameter("languageISO", Tool_App.getLanguageISO());
            aAttached = true;
        }
        return aAttached ? aBuilder.build().toString() : url;
    }

    // AUTH
    public static final String POST_AUTH_SIGNIN = getDomain() + "/api/auth/signin";
    public static final String POST_AUTH_REFRESH = getDomain() + "/api/auth/refresh";

    // SERVICE
    public static final String POST_SERVICE = getDomain() + "/api/service";

    // SETTINGS
    public static final String GET_SETTINGS_FAVORITE = getDomain() + "/api/settings/favorite";
    /**
     * Same path as GET_SETTINGS_FAVORITE; only the HTTP method tells them apart.
     */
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
