/*
 * Plain data holders, all nested static classes, with Lombok's @Data generating getters, setters,
 * equals, hashCode and toString for the annotated ones. The classes that stand for a whole
 * response extend BaseMessageObject, which puts an int code beside each payload. Several groups
 * share one shape: NewsInfo, PhotoInfo, VideoInfo and SnsInfo each hold a page count and a list of
 * DetailOtherData. MnsUser is the only class built with an all-argument constructor; no class here
 * holds logic.
 */
package com.cyrerio.smtownnow.androidapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Only a namespace: it has no members of its own beyond the nested classes.
 */
public class ModelContainer {

    //region ======================================== Common ========================================
    @Data
    public static class BaseMessageObject implements Serializable {
        int code;
    }

    @Data
    public static class VersionData extends BaseMessageObject {
        String noticeUrl;
        String termUrl;
        String privacyUrl;
        String mnsUrl;
    }
    //endregion ===================================================================================

    //region ======================================== User ========================================
    @Data
    public static class UserData extends BaseMessageObject {
        /**
         * Serializable as a whole because both User and UserTokenState implement Serializable
         * themselves.
         */
        User user;
        UserTokenState userTokenState;
    }

    @Data
    public static class User implements Serializable {
        String userId;
        String name;
        int accountType;
    }

    @Data
    public static class UserTokenState implements Serializable {
        /**
         * The underscore is kept in the generated accessors, which become getAccess_token and
         * setAccess_token.
         */
        String access_token;
    }

    @Data
    public static class MnsProfileData extends BaseMessageObject {
        boolean result;
        MnsProfile data;
    }

    @Data
    public static class MnsProfile {
        String no;
        String email;
        String name;
    }

    /**
     * The all-argument constructor takes accountId, accountEmail and accountName in field order;
     * all three are Strings, so reordering these fields would silently swap the callers' arguments
     * rather than fail to compile.
     */
    @Data
    @AllArgsConstructor
    public static class MnsUser {
        String accountId;
        String accountEmail;
        String accountName;
    }
    //endregion ===================================================================================

    //region ======================================== WebView / Push ========================================
    @Data
    public static class BridgeData {
        int action;
        BridgeMessage message;
    }

    @Data
    public static class BridgeMessage {
        int detailInfoId;
        int snsType;
        String shareUrl;
        int signType;
        int reportId;
        String searchTag;
        /**
         * Beside the token, BridgeMessage carries the same three account fields that MnsUser
         * holds.
         */
        String mnsAccessToken;
        String accountId;
        String accountEmail;
        String accountName;
    }

    @Data
    public static class PushLandingData implements Serializable {
        int landingView;
        String landingInfo;
        String shareInfo;
    }
    //endregion ===================================================================================

    //region ======================================== Service / Favorite ========================================
    @Data
    public static class ServiceListDatas extends BaseMessageObject {
        List<ServiceListData> service;
    }

    @Data
    public static class ServiceListData {
        String name;
        String iconUrl;
        String launchUrl;
    }

    @Data
    public static class FavoriteArtistData extends BaseMessageObject {
        /**
         * Declared as ArrayList rather than List, like both theatre fields, so a setter only
         * accepts that concrete type.
         */
        ArrayList<FavoriteArtistInfoData> favoriteArtist;
    }

    @Data
    public static class FavoriteArtistInfoData {
        String name;
        boolean selected;
    }
    //endregion ===================================================================================

    //region ======================================== Home ========================================
    @Data
    public static class HomeData extends BaseMessageObject {
        List<HomeBanner> banner;
        List<DetailHomeData> cardNews;
        List<DetailHomeData> listNews;
        List<DetailHomeData> youtube;
        List<SNSData> officialSns;
        List<DetailHomeData> artwork;
        /**
         * Same name and type as HomeDataTheatre.theatre, so a theatre list from either response
         * can be used in place of the other.
         */
        ArrayList<DetailHomeData> theatre;
    }

    @Data
    public static class HomeDataTheatre extends BaseMessageObject {
        ArrayList<DetailHomeData> theatre;
    }

    @Data
    public static class DetailHomeData {
        String thumbUrl;
        String detailInfoUrl;
        String shareUrl;
        String title;
        int width;
        int height;
        long registeredDate;
        String startHour;
        String snsIconUrl;
        String youtubeId;
    }

    public static class HomeBanner extends DetailHomeData {
    }

    public static class SNSData extends DetailHomeData {
    }
    //endregion ===================================================================================

    //region ======================================== News / Photo / Video / SNS ========================================
    @Data
    public static class NewsData extends BaseMessageObject {
        NewsInfo newsInfo;
    }

    @Data
    public static class NewsInfo {
        /**
         * PhotoInfo, VideoInfo and SnsInfo repeat this shape, a page count plus a list of
         * DetailOtherData, and differ only in the list's field name.
         */
        int pages;
        List<DetailOtherData> news;
    }

    @Data
    public static class PhotoData extends BaseMessageObject {
        PhotoInfo photoInfo;
    }

    @Data
    public static class PhotoInfo {
        int pages;
        List<DetailOtherData> photo;
    }

    @Data
    public static class VideoData extends BaseMessageObject {
        VideoInfo videoInfo;
    }

    @Data
    public static class VideoInfo {
        int pages;
        List<DetailOtherData> video;
    }

    @Data
    public static class SnsData extends BaseMessageObject {
        SnsInfo snsInfo;
    }

    @Data
    public static class SnsInfo {
        int pages;
        List<DetailOtherData> sns;
    }

    @Data
    public static class DetailOtherData {
        String thumbUrl;
        int width;
        int height;
        String title;
        String description;
        int sourceType;
        String youtubeId;
        String detailInfoUrl;
        String shareUrl;
        String sourceName;
        String sourceIconUrl;
        String sourceHomeUrl;
        int viewCount;
        int likeCount;
        String runningTime;
        /**
         * Named registerDate here but registeredDate in DetailHomeData, so the two item types
         * can't share accessors without a rename.
         */
        long registerDate;
    }
    //endregion ===================================================================================

    //region ======================================== Search ========================================
    @Data
    public static class SearchData extends BaseMessageObject {
        SearchInfo searchInfo;
    }

    @Data
    public static class SearchInfo {
        int pages;
        List<DetailSearchData> searchResult;
    }

    @Data
    public static class DetailSearchData {
        /**
         * Unlike DetailOtherData this uses thumbnail and sourceIcon instead of thumbUrl and
         * sourceIconUrl, and has no likeCount, runningTime or youtubeId.
         */
        String thumbnail;
        int width;
        int height;
        String title;
        String description;
        int sourceType;
        String detailInfoUrl;
        String shareUrl;
        String sourceName;
        String sourceIcon;
        String sourceHomeUrl;
        int viewCount;
        long registerDate;
    }

    @Data
    public static class KeyWord extends BaseMessageObject {
        /**
         * A list of SearchKeyword entries, each holding one word.
         */
        List<SearchKeyword> searchKeyword;
    }

    @Data
    public static class SearchKeyword {
        String word;
    }
    //endregion ===================================================================================
}
