// Stand-in for the NOW API server (the app's own backend, which can't be had here), for the membership (MNS) profile
// API and login page, and for the pages and images its answers point to. A JDK HttpServer on loopback; each answer is
// computed from now_api_data.json beside it and from what it keeps while it runs (users and their tokens, favourite
// artists, reports of the day, membership accounts). Relative URLs of the data go out on this server's host.
package com.cyrerio.smtownnow.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class NowApiServer {

    static final String[] CONTENT = { "news", "photo", "video", "sns" };

    private final JsonObject mData;
    private final HttpServer mServer;

    private final Map<String, JsonObject> mUsers = new HashMap<>();        // accountType/accountId → user
    private final Map<String, JsonObject> mTokens = new HashMap<>();       // access token → user
    private final Map<String, Set<String>> mFavorites = new HashMap<>();   // userId → favourite artists
    private final Map<String, Integer> mReports = new HashMap<>();         // user/day → reports sent
    private final Map<String, JsonObject> mMnsMembers = new HashMap<>();   // e-mail → membership profile
    private final Map<String, JsonObject> mMnsTokens = new HashMap<>();    // membership token → profile

    // port 0: a free one
    public static NowApiServer start(int aPort) throws IOException {
        return new NowApiServer(aPort);
    }

    private NowApiServer(int aPort) throws IOException {
        try (Reader aReader = new InputStreamReader(NowApiServer.class.getResourceAsStream("now_api_data.json"), StandardCharsets.UTF_8)) {
            mData = JsonParser.parseReader(aReader).getAsJsonObject();
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), aPort), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    //region request ========================================================================================
    private void handle(HttpExchange aExchange) throws IOException {
        String aPath = aExchange.getRequestURI().getPath();
        String aBase = "http://" + aExchange.getRequestHeaders().getFirst("Host");
        JsonObject aParams = readParams(aExchange);
        if (aPath.startsWith("/img/")) {
            send(aExchange, 200, "image/png", picture(aPath));
            return;
        }
        String aPage = page(aPath, aParams);
        if (aPage != null) {
            send(aExchange, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                    + aPage + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String aToken = aExchange.getRequestHeaders().getFirst("Authorization");
        JsonObject aUser = aToken == null ? null : mTokens.get(aToken.replaceFirst("^Bearer ", ""));
        JsonObject aAnswer = answer(aExchange.getRequestMethod() + " " + aPath, aParams, aUser,
                aExchange.getRequestHeaders().getFirst("X-ApiAuthToken"));
        if (aAnswer == null)
            send(aExchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else
            send(aExchange, 200, "application/json; charset=utf-8", absolute(aAnswer, aBase).toString().getBytes(StandardCharsets.UTF_8));
    }

    // the query's parameters, then those of a JSON body
    private JsonObject readParams(HttpExchange aExchange) throws IOException {
        JsonObject aParams = new JsonObject();
        String aQuery = aExchange.getRequestURI().getRawQuery();
        if (aQuery != null) {
            for (String aPair : aQuery.split("&")) {
                String[] aKeyValue = aPair.split("=", 2);
                aParams.addProperty(aKeyValue[0], aKeyValue.length < 2 ? "" : URLDecoder.decode(aKeyValue[1], "UTF-8"));
            }
        }
        ByteArrayOutputStream aBody = new ByteArrayOutputStream();
        byte[] aBuffer = new byte[4096];
        InputStream aIn = aExchange.getRequestBody();
        for (int n; (n = aIn.read(aBuffer)) > 0; )
            aBody.write(aBuffer, 0, n);
        String aJson = new String(aBody.toByteArray(), StandardCharsets.UTF_8).trim();
        if (aJson.startsWith("{")) {
            for (Map.Entry<String, JsonElement> aEntry : JsonParser.parseString(aJson).getAsJsonObject().entrySet())
                aParams.add(aEntry.getKey(), aEntry.getValue());
        }
        return aParams;
    }

    private void send(HttpExchange aExchange, int aStatus, String aType, byte[] aBytes) throws IOException {
        aExchange.getResponseHeaders().set("Content-Type", aType);
        aExchange.sendResponseHeaders(aStatus, aBytes.length);
        try (OutputStream aOut = aExchange.getResponseBody()) {
            aOut.write(aBytes);
        }
    }

    private JsonElement absolute(JsonElement aElement, String aBase) {
        if (aElement.isJsonObject()) {
            for (Map.Entry<String, JsonElement> aEntry : aElement.getAsJsonObject().entrySet())
                aEntry.setValue(absolute(aEntry.getValue(), aBase));
        } else if (aElement.isJsonArray()) {
            JsonArray aArray = aElement.getAsJsonArray();
            for (int i = 0; i < aArray.size(); i++)
                aArray.set(i, absolute(aArray.get(i), aBase));
        } else if (aElement.isJsonPrimitive() && aElement.getAsJsonPrimitive().isString() && aElement.getAsString().startsWith("/")) {
            return new JsonPrimitive(aBase + aElement.getAsString());
        }
        return aElement;
    }
    //endregion

    //region API ============================================================================================
    private JsonObject answer(String aCall, JsonObject aParams, JsonObject aUser, String aApiKey) {
        if (!aCall.contains(" /api/"))
            return null;
        if (aCall.equals("GET /api/profile"))
            return mnsProfile(str(aParams, "access_token"));
        // the app's Volley calls (theatre, keywords) send no API key
        boolean aKeyless = aCall.equals("POST /api/search/keyword") || aCall.equals("POST /api/main/home/theatre");
        if (!aKeyless && !"cyrerio".equals(aApiKey))
            return code(60000);
        switch (aCall) {
            case "POST /api/version/check": {
                JsonObject aVersion = mData.getAsJsonObject("version").deepCopy();
                if (num(aParams, "buildVersion") < aVersion.remove("minBuildVersion").getAsLong())
                    return code(20001);
                aVersion.addProperty("code", 20000);
                return aVersion;
            }
            case "POST /api/auth/signin":
                return signin(aParams);
            case "POST /api/auth/refresh":
                return aUser == null ? code(50001) : userData(aUser);
            case "POST /api/service":
                return with(code(20000), "service", mData.get("service").deepCopy());
            case "GET /api/main/home":
                return home(aParams);
            case "POST /api/main/home/theatre":
                return with(code(20000), "theatre", theatre(Instant.ofEpochMilli(num(aParams, "screenDay")).atZone(ZoneOffset.UTC).toLocalDate()));
            case "POST /api/main/news":
            case "POST /api/main/photo":
            case "POST /api/main/video":
            case "POST /api/main/sns": {
                String aKind = aCall.substring(aCall.lastIndexOf('/') + 1);
                return with(code(20000), aKind + "Info", slice(items(aKind), aKind, aParams));
            }
            case "POST /api/search/content":
                return search(aParams);
            case "POST /api/search/keyword":
                return keywords(str(aParams, "word"));
            case "POST /api/comments/report":
                return report(aParams, aUser);
        }
        if (aUser == null && (aCall.contains("/api/settings/") || aCall.contains("/api/detail/")))
            return code(50000);
        if (aCall.equals("GET /api/settings/favorite"))
            return favoriteArtists(favorites(aUser), null);
        if (aCall.equals("DELETE /api/settings/favorite"))
            return code(favorites(aUser).remove(str(aParams, "artistName")) ? 20000 : 20006);
        if (aCall.matches("(GET|POST) /api/detail/favorite/\\d+")) {
            JsonObject aItem = item(Long.parseLong(aCall.substring(aCall.lastIndexOf('/') + 1)));
            if (aItem == null)
                return code(40000);
            if (aCall.startsWith("GET"))
                return favoriteArtists(favorites(aUser), aItem.getAsJsonArray("artists"));
            return saveFavorites(favorites(aUser), aItem.getAsJsonArray("artists"), aParams.getAsJsonArray("FavoriteArtist"));
        }
        return null;
    }

    private JsonObject signin(JsonObject aParams) {
        String aId = str(aParams, "accountId");
        long aType = num(aParams, "accountType");
        if (aId.isEmpty())
            return code(40000);
        if (aType < 1 || aType > 3)
            return code(20007);
        JsonObject aUser = mUsers.get(aType + "/" + aId);
        if (aUser == null) {
            aUser = new JsonObject();
            aUser.addProperty("userId", String.valueOf(mUsers.size() + 1));
            aUser.addProperty("name", str(aParams, "accountName"));
            aUser.addProperty("accountType", aType);
            mUsers.put(aType + "/" + aId, aUser);
        }
        return userData(aUser);
    }

    // a new access token for the user
    private JsonObject userData(JsonObject aUser) {
        String aToken = UUID.randomUUID().toString();
        mTokens.put(aToken, aUser);
        JsonObject aTokenState = new JsonObject();
        aTokenState.addProperty("access_token", aToken);
        return with(with(code(20000), "user", aUser.deepCopy()), "userTokenState", aTokenState);
    }

    private JsonObject home(JsonObject aParams) {
        JsonObject aHome = mData.getAsJsonObject("home");
        JsonObject aAnswer = code(20000);
        aAnswer.add("banner", aHome.get("banner").deepCopy());
        aAnswer.add("cardNews", aHome.get("cardNews").deepCopy());
        aAnswer.add("listNews", homeRow("news", 5, "id"));
        aAnswer.add("youtube", homeRow("video", 6, "youtubeId"));
        aAnswer.add("officialSns", homeRow("sns", 10, "official"));
        aAnswer.add("artwork", homeRow("photo", 10, "artwork"));
        return with(aAnswer, "theatre", theatre(today(aParams)));
    }

    // the newest items that carry aKey, as the home rows name their fields
    private JsonArray homeRow(String aKind, int aMax, String aKey) {
        JsonArray aRow = new JsonArray();
        for (JsonObject aItem : items(aKind)) {
            if (aRow.size() < aMax && aItem.has(aKey)) {
                JsonObject aCopy = aItem.deepCopy();
                aCopy.add("registeredDate", aItem.get("registerDate"));
                aCopy.add("snsIconUrl", aItem.get("sourceIconUrl"));
                aRow.add(aCopy);
            }
        }
        return aRow;
    }

    // the theatre's weekly schedule on that day
    private JsonArray theatre(LocalDate aDay) {
        JsonArray aShows = new JsonArray();
        for (JsonElement aShow : mData.getAsJsonArray("theatre")) {
            if (aShow.getAsJsonObject().get("weekday").getAsInt() == aDay.getDayOfWeek().getValue())
                aShows.add(aShow.deepCopy());
        }
        return aShows;
    }

    // one page of items (newest first): after lastId when given, else by page number
    private JsonObject slice(List<JsonObject> aItems, String aListName, JsonObject aParams) {
        long aPerPage = Math.max(1, num(aParams, "perpage"));
        long aPage = Math.max(1, num(aParams, "page"));
        long aLastId = num(aParams, "lastId");
        JsonArray aList = new JsonArray();
        for (int i = 0; i < aItems.size() && aList.size() < aPerPage; i++) {
            long aDate = aItems.get(i).get("registerDate").getAsLong();
            if (aLastId > 0 ? aDate < aLastId : i >= (aPage - 1) * aPerPage)
                aList.add(aItems.get(i).deepCopy());
        }
        JsonObject aInfo = new JsonObject();
        aInfo.addProperty("pages", (aItems.size() + aPerPage - 1) / aPerPage);
        return with(aInfo, aListName, aList);
    }

    // titles and descriptions of all content; results newest first, with the search result's field names
    private JsonObject search(JsonObject aParams) {
        String aKeyword = str(aParams, "keyword").toLowerCase();
        if (aKeyword.isEmpty())
            return code(20004);
        List<JsonObject> aFound = new ArrayList<>();
        for (String aKind : CONTENT) {
            for (JsonObject aItem : items(aKind)) {
                if ((aItem.get("title").getAsString() + "\n" + aItem.get("description").getAsString()).toLowerCase().contains(aKeyword)) {
                    JsonObject aResult = aItem.deepCopy();
                    aResult.add("thumbnail", aItem.get("thumbUrl"));
                    aResult.add("sourceIcon", aItem.get("sourceIconUrl"));
                    // a video's link carries its YouTube id, which Search_Holder takes from it for the YouTube app
                    if (aItem.has("youtubeId"))
                        aResult.addProperty("detailInfoUrl", aItem.get("detailInfoUrl").getAsString() + "?v=" + aItem.get("youtubeId").getAsString());
                    aFound.add(aResult);
                }
            }
        }
        if (aFound.isEmpty())
            return code(20003);
        aFound.sort((a, b) -> Long.compare(b.get("registerDate").getAsLong(), a.get("registerDate").getAsLong()));
        return with(code(20000), "searchInfo", slice(aFound, "searchResult", aParams));
    }

    // the keywords that start with the word
    private JsonObject keywords(String aWord) {
        if (aWord.isEmpty())
            return code(20004);
        JsonArray aWords = new JsonArray();
        for (JsonElement aKeyword : mData.getAsJsonArray("keywords")) {
            if (aKeyword.getAsString().toLowerCase().startsWith(aWord.toLowerCase())) {
                JsonObject aEntry = new JsonObject();
                aEntry.add("word", aKeyword);
                aWords.add(aEntry);
            }
        }
        return aWords.size() == 0 ? code(20003) : with(code(20000), "searchKeyword", aWords);
    }

    // reports per user (or device, signed out) and day, up to the data's limit
    private JsonObject report(JsonObject aParams, JsonObject aUser) {
        String aWho = aUser != null ? "user " + aUser.get("userId").getAsString() : "device " + str(aParams, "uuid");
        String aKey = aWho + "/" + today(aParams);
        int aSent = mReports.getOrDefault(aKey, 0);
        if (aSent >= mData.get("reportLimit").getAsInt())
            return code(20002);
        mReports.put(aKey, aSent + 1);
        return code(20000);
    }

    private Set<String> favorites(JsonObject aUser) {
        String aUserId = aUser.get("userId").getAsString();
        if (!mFavorites.containsKey(aUserId))
            mFavorites.put(aUserId, new LinkedHashSet<String>());
        return mFavorites.get(aUserId);
    }

    // the user's artists, or a detail's artists with the user's choice
    private JsonObject favoriteArtists(Set<String> aFavorites, JsonArray aDetailArtists) {
        JsonArray aNames = aDetailArtists;
        if (aNames == null) {
            aNames = new JsonArray();
            for (String aFavorite : aFavorites)
                aNames.add(aFavorite);
        }
        JsonArray aList = new JsonArray();
        for (JsonElement aName : aNames) {
            JsonObject aArtist = new JsonObject();
            aArtist.add("name", aName);
            aArtist.addProperty("selected", aFavorites.contains(aName.getAsString()));
            aList.add(aArtist);
        }
        return with(code(20000), "favoriteArtist", aList);
    }

    // the detail's artists, chosen or not
    private JsonObject saveFavorites(Set<String> aFavorites, JsonArray aDetailArtists, JsonArray aChosen) {
        if (aChosen == null)
            return code(40000);
        for (JsonElement aArtist : aChosen) {
            JsonObject aChoice = aArtist.getAsJsonObject();
            String aName = aChoice.get("name").getAsString();
            if (!aDetailArtists.contains(aChoice.get("name")))
                continue;
            if (aChoice.get("selected").getAsBoolean())
                aFavorites.add(aName);
            else
                aFavorites.remove(aName);
        }
        return code(20000);
    }
    //endregion

    //region membership (MNS) ================================================================================
    private JsonObject mnsProfile(String aAccessToken) {
        JsonObject aProfile = mMnsTokens.get(aAccessToken);
        JsonObject aAnswer = new JsonObject();
        aAnswer.addProperty("result", aProfile != null);
        aAnswer.addProperty("code", aProfile != null ? 0 : 50000);
        return aProfile == null ? aAnswer : with(aAnswer, "data", aProfile.deepCopy());
    }
    //endregion

    //region pages ===========================================================================================
    // an article, a settings page, or the membership login (its form, then the page that hands the account to the app)
    private String page(String aPath, JsonObject aParams) {
        if (aPath.matches("/article/\\d+")) {
            JsonObject aItem = item(Long.parseLong(aPath.substring("/article/".length())));
            if (aItem == null)
                return null;
            long aId = aItem.get("id").getAsLong();
            String aArtist = aItem.getAsJsonArray("artists").get(0).getAsString();
            return "<h1>" + aItem.get("title").getAsString() + "</h1><p>" + aItem.get("description").getAsString() + "</p>"
                    + bridgeLink("Add favourite artists", 3, "{\"detailInfoId\":" + aId + "}")
                    + bridgeLink("Report", 4, "{\"reportId\":" + aId + "}")
                    + bridgeLink("#" + aArtist, 6, "{\"searchTag\":\"" + aArtist + "\"}")
                    + bridgeLink("Share on Facebook", 7, "{\"snsType\":0,\"shareUrl\":location.href}")
                    + bridgeLink("Share on Twitter", 7, "{\"snsType\":1,\"shareUrl\":location.href}");
        }
        if (aPath.matches("/page/\\w+") && mData.getAsJsonObject("pages").has(aPath.substring("/page/".length()))) {
            JsonArray aPage = mData.getAsJsonObject("pages").getAsJsonArray(aPath.substring("/page/".length()));
            return "<h1>" + aPage.get(0).getAsString() + "</h1><p>" + aPage.get(1).getAsString() + "</p>";
        }
        if (aPath.equals("/mns/login")) {
            return "<h1>CYRERIO membership</h1><form action=\"/mns/login/done\">"
                    + "<p><input name=\"email\" type=\"email\" placeholder=\"e-mail\"></p>"
                    + "<p><input name=\"name\" placeholder=\"name\"></p><p><button>Sign in</button></p></form>";
        }
        if (aPath.equals("/mns/login/done")) {
            String aEmail = str(aParams, "email");
            if (!mMnsMembers.containsKey(aEmail)) {
                JsonObject aProfile = new JsonObject();
                aProfile.addProperty("no", String.valueOf(1000 + mMnsMembers.size() + 1));
                aProfile.addProperty("email", aEmail);
                aProfile.addProperty("name", str(aParams, "name"));
                mMnsMembers.put(aEmail, aProfile);
            }
            JsonObject aProfile = mMnsMembers.get(aEmail);
            String aToken = UUID.randomUUID().toString();
            mMnsTokens.put(aToken, aProfile);
            JsonObject aMessage = new JsonObject();
            aMessage.addProperty("mnsAccessToken", aToken);
            aMessage.add("accountId", aProfile.get("no"));
            aMessage.add("accountEmail", aProfile.get("email"));
            aMessage.add("accountName", aProfile.get("name"));
            return "<p>" + aProfile.get("name").getAsString() + "</p><script>now.handlerForApp(JSON.stringify({action:8,message:"
                    + aMessage + "}));</script>";
        }
        return null;
    }

    private String bridgeLink(String aText, int aAction, String aMessage) {
        return "<p><a href=\"#\" onclick='now.handlerForApp(JSON.stringify({action:" + aAction + ",message:" + aMessage
                + "}));return false;'>" + aText + "</a></p>";
    }
    //endregion

    //region pictures ========================================================================================
    // one solid colour a path, its hue from the path's name and number (the next number, a hue 47 degrees on), at a tenth
    // of the size of the item it is the picture of; a path that is no item's picture is an icon, a darker square of 24
    private byte[] picture(String aPath) throws IOException {
        JsonObject aItem = pictured(mData, aPath);
        String aNumber = aPath.replaceAll("\\D", "");
        float aHue = (aPath.replaceAll("\\d", "").hashCode() & 0xffff) / 65536f + (aNumber.isEmpty() ? 0 : Integer.parseInt(aNumber)) * 0.13f;
        int aColor = aItem == null ? Color.HSBtoRGB(aHue, 0.7f, 0.5f) : Color.HSBtoRGB(aHue, 0.45f, 0.85f);
        int aWidth = aItem == null ? 24 : aItem.get("width").getAsInt() / 10;
        int aHeight = aItem == null ? 24 : aItem.get("height").getAsInt() / 10;
        BufferedImage aImage = new BufferedImage(aWidth, aHeight, BufferedImage.TYPE_INT_RGB);
        int[] aPixels = new int[aWidth * aHeight];
        Arrays.fill(aPixels, aColor);
        aImage.setRGB(0, 0, aWidth, aHeight, aPixels, 0, aWidth);
        ByteArrayOutputStream aPng = new ByteArrayOutputStream();
        ImageIO.write(aImage, "png", aPng);
        return aPng.toByteArray();
    }

    // the item of the data whose thumbUrl is aPath
    private static JsonObject pictured(JsonElement aElement, String aPath) {
        List<JsonElement> aChildren = new ArrayList<>();
        if (aElement.isJsonObject()) {
            JsonObject aObject = aElement.getAsJsonObject();
            if (aObject.has("thumbUrl") && aObject.get("thumbUrl").getAsString().equals(aPath))
                return aObject;
            for (Map.Entry<String, JsonElement> aEntry : aObject.entrySet())
                aChildren.add(aEntry.getValue());
        } else if (aElement.isJsonArray()) {
            aElement.getAsJsonArray().forEach(aChildren::add);
        }
        for (JsonElement aChild : aChildren) {
            JsonObject aItem = pictured(aChild, aPath);
            if (aItem != null)
                return aItem;
        }
        return null;
    }
    //endregion

    //region data ============================================================================================
    private List<JsonObject> items(String aKind) {
        List<JsonObject> aItems = new ArrayList<>();
        for (JsonElement aItem : mData.getAsJsonArray(aKind))
            aItems.add(aItem.getAsJsonObject());
        return aItems;
    }

    private JsonObject item(long aId) {
        for (String aKind : CONTENT) {
            for (JsonObject aItem : items(aKind)) {
                if (aItem.get("id").getAsLong() == aId)
                    return aItem;
            }
        }
        return null;
    }

    private static JsonObject code(int aCode) {
        JsonObject aAnswer = new JsonObject();
        aAnswer.addProperty("code", aCode);
        return aAnswer;
    }

    private static JsonObject with(JsonObject aObject, String aName, JsonElement aValue) {
        aObject.add(aName, aValue);
        return aObject;
    }

    private static String str(JsonObject aParams, String aName) {
        return aParams.has(aName) && !aParams.get(aName).isJsonNull() ? aParams.get(aName).getAsString() : "";
    }

    // the day in the time zone the app sends
    private static LocalDate today(JsonObject aParams) {
        String aZone = str(aParams, "timeZone");
        return LocalDate.now(aZone.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(aZone));
    }

    // numbers come as JSON numbers (a double for news' lastId) or as query strings
    private static long num(JsonObject aParams, String aName) {
        return str(aParams, aName).isEmpty() ? 0 : (long) aParams.get(aName).getAsDouble();
    }
    //endregion
}
