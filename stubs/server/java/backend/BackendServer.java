/*
 * Stand-in for the app's backend server: a small HTTP server (JDK com.sun.net.httpserver + Gson) on the loopback
 * address answering every endpoint of net/APIService under engagement/ with BaseResponse JSON
 * {"code","msg","data"}, plus the cloud storage (PUT/GET storage/<file>) and the IM service (POST im/<op>).
 * State is in memory (Store, Im), seeded from /backend/seed.json. The login token travels in the header "token";
 * an unknown or expired one answers code "1001".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final String APP = "engagement/";

    /** A refused request: answered with this code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its parameters (query and JSON body, as strings), the JSON body, the caller (null before login). */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject body = new JsonObject();
        Store.User me;

        String s(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        String s(String k, String def) {
            return s(k) == null ? def : s(k);
        }

        boolean b(String k) {
            return Store.toBool(s(k));
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final boolean open;
        final Handler h;

        Route(boolean open, Handler h) {
            this.open = open;
            this.h = h;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    final Store store;
    final Im im;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/");
        im = new Im(store);
        routes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to phone for login (also printed on the console), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.codes.get("login:" + phone);
        }
    }

    /** The SMS code last sent to phone for cancelling the account (also printed on the console), or null. */
    public String logoutCode(String phone) {
        synchronized (store) {
            return store.codes.get("logout:" + phone);
        }
    }

    /** The feedback kept so far, oldest first: each the fields sent plus the sender's userId. */
    public List<Map<String, String>> suggestions() {
        synchronized (store) {
            return new ArrayList<>(store.suggestions);
        }
    }

    public static void main(String[] args) {
        String setting = System.getProperty("engagement.server", "8866");
        int port = setting.matches("\\d+") ? Integer.parseInt(setting) : URI.create(setting).getPort();
        BackendServer server = start(port < 0 ? 8866 : port);
        System.out.println("Backend stand-in listening on " + server.store.base);
    }

    private void on(String path, boolean open, Handler h) {
        routes.put(APP + path, new Route(open, h));
    }

    private void routes() {
        final Store s = store;
        boolean open = true, auth = false;
        // accounts
        on("schoolUser/getVerificationCode", open, s::sendCode);
        on("schoolUser/login", open, s::login);
        on("schoolUser/validateTokenExpired", auth, s::validateToken);
        on("schoolUser/addPersonInfo", auth, s::addPersonInfo);
        on("schoolUser/editMyInfo", auth, s::editMyInfo);
        on("schoolUser/myMainPage", auth, s::myMainPage);
        on("schoolUser/userMainPage", auth, s::userMainPage);
        on("schoolUser/getUserIMSign", auth, r -> r.me.sig);
        on("schoolUser/getLogOutVerificationCode", auth, s::logoutCode);
        on("schoolUser/logOut", auth, s::logOut);
        on("schoolUser/updateUserLngAngLat", auth, s::updateLocation);
        on("schoolUser/getLatestAppVersion", open, s::latestVersion);
        // certification
        on("schoolUser/uploadGraduationCertificate", auth, s::graduation);
        on("schoolUser/idCardIdentity", auth, s::idCard);
        on("schoolUser/faceTestAndAnalysis", auth, s::faceTest);
        on("schoolUser/faceContrast", auth, s::faceContrast);
        // matching
        on("recommend/getRecommendSchoolUser", auth, s::recommend);
        on("schoolUser/searchSchoolUserByCondition", auth, s::search);
        on("schoolUser/clickLike", auth, s::clickLike);
        on("schoolUser/addAndCancelLiked", auth, s::addAndCancelLiked);
        on("schoolUser/clickFollow", auth, s::clickFollow);
        on("schoolUser/batchAddFollowUser", auth, s::batchFollow);
        on("schoolUser/getPageFollowedUser", auth, s::followedList);
        on("schoolUser/getPageFansUser", auth, s::fansList);
        on("schoolUser/getPageLikedUser", auth, s::likedList);
        on("schoolUser/getPageHasLikeUser", auth, s::likeMeList);
        on("schoolUser/getLabelList", auth, s::labels);
        on("schoolUser/getUserBackgroundPic", auth, s::backgrounds);
        on("schoolUser/addOrUpdateUserGoodLife", auth, s::goodLife);
        // dynamics
        on("follow/addFollowPublish", auth, s::publish);
        on("follow/findAllFollowPublish", auth, s::followFeed);
        on("follow/findNearFollowPublish", auth, s::nearFeed);
        on("follow/findToUserFollowPublish", auth, s::userFeed);
        on("follow/getPublishInfoById", auth, s::dynById);
        on("follow/delFollowPublish", auth, s::delDyn);
        on("follow/updatePublishLikedNum", auth, s::likeDyn);
        on("follow/addPublishComment", auth, s::addComment);
        on("follow/getPagePublishComment", auth, s::comments);
        on("follow/updateCommentLikedNum", auth, s::likeComment);
        on("follow/getPublishCommentMsg", auth, s::noticeList);
        on("follow/getNoReadPublishCommentNum", auth, s::noticeNum);
        // settings and safety
        on("schoolUser/getAllSetList", auth, s::settings);
        on("schoolUser/setSeePublishRange", auth, r -> s.setting(r, "setSeePublishRange", "seePublishRange"));
        on("schoolUser/setAllowAuthComment", auth, r -> s.setting(r, "setAllowAuthComment", "isAllowAuthComment"));
        on("schoolUser/setHideNearPublish", auth, r -> s.setting(r, "setHideNearPublish", "isHideNearPublish"));
        on("schoolUser/addProblemSuggest", auth, s::suggest);
        on("schoolUser/addToTipOffUser", auth, s::report);
        on("schoolUser/getPageBlackList", auth, s::blackList);
        on("schoolUser/addOrCancelBlackUser", auth, s::addOrCancelBlack);
        on("schoolUser/addToBlackUser", auth, s::addBlack);
        // events
        on("activity/getActivitySearchList", auth, s::eventFilters);
        on("activity/getPageActivityParty", auth, s::events);
        on("activity/addActivityEnter", auth, s::enter);
        // coins, gifts, membership
        on("member/getCurrencyPackage", auth, s::coinPackages);
        on("member/selectExpressCurrency", auth, s::gifts);
        on("member/consumeCurrency", auth, s::consume);
        on("member/selectCurrencyConsumeRecord", auth, s::records);
        on("member/getMemberPackage", auth, s::memberPackages);
        on("member/getMemberPackageBanner", auth, s::memberBanner);
        on("member/addCurrencyTradeOrder", auth, r -> s.order(r, "2"));
        on("member/addMemberTradeOrder", auth, r -> s.order(r, "1"));
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getRawPath().substring(1);
            String method = ex.getRequestMethod();
            if (path.startsWith("storage/")) {
                storage(ex, method, path.substring(8), body);
                return;
            }
            Req r = new Req();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int e = kv.indexOf('=');
                    if (e > 0) r.p.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
                }
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.body = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) r.p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            Object answer;
            synchronized (store) {
                answer = dispatch(path, r, ex.getRequestHeaders().getFirst("token"));
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(Store.map("code", "500", "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(String path, Req r, String token) {
        try {
            Object data;
            if (path.startsWith("im/")) {
                data = im.handle(path.substring(3), r.body);
            } else {
                Route route = routes.get(path);
                if (route == null) throw new Fail("404", "no such endpoint: " + path);
                r.me = store.byToken(token);
                if (!route.open && r.me == null) throw new Fail("1001", "登录已过期，请重新登录");
                data = route.h.handle(r);
            }
            return Store.map("code", "200", "msg", "操作成功", "data", data);
        } catch (Fail f) {
            return Store.map("code", f.code, "msg", f.getMessage());
        }
    }

    private void storage(HttpExchange ex, String method, String name, byte[] body) throws IOException {
        if (name.isEmpty()) {
            send(ex, 400, "text/plain", "no file name".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if ("PUT".equals(method) || "POST".equals(method)) {
            String host = ex.getRequestHeaders().getFirst("Host");
            String url = (host == null ? store.base : "http://" + host + "/") + "storage/" + name;
            synchronized (store) {
                store.files.put(name, body);
            }
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(Store.map("code", "200", "msg", "上传成功", "data", url)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(name);
        }
        if (bytes == null && name.startsWith("seed/") && name.endsWith(".png")) bytes = png(160, 160, name.hashCode());
        if (bytes == null && name.startsWith("seed/") && name.endsWith(".html")) {
            bytes = ("<html><head><meta charset=\"utf-8\"><title>" + name.substring(5) + "</title></head><body><h1>"
                    + name.substring(5) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", ("not found: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(name), "HEAD".equals(method) ? null : bytes);
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".json")) return "application/json";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid-colour RGB PNG: the placeholder picture for seeded photos. */
    static byte[] png(int w, int h, int seed) {
        int rgb = 0x505050 | (seed & 0xAFAFAF);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) (rgb >> 16);
                    row[2 + 3 * x] = (byte) (rgb >> 8);
                    row[3 + 3 * x] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
