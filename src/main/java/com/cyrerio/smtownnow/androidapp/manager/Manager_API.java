/*
 * Builds the app's server requests and keeps the tag lists of the post composer. Each static
 * factory returns a fresh API object typed by the model class its reply is parsed into, set with
 * the HTTP method, body fields and an endpoint from Strs; nothing is sent here. The tag methods
 * keep three lists as serialized JMVector files located by Manager_File: artists from the server,
 * favorited artists and custom tags. Every change to a stored list reads the whole file, edits it
 * in memory and rewrites it through readTags and writeTags.
 */
package com.cyrerio.smtownnow.androidapp.manager;

import android.app.Activity;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.smtownnow.androidapp.lib.API;
import com.cyrerio.smtownnow.androidapp.lib.Strs;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.structure.SNTag;
import com.cyrerio.smtownnow.api.thrift.model.Artist;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class Manager_API {


    // NOW ACCOUNT 회원가입
    public static API postSignin( String accountEmail, String accountId, String accountName, int accountType ) {
        // The four account fields go as body parameters, with accountType as an int, and the reply
        // is parsed as UserData.
        return ( new API<>( ModelContainer.UserData.class )
                .setMethod( API.API_MethodType.POST )
                .add("accountEmail", accountEmail)
                .add("accountId", accountId)
                .add("accountName", accountName)
                .add("accountType", accountType)
                .setUrl( Strs.POST_AUTH_SIGNIN ) );
    }

    // NOW ACCOUNT 회원토큰 갱신
    public static API postRefresh() {
        // The request adds no fields of its own and parses its reply as UserData, like the
        // sign-up.
        return ( new API<>( ModelContainer.UserData.class )
                .setMethod( API.API_MethodType.POST )
                .setUrl( Strs.POST_AUTH_REFRESH ) );
    }

    // MNS API
    public static API postService() {
        // A POST with no fields of its own, whose reply is parsed as ServiceListDatas.
        return ( new API<>( ModelContainer.ServiceListDatas.class )
                .setMethod( API.API_MethodType.POST )
                .setUrl( Strs.POST_SERVICE ) );
    }

    // SETTINGS API
    // GET 즐겨찾기정보주기
    public static API getSettingFavorite() {
        return ( new API<>( ModelContainer.FavoriteArtistData.class )
                .setMethod( API.API_MethodType.GET )
                .setUrl( Strs.GET_SETTINGS_FAVORITE ) );
    }

    // DELETE 즐겨찾기 삭제
    public static API delSettingFavorite(String favoriteArtist) {
        // Although the method is DELETE, the artist is named in a body field called artistName,
        // not in the path.
        return ( new API<>( ModelContainer.FavoriteArtistData.class )
                .setMethod( API.API_MethodType.DELETE )
                .add("artistName", favoriteArtist)
                .setUrl( Strs.DEL_SETTINGS_FAVORITE ) );
    }
    // DETAIL FAVORITE API
    // GET 시즌정보 목록
    public static API getDetailFavorite( int _a_nArtistId ) {
        // The artist id is a path segment, so artist 12 gives GET_DETAIL_FAVORITE + "/12".
        return ( new API<>( ModelContainer.FavoriteArtistData.class )
                .setMethod( API.API_MethodType.GET )
                .setUrl( Strs.GET_DETAIL_FAVORITE + "/" + _a_nArtistId) );
    }

    // POST 시즌정보 저장
    public static API postDetailFavorite( int _a_nArtistId, ArrayList<ModelContainer.FavoriteArtistInfoData> _a_FavoriteArtists ) {
        // Uses the same path form as the GET, and sends the whole list under the single key
        // FavoriteArtist.
        return ( new API<>( ModelContainer.FavoriteArtistData.class )
                .setMethod( API.API_MethodType.POST )
                .add("FavoriteArtist", _a_FavoriteArtists)
                .setUrl( Strs.POST_DETAIL_FAVORITE + "/" + _a_nArtistId) );
    }

    // HOME
    // GET HOME 정보 열기
    public static API getMainHome() {
        return ( new API<>( ModelContainer.HomeData.class )
                .setMethod( API.API_MethodType.GET )
                .setUrl( Strs.GET_MAIN_HOME ) );
    }

    // POST HOME 공연정보 열기
    public static API postMainHomeTheatre( long _a_nTodayMilliTime ) {
        // screenDay carries whatever millisecond time the caller passes as today.
        return ( new API<>( ModelContainer.HomeDataTheatre.class )
                .setMethod( API.API_MethodType.POST )
                .add("screenDay", _a_nTodayMilliTime)
                .setUrl( Strs.POST_MAIN_HOME_THEATRE ) );
    }

    // NEWS 전체
    public static API postMainNews( int _a_nPage, double _a_nLastIndex ) {
        // Pages by page number and by the last id already shown, with page size fixed at 10; here
        // lastId is a double, while the photo, video and SNS lists take a long.
        return ( new API<>( ModelContainer.NewsData.class )
                .setMethod( API.API_MethodType.POST )
                .add("lastId", _a_nLastIndex)
                .add("page", _a_nPage)
                .add("perpage", 10)
                .setUrl( Strs.POST_MAIN_NEWS ) );
    }

    // PHOTO 전체
    public static API postMainPhoto( int _a_nPage, long  _a_nLastIndex ) {
        // The photo, video and SNS list requests below share this shape and differ only in reply
        // model and endpoint.
        return ( new API<>( ModelContainer.PhotoData.class )
                .setMethod( API.API_MethodType.POST )
                .add("lastId", _a_nLastIndex)
                .add("page", _a_nPage)
                .add("perpage", 10)
                .setUrl( Strs.POST_MAIN_PHOTO ) );
    }

    // VIDEO 전체
    public static API postMainVideo( int _a_nPage, long _a_nLastIndex ) {
        return ( new API<>( ModelContainer.VideoData.class )
                .setMethod( API.API_MethodType.POST )
                .add("lastId", _a_nLastIndex)
                .add("page", _a_nPage)
                .add("perpage", 10)
                .setUrl( Strs.POST_MAIN_VIDEO ) );
    }

    // SNS 전체
    public static API postMainSns( int _a_nPage, long _a_nLastIndex ) {
        return ( new API<>( ModelContainer.SnsData.class )
                .setMethod( API.API_MethodType.POST )
                .add("lastId", _a_nLastIndex)
                .add("page", _a_nPage)
                .add("perpage", 10)
                .setUrl( Strs.POST_MAIN_SNS ) );
    }

    // 통합검색
    public static API postSearchContent( int _a_nPage, String _a_strKeyword ) {
        // Search pages by page number alone, with no lastId, at the same fixed 10 per page.
        return ( new API<>( ModelContainer.SearchData.class )
                .setMethod( API.API_MethodType.POST )
                .add("keyword", _a_strKeyword)
                .add("page", _a_nPage)
                .add("perpage", 10)
                .setUrl( Strs.POST_SEARCH_CONTENT ) );
    }

    // 버전체커
    public static API postVersionCheck() {
        return ( new API<>( ModelContainer.VersionData.class )
                .setMethod( API.API_MethodType.POST )
                .setUrl( Strs.POST_VERSION_CHECK ) );
    }

    // 신고하기
    public static API postCommentReport(String _a_strExcept, int _a_nId, int _a_nReportType) {
        // description is always the literal NotUsed; the user's free text goes in etc, the reason
        // code in type and the reported item in reportId.
        return ( new API<>( ModelContainer.BaseMessageObject.class )
                .setMethod( API.API_MethodType.POST )
                .add("description", "NotUsed")
                .add("etc", _a_strExcept)
                .add("type", _a_nReportType)
                .add("reportId", _a_nId)
                .setUrl( Strs.POST_COMMENTS_REPORT ) );
    }

    // MNS 사용자 정보받기
    public static API getMNSAuthorization( String _a_strAccessToken ){
        // The access token is appended straight onto GET_MNS_PROFILE with no separator, so that
        // constant must already end with whatever comes before the token.
        return ( new API<>( ModelContainer.MnsProfileData.class )
                .setDisableBaseParameter( true ) // MNS로 들어간다.
                .setMethod( API.API_MethodType.GET )
                .setUrl( Strs.GET_MNS_PROFILE + _a_strAccessToken ) );
    }

    // TAGS (the older generation's post composer: CChooseTag, CMListItem_Tag)
    // the artists' tags come from the server's artist list (cached); the user's own tags and the favorited artists'
    // tags are kept on the device, each list in its Manager_File file, one tag to a name
    public interface OnAPI_GetArtistTags {
        /**
         * Gets the server's artist tags, or the cached list when the server gave none.
         */
        void onGet(JMVector<SNTag> artistTags);
    }

    // asks the server behind a progress dialog on the activity; without an answer the cached list is handed on
    public static void getArtistTags(Activity activity, final OnAPI_GetArtistTags listener) {
        Tool_App.doJobWithPD(new Tool_App.JobWithPD(activity) {
            @Override
            public void run() {
                // start() sends the artist-list call; everything below runs later in its result
                // callback.
                Manager_NowAPI.getArtistList().setOnListener_Result(new Manager_NowAPI.OnNowAPIListener_Result<Artist[]>() {
                    @Override
                    public void onResult(Artist[] artists) {
                        JMVector<SNTag> tags = new JMVector<>(SNTag.class);
                        // A null result means no answer, so the last cached list is used, which is
                        // empty if nothing was ever cached.
                        if (artists == null) {
                            tags = readTags(Manager_File.getFile_CachedArtistTags(), null);
                        } else {
                            for (Artist artist : artists) {
                                // Each artist becomes a tag holding its Korean name and ArtistID,
                                // with the flag set to false.
                                tags.add(new SNTag(artist.KorName, false, artist.ArtistID));
                            }
                            // The fresh list replaces the cache, so a later failed call can still
                            // fall back to it.
                            writeTags(Manager_File.getFile_CachedArtistTags(), tags);
                        }
                        // In both branches the progress dialog is dismissed before the listener
                        // receives the tags.
                        dismissPD();
                        listener.onGet(tags);
                    }
                }).start();
            }
        });
    }

    public static JMVector<SNTag> getFavoritedArtistTags() {
        // Passing null as the excluded name keeps every stored tag.
        return readTags(Manager_File.getFile_FavoritedArtistTags(), null);
    }

    public static void setFavoritedArtistTags(JMVector<SNTag> tags) {
        writeTags(Manager_File.getFile_FavoritedArtistTags(), tags);
    }

    public static void removeFavoritedArtistTag(SNTag tag) {
        // Tags are matched by mKorName only; every stored tag with that name is dropped, and the
        // rest are written back.
        writeTags(Manager_File.getFile_FavoritedArtistTags(), readTags(Manager_File.getFile_FavoritedArtistTags(), tag.mKorName));
    }

    public static JMVector<SNTag> getCustomTags() {
        return readTags(Manager_File.getFile_CustomTags(), null);
    }

    public static void addCustomTag(String text) {
        // Removing the name first and then appending it means re-adding an existing tag moves it
        // to the end instead of duplicating it: [A, B] plus A gives [B, A].
        JMVector<SNTag> tags = readTags(Manager_File.getFile_CustomTags(), text);
        // A custom tag carries -1 in place of an artist id.
        tags.add(new SNTag(text, false, -1));
        writeTags(Manager_File.getFile_CustomTags(), tags);
    }

    public static void removeCustomTag(SNTag tag) {
        writeTags(Manager_File.getFile_CustomTags(), readTags(Manager_File.getFile_CustomTags(), tag.mKorName));
    }

    // the stored list, less the tag of that name; empty where nothing is stored yet
    @SuppressWarnings("unchecked")
    private static JMVector<SNTag> readTags(File file, String withoutName) {
        // The list starts empty and stays empty when the file is missing or cannot be read (the
        // error is only logged), so callers never get null.
        JMVector<SNTag> tags = new JMVector<>(SNTag.class);
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // The file is expected to hold the JMVector of SNTag that writeTags stored, hence
                // the unchecked cast.
                tags = (JMVector<SNTag>) in.readObject();
            } catch (Throwable e) {
                JMLog.ex(e);
            }
        }
        // The loop walks backwards so that removing index i does not shift entries it has yet to
        // check.
        for (int i = tags.size() - 1; i >= 0; i--) {
            if (tags.get(i).mKorName.equals(withoutName)) {
                tags.remove(i);
            }
        }
        return tags;
    }

    private static void writeTags(File file, JMVector<SNTag> tags) {
        // FileOutputStream truncates the file, so the whole list is replaced; on an IOException
        // the error is logged and the change is not saved.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tags);
        } catch (IOException e) {
            JMLog.ex(e);
        }
    }
}
