/*
 * Stand-in for the app's backend server (engagement/ REST API): its state and every endpoint's answer.
 * Everything lives in memory, starts from /backend/seed.json and is computed from that state: users, tokens,
 * SMS codes, follows, likes, blacklist, reports, suggestions, settings, dynamics, comments, likes of both,
 * unread comment notices, events and sign-ups, coins and their records, gifts, orders (created, never paid)
 * and stored files.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

final class Store {

    static final long HOUR = 3600000L, DAY = 24 * HOUR, TOKEN_LIFE = 30 * DAY;
    static final int FREE_LIKES_PER_DAY = 10;

    // Projections of a user's view (see view()) onto the app's beans: "key[=source][:type]",
    // type s string (default), i int, I Integer (null when empty), d double, b boolean,
    // B boolean written both as isX and as x (for beans with the getter isX(), whose field may be named either way).
    // Coded fields are kept as the app's codes; xName (see view()) is the display name, sent where the app shows the
    // value as it comes (profiles, follow/like/search lists); home and recommend cards turn the code into a name themselves.
    static final String HOME_USER = "age:i,isAuth:b,belongCity,belongCityCode,belongProvince,belongProvinceCode,"
            + "currentUserIsFollow:b,education,graduationAuthStatus:i,headImageUrl,height:i,isMember:b,originalPicUrl,"
            + "userId:i,userName,userNo,userPhone";
    static final String USER_VO = "age,belongCity,belongCityCode,belongProvince,belongProvinceCode,birthday,education=educationName,"
            + "expectAge,expectCity,expectCityCode,expectEducation=expectEducationName,expectMonthlyPaySection,expectProvince,"
            + "expectProvinceCode,gender,graduatedSchool,graduationAuthStatus:i,headImageUrl,height:i,identityCardUrl,isAuth:b,"
            + "isMember:b,monthlyPaySection,status,userId:i,userName,userNo,userPhone,userSig";
    static final String MY_INFO = "age:i,belongCity,belongCityCode,belongProvince,belongProvinceCode,birthday,currencyValue:i,"
            + "delFlag:b,education=educationName,expectAge,expectCity,expectCityCode,expectEducation=expectEducationName,"
            + "expectHeight,expectMonthlyPaySection,expectProvince,expectProvinceCode,gender,graduatedSchool,"
            + "graduationAuthStatus:i,graduationCertificateUrl,headImageUrl,height:i,hobby,identityCardUrl,industry=industryName,"
            + "isAuth:b,isMember:b,label,latitude:d,longitude:d,loveViewpoint,marriageStatus=marriageStatusName,"
            + "monthlyPaySection,originalPicUrl,personalIntroduction,position=positionName,status,userId:i,"
            + "userName,userNo,userPhone";
    static final String PERSON = "userId:i,age:I,backgroundPicUrl,belongCity,belongProvince,carPurchase=carPurchaseName,"
            + "currentUserIsFollow:b,education=educationName,expectAge,expectCity,expectCityCode,"
            + "expectEducation=expectEducationName,expectHeight,expectMonthlyPaySection,expectProvince,expectProvinceCode,"
            + "expectWhenMarried=expectWhenMarriedName,gender,graduatedSchool,graduationAuthStatus:i,graduationCertificateUrl,"
            + "headImageAuthStatus:i,headImageUrl,height:I,hobby,housingSituation=housingSituationName,industry=industryName,"
            + "isAuth:b,isLiked:b,isMember:b,label,loveViewpoint,makeFriendsExpect,marriageStatus=marriageStatusName,"
            + "monthlyPaySection,nativePlace,personalIntroduction,position=positionName,starSign=starSignName,"
            + "userDescription=personalIntroduction,userName,userPhone";
    static final String MINE = "isAuth:b,memberExpiresDate,userName,headImageUrl,isMember:b,userNo,currencyValue:i,"
            + "graduationAuthStatus:i,headImageAuthStatus:i,backgroundPicUrl,useId=userId";
    static final String FOLLOW_FAN = "age:i,isAuth:b,belongCity,education=educationName,followedUserId=userId:i,"
            + "graduationAuthStatus:i,headImageUrl,height:i,isMember:b,isMutualFollow:b,userId:i,userName,isFollow:b,userPhone";
    static final String LIKE = "height:i,education=educationName,belongCity,birthday,age:i,graduationAuthStatus:i,headImageUrl,"
            + "isLike:b,isAuth:b,isMember:b,userId:i,userName";
    static final String RECOMMEND = "age,isAuth:b,belongCity,education,graduationAuthStatus=gradAuthOk:b,headImageUrl,height:i,"
            + "isMember:b,originalPicUrl,userId:i,userName,userNo,userPhone";
    static final String SEARCH = "userId:i,userName,headImageUrl,age:I,height:I,education=educationName,belongCity,"
            + "monthlyPaySection,expectAge,expectCity,expectHeight,gender,graduationAuthStatus:i,isAuth:B,isMember:B";
    static final String ACTOR = "userId:i,userName,headImageUrl,isAuth:b,isMember:b,graduationAuthStatus:i";
    // Fields editMyInfo / addPersonInfo may write (EditMessageRequest, MessageRequest).
    static final Set<String> EDITABLE = new HashSet<>(Arrays.asList(("industry,position,headImageUrl,originalPicUrl,label,"
            + "graduatedSchool,monthlyPaySection,expectAge,expectHeight,expectEducation,expectMonthlyPaySection,"
            + "expectProvinceCode,expectProvince,expectCityCode,expectCity,personalIntroduction,hobby,loveViewpoint,starSign,"
            + "nativePlace,housingSituation,carPurchase,marriageStatus,expectWhenMarried,belongProvinceCode,belongProvince,"
            + "belongCityCode,belongCity,backgroundPicUrl").split(",")));
    static final Set<String> REGISTRATION = new HashSet<>(Arrays.asList(("belongCity,belongCityCode,belongProvince,"
            + "belongProvinceCode,birthday,education,gender,graduationCertificateUrl,headImageUrl,height,identityCardUrl,"
            + "monthlyPaySection,originalPicUrl,userName").split(",")));
    static final String[] GOOD_LIFE = {"", "日常生活", "兴趣爱好", "旅行经历", "家有萌宠", "其他"};

    static final class User {
        int id, coins;
        long memberUntil;
        String sig;
        final Map<String, String> f = new LinkedHashMap<>();
        final Map<Integer, Integer> giftsGot = new LinkedHashMap<>();
        final Map<Integer, Map<String, Object>> goodLife = new TreeMap<>();
        final List<Map<String, Object>> records = new ArrayList<>();

        String get(String k) {
            String v = f.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        boolean flag(String k) {
            return "true".equals(f.get(k));
        }
    }

    static final class Dyn {
        int id, userId;
        long created;
        String title, time, pics, address, addressCode, addressDetail;
        double lat, lng;
        final Set<Integer> likers = new LinkedHashSet<>();
    }

    static final class Cmt {
        int id, publishId, userId, parentId;
        long created;
        String content;
        final Set<Integer> likers = new LinkedHashSet<>();
    }

    static final class Notice {
        int owner, actor, type, publishId, commentId, parentId;
        long created;
        String content;
        boolean read;
    }

    static final class Event {
        JsonObject o;
        int count, capacity;
        long day;
        final Set<Integer> users = new HashSet<>();
        final List<Map<String, String>> signUps = new ArrayList<>();
    }

    final String base;
    final Random rnd = new Random();
    final JsonObject seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, long[]> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, Map<Integer, Long>> follows = new HashMap<>(), likes = new HashMap<>(), blacks = new HashMap<>(),
            recommended = new HashMap<>();
    final List<Map<String, String>> reports = new ArrayList<>(), suggestions = new ArrayList<>();
    final Map<Integer, Dyn> dyns = new LinkedHashMap<>();
    final Map<Integer, Cmt> cmts = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    int nextUser = 1, nextDyn = 1, nextCmt = 1;
    long clock;

    Store(String base) {
        this.base = base;
        seed = JsonParser.parseString(resource("/backend/seed.json").replace("{base}", base)).getAsJsonObject();
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("userId").getAsInt();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getValue().isJsonPrimitive()) u.f.put(en.getKey(), en.getValue().getAsString());
            }
            u.f.remove("userId");
            u.coins = toInt(u.f.remove("coins"));
            u.memberUntil = now + toInt(u.f.remove("memberDays")) * DAY;
            if (o.has("goodLife")) {
                for (JsonElement g : o.getAsJsonArray("goodLife")) {
                    JsonObject go = g.getAsJsonObject();
                    putGoodLife(u, go.get("recordType").getAsInt(), str(go, "recordContent"), str(go, "recordPicUrl"));
                }
            }
            u.f.put("status", "1");
            u.f.put("headImageAuthStatus", "2");
            defaults(u);
            users.put(u.id, u);
            nextUser = Math.max(nextUser, u.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) put(follows, pair(e, 0), pair(e, 1));
        for (JsonElement e : seed.getAsJsonArray("likes")) put(likes, pair(e, 0), pair(e, 1));
        for (JsonElement e : seed.getAsJsonArray("dynamics")) {
            JsonObject o = e.getAsJsonObject();
            List<String> pics = new ArrayList<>();
            for (JsonElement p : o.getAsJsonArray("pics")) pics.add(p.getAsString());
            Dyn d = newDyn(o.get("userId").getAsInt(), str(o, "title"), String.join(",", pics), str(o, "address"),
                    str(o, "addressCode"), str(o, "addressDetail"), o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble());
            d.created = now - o.get("hoursAgo").getAsLong() * HOUR;
            d.time = fmt(d.created, "yyyy-MM-dd HH:mm:ss");
            for (JsonElement l : o.getAsJsonArray("likedBy")) d.likers.add(l.getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            comment(users.get(o.get("userId").getAsInt()), dyns.get(o.get("publishId").getAsInt()),
                    o.has("replyTo") ? o.get("replyTo").getAsInt() : 0, str(o, "content"));
        }
        for (JsonElement e : seed.getAsJsonArray("events")) {
            Event ev = new Event();
            ev.o = e.getAsJsonObject();
            ev.count = ev.o.get("enrolled").getAsInt();
            ev.capacity = ev.o.get("capacity").getAsInt();
            ev.day = startOfDay(now) + ev.o.get("dayOffset").getAsLong() * DAY;
            events.add(ev);
        }
    }

    // ---------------------------------------------------------------- helpers

    long now() {
        // strictly increasing, so that "newest first" is well defined within one millisecond
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    static String resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException(name + " not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static int pair(JsonElement e, int i) {
        return e.getAsJsonArray().get(i).getAsInt();
    }

    static int toInt(Object v) {
        if (v == null) return 0;
        if (v instanceof Number) return ((Number) v).intValue();
        String s = String.valueOf(v).trim();
        if (s.isEmpty()) return 0;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return (int) Double.parseDouble(s);
        }
    }

    static double toDouble(Object v) {
        return v == null || String.valueOf(v).trim().isEmpty() ? 0 : Double.parseDouble(String.valueOf(v).trim());
    }

    static boolean toBool(Object v) {
        return v != null && ("true".equalsIgnoreCase(String.valueOf(v)) || "1".equals(String.valueOf(v)));
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(t);
    }

    static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> pick(Map<String, Object> v, String spec) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String item : spec.split(",")) {
            String type = "s";
            int c = item.indexOf(':');
            if (c > 0) {
                type = item.substring(c + 1);
                item = item.substring(0, c);
            }
            String key = item, src = item;
            int e = item.indexOf('=');
            if (e > 0) {
                key = item.substring(0, e);
                src = item.substring(e + 1);
            }
            Object x = v.get(src);
            boolean empty = x == null || String.valueOf(x).isEmpty();
            switch (type) {
                case "i": x = toInt(x); break;
                case "I": x = empty ? null : toInt(x); break;
                case "d": x = toDouble(x); break;
                case "b": x = toBool(x); break;
                case "B":
                    x = toBool(x);
                    o.put(Character.toLowerCase(key.charAt(2)) + key.substring(3), x);
                    break;
                default: x = x == null ? null : String.valueOf(x);
            }
            o.put(key, x);
        }
        return o;
    }

    static <T> List<T> page(List<T> all, Req r) {
        int num = Math.max(1, toInt(r.s("pageNum", r.s("pageNo", "1"))));
        int size = toInt(r.s("pageSize", "10"));
        if (size <= 0) size = 10;
        int from = Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean has(Map<Integer, Map<Integer, Long>> rel, int a, int b) {
        Map<Integer, Long> m = rel.get(a);
        return m != null && m.containsKey(b);
    }

    void put(Map<Integer, Map<Integer, Long>> rel, int a, int b) {
        Map<Integer, Long> m = rel.get(a);
        if (m == null) rel.put(a, m = new HashMap<>());
        if (!m.containsKey(b)) m.put(b, now());
    }

    static void del(Map<Integer, Map<Integer, Long>> rel, int a, int b) {
        Map<Integer, Long> m = rel.get(a);
        if (m != null) m.remove(b);
    }

    /** Users a has a relation to, newest first. */
    List<User> outOf(Map<Integer, Map<Integer, Long>> rel, int a) {
        Map<Integer, Long> m = rel.containsKey(a) ? rel.get(a) : Collections.<Integer, Long>emptyMap();
        return sortedUsers(m);
    }

    /** Users having a relation to b, newest first. */
    List<User> into(Map<Integer, Map<Integer, Long>> rel, int b) {
        Map<Integer, Long> m = new HashMap<>();
        for (Map.Entry<Integer, Map<Integer, Long>> e : rel.entrySet()) {
            if (e.getValue().containsKey(b)) m.put(e.getKey(), e.getValue().get(b));
        }
        return sortedUsers(m);
    }

    private List<User> sortedUsers(final Map<Integer, Long> m) {
        List<Integer> ids = new ArrayList<>(m.keySet());
        ids.sort((x, y) -> Long.compare(m.get(y), m.get(x)));
        List<User> out = new ArrayList<>();
        for (Integer id : ids) if (users.containsKey(id)) out.add(users.get(id));
        return out;
    }

    boolean blocked(User a, User b) {
        return has(blacks, a.id, b.id) || has(blacks, b.id, a.id);
    }

    boolean member(User u) {
        return u.memberUntil > System.currentTimeMillis();
    }

    static Integer age(User u) {
        String b = u.get("birthday");
        if (b == null) return u.get("age") == null ? null : toInt(u.get("age"));
        try {
            Calendar birth = Calendar.getInstance(), now = Calendar.getInstance();
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(b));
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) age--;
            return age;
        } catch (ParseException e) {
            return null;
        }
    }

    /** Everything known about u, with the relations seen from me (may be null). */
    Map<String, Object> view(User u, User me) {
        Map<String, Object> v = new HashMap<String, Object>(u.f);
        v.put("userId", u.id);
        v.put("age", age(u));
        v.put("isMember", member(u));
        v.put("memberExpiresDate", member(u) ? fmt(u.memberUntil, "yyyy-MM-dd") : null);
        v.put("userSig", u.sig);
        v.put("currencyValue", u.coins);
        v.put("gradAuthOk", "3".equals(u.f.get("graduationAuthStatus")));
        v.put("delFlag", false);
        for (Map.Entry<String, JsonElement> n : seed.getAsJsonObject("names").entrySet()) {
            v.put(n.getKey() + "Name", names(n.getValue().getAsJsonObject(), u.get(n.getKey())));
        }
        if (me != null) {
            boolean follow = has(follows, me.id, u.id), like = has(likes, me.id, u.id);
            v.put("currentUserIsFollow", follow);
            v.put("isFollow", follow);
            v.put("isMutualFollow", follow && has(follows, u.id, me.id));
            v.put("isLiked", like);
            v.put("isLike", like);
        }
        return v;
    }

    /** The display names of a code or a code range ("3-5"), from the app's lists in seed.json; unknown parts stay as they are. */
    static String names(JsonObject table, String codes) {
        if (codes == null) return null;
        List<String> out = new ArrayList<>();
        for (String c : codes.split("-")) out.add(table.has(c) ? table.get(c).getAsString() : c);
        return String.join("-", out);
    }

    Map<String, Object> out(User u, User me, String spec) {
        return pick(view(u, me), spec);
    }

    List<Map<String, Object>> outAll(List<User> list, User me, String spec) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : list) out.add(out(u, me, spec));
        return out;
    }

    User user(Object id) {
        User u = users.get(toInt(id));
        if (u == null) throw new Fail("500", "用户不存在");
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.f.get("userPhone").equals(phone)) return u;
        return null;
    }

    User byToken(String token) {
        long[] t = token == null ? null : tokens.get(token);
        if (t == null || t[1] < System.currentTimeMillis()) return null;
        return users.get((int) t[0]);
    }

    String newCode(String key) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(key, code);
        return code;
    }

    void checkCode(String key, String code) {
        if (code == null || !code.equals(codes.get(key))) throw new Fail("500", "验证码错误");
        codes.remove(key);
    }

    /** The part of a URL naming a stored file, or null. */
    String storedName(String url) {
        if (url == null) return null;
        int i = url.indexOf("/storage/");
        if (i < 0) return null;
        String name = url.substring(i + 9);
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        return files.containsKey(name) ? name : null;
    }

    boolean stored(String url) {
        return storedName(url) != null;
    }

    void defaults(User u) {
        String[] d = {"isAuth", "false", "graduationAuthStatus", "1", "headImageAuthStatus", "1", "setHideNearPublish", "false",
                "setAllowAuthComment", "false", "setSeePublishRange", "5", "userNo", String.valueOf(100000 + u.id)};
        for (int i = 0; i < d.length; i += 2) if (!u.f.containsKey(d[i])) u.f.put(d[i], d[i + 1]);
        if (u.sig == null) u.sig = UUID.randomUUID().toString().replace("-", "");
    }

    void putGoodLife(User u, int type, String content, String pic) {
        u.goodLife.put(type, map("recordContent", content, "recordPicUrl", pic,
                "recordTitle", type > 0 && type < GOOD_LIFE.length ? GOOD_LIFE[type] : "其他", "recordType", type, "userId", u.id));
    }

    void record(User u, String type, String name, String num) {
        u.records.add(0, map("consumeType", type, "consumeTypeName", name, "consumeNum", num, "remainTotal", u.coins,
                "createTime", fmt(now(), "yyyy-MM-dd HH:mm:ss")));
    }

    // ---------------------------------------------------------------- accounts

    Object sendCode(Req r) {
        String phone = r.s("userPhone", r.s("phone"));
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("500", "请输入正确的手机号码");
        // The verification code is only printed to the server's standard output and never sent as
        // a text message, so during testing it has to be read from the console.
        System.out.println("SMS code for " + phone + ": " + newCode("login:" + phone));
        return null;
    }

    Object login(Req r) {
        String phone = r.s("userPhone", r.s("phone"));
        checkCode("login:" + phone, r.s("verificationCode"));
        User u = byPhone(phone);
        if (u == null) {
            u = new User();
            u.id = nextUser++;
            u.f.put("userPhone", phone);
            u.f.put("status", "0");
            defaults(u);
            users.put(u.id, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        long expire = System.currentTimeMillis() + TOKEN_LIFE;
        tokens.put(token, new long[]{u.id, expire});
        recommended.remove(u.id);   // a login starts a new deck
        return map("jwtVO", map("token", token, "expireTime", expire), "userVO", out(u, u, USER_VO));
    }

    Object validateToken(Req r) {
        return map("isTokenValidate", true, "isViewPassLogin", false, "imUserSign", r.me.sig, "myInfo", out(r.me, r.me, MY_INFO));
    }

    Object addPersonInfo(Req r) {
        for (String k : REGISTRATION) if (r.s(k) != null) r.me.f.put(k, r.s(k));
        if (r.me.get("userName") == null || r.me.get("gender") == null) throw new Fail("500", "资料不完整");
        r.me.f.put("headImageAuthStatus", stored(r.me.get("headImageUrl")) ? "2" : "1");
        r.me.f.put("status", "1");
        return r.me.sig;
    }

    Object editMyInfo(Req r) {
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (EDITABLE.contains(e.getKey())) r.me.f.put(e.getKey(), e.getValue());
        }
        if (r.s("headImageUrl") != null) r.me.f.put("headImageAuthStatus", stored(r.s("headImageUrl")) ? "2" : "3");
        return null;
    }

    Object myMainPage(Req r) {
        User me = r.me;
        Map<String, Object> o = out(me, me, MINE);
        int publishes = 0;
        for (Dyn d : dyns.values()) if (d.userId == me.id) publishes++;
        o.put("isMySelf", true);
        o.put("publishNum", publishes);
        o.put("followNum", outOf(follows, me.id).size());
        o.put("fansNum", into(follows, me.id).size());
        o.put("likedNum", into(likes, me.id).size());
        return o;
    }

    Object userMainPage(Req r) {
        User u = users.get(toInt(r.s("toUserId", String.valueOf(r.me.id))));
        if (u == null || !"1".equals(u.f.get("status")) && u != r.me) return null;
        Map<String, Object> o = out(u, r.me, PERSON);
        List<Dyn> own = new ArrayList<>();
        for (Dyn d : dyns.values()) if (d.userId == u.id && visible(d, r.me)) own.add(0, d);
        o.put("publishCount", own.size());
        o.put("newestPublish", own.isEmpty() ? null : own.get(0).title);
        o.put("newestPublishUrl", own.isEmpty() ? new ArrayList<String>() : split(own.get(0).pics));
        o.put("schoolUserGoodLifeList", new ArrayList<>(u.goodLife.values()));
        List<Object> gifts = new ArrayList<>();
        for (Map.Entry<Integer, Integer> g : u.giftsGot.entrySet()) {
            JsonObject gift = gift(g.getKey());
            gifts.add(map("giftNum", g.getValue(), "giftPicUrl", str(gift, "giftPicUrl"), "giftValue", gift.get("giftValue").getAsInt(),
                    "textDes", str(gift, "textDes")));
        }
        o.put("achieveGiftList", gifts);
        return o;
    }

    Object logoutCode(Req r) {
        String phone = r.s("userPhone", r.s("phoneNumber"));
        if (phone == null || !phone.equals(r.me.f.get("userPhone"))) throw new Fail("500", "请输入本账号绑定的手机号码");
        System.out.println("SMS code for " + phone + ": " + newCode("logout:" + phone));
        return null;
    }

    Object logOut(Req r) {
        String phone = r.s("userPhone");
        if (phone == null || !phone.equals(r.me.f.get("userPhone"))) throw new Fail("500", "请输入本账号绑定的手机号码");
        checkCode("logout:" + phone, r.s("verificationCode"));
        int id = r.me.id;
        users.remove(id);
        tokens.values().removeIf(t -> t[0] == id);
        for (Map<Integer, Map<Integer, Long>> rel : Arrays.asList(follows, likes, blacks)) {
            rel.remove(id);
            for (Map<Integer, Long> m : rel.values()) m.remove(id);
        }
        dyns.values().removeIf(d -> d.userId == id);
        cmts.values().removeIf(c -> c.userId == id || !dyns.containsKey(c.publishId));
        notices.removeIf(n -> n.owner == id || n.actor == id);
        reports.add(mapS("logout", String.valueOf(id), "logoutReason", r.s("logoutReason"), "logoutOtherReason", r.s("logoutOtherReason")));
        return null;
    }

    static Map<String, String> mapS(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    Object updateLocation(Req r) {
        r.me.f.put("latitude", r.s("userLat", r.s("latitude", "0")));
        r.me.f.put("longitude", r.s("userLng", r.s("longitude", "0")));
        return null;
    }

    Object latestVersion(Req r) {
        return seed.getAsJsonObject("version");
    }

    // ---------------------------------------------------------------- certification

    Object graduation(Req r) {
        String url = r.s("graduationCertificateUrl");
        if (!stored(url)) throw new Fail("500", "毕业证书图片无效，请重新上传");
        r.me.f.put("graduationCertificateUrl", url);
        r.me.f.put("graduationAuthStatus", "2");
        return null;
    }

    Object idCard(Req r) {
        String url = r.s("idCardPicUrl");
        boolean ok = stored(url);
        if (ok) r.me.f.put("identityCardUrl", url);
        return map("resultStatus", ok, "idCardUrl", ok ? url : "身份证识别失败，请重新拍摄");
    }

    Object faceTest(Req r) {
        // Face detection here only checks that the URL names a file uploaded to this server; the
        // image itself is never examined.
        boolean ok = stored(r.s("picUrl"));
        return map("resultStatus", ok, "resultMsg", ok ? "检测通过" : "未检测到人脸，请重新上传");
    }

    Object faceContrast(Req r) {
        // Both pictures only need to be stored uploads. Nothing compares the two faces, so any
        // pair of uploaded files passes and sets isAuth.
        boolean ok = stored(r.s("urlA", r.s("idCardUrl"))) && stored(r.s("urlB", r.s("photoUrl")));
        if (ok) r.me.f.put("isAuth", "true");
        return ok;
    }

    // ---------------------------------------------------------------- matching

    /** Registered users other than me, of the other sex (any sex when mine is unknown), neither side blocking. */
    List<User> candidates(User me, String myGender) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u == me || !"1".equals(u.f.get("status")) || blocked(me, u)) continue;
            if (myGender != null && myGender.equals(u.get("gender"))) continue;
            out.add(u);
        }
        return out;
    }

    Object recommend(Req r) {
        List<User> list = new ArrayList<>();
        for (User u : candidates(r.me, r.s("gender", r.me.get("gender")))) {
            if (!has(likes, r.me.id, u.id) && !has(recommended, r.me.id, u.id)) list.add(u);
        }
        list = page(list, r);
        for (User u : list) put(recommended, r.me.id, u.id);   // each user is recommended once
        return outAll(list, r.me, HOME_USER);
    }

    static boolean inRange(Object value, String min, String max) {
        if (value == null || String.valueOf(value).isEmpty()) return min == null && max == null;
        double v = toDouble(value);
        return (min == null || v >= toDouble(min)) && (max == null || v <= toDouble(max));
    }

    Object search(Req r) {
        List<User> list = new ArrayList<>();
        for (User u : candidates(r.me, r.s("gender", r.me.get("gender")))) {
            if (!inRange(age(u), r.s("minAge"), r.s("maxAge")) || !inRange(u.get("height"), r.s("minHeight"), r.s("maxHeight"))
                    || !inRange(u.get("education"), r.s("minEducation"), r.s("maxEducation"))) continue;
            String pay = u.get("monthlyPaySection");
            if (pay != null && (r.s("minMonthlyPaySection") != null || r.s("maxMonthlyPaySection") != null)) {
                String[] ab = pay.split("-");
                double lo = toDouble(ab[0]), hi = toDouble(ab[ab.length - 1]);
                if (r.s("maxMonthlyPaySection") != null && lo > toDouble(r.s("maxMonthlyPaySection"))) continue;
                if (r.s("minMonthlyPaySection") != null && hi < toDouble(r.s("minMonthlyPaySection"))) continue;
            }
            String city = r.s("belongCityCode");
            if (city != null && !"000000".equals(city) && !city.equals(u.get("belongCityCode")) && !city.equals(u.get("belongProvinceCode"))) continue;
            boolean match = true;
            for (String k : new String[]{"carPurchase", "housingSituation", "industry", "marriageStatus", "position", "starSign",
                    "nativePlace", "graduatedSchoolType"}) {
                if (r.s(k) != null && !r.s(k).equals(u.get(k))) match = false;
            }
            int identity = toInt(r.s("identityStatus"));
            boolean real = u.flag("isAuth"), edu = "3".equals(u.get("graduationAuthStatus"));
            if (identity == 1 && !real || identity == 2 && !edu || identity == 3 && !(real && edu)) match = false;
            if (match) list.add(u);
        }
        return map("list", outAll(page(list, r), r.me, SEARCH));
    }

    /** Adds a like from me to u; returns the HomeBean. */
    Map<String, Object> like(User me, User u) {
        boolean can = true;
        String result = "已喜欢";
        if (!has(likes, me.id, u.id)) {
            int today = 0;
            long start = startOfDay(System.currentTimeMillis());
            Map<Integer, Long> mine = likes.get(me.id);
            if (mine != null) for (long t : mine.values()) if (t >= start) today++;
            if (!member(me) && today >= FREE_LIKES_PER_DAY) {
                can = false;
                result = "非会员每日可喜欢" + FREE_LIKES_PER_DAY + "人";
            } else {
                put(likes, me.id, u.id);
                result = "喜欢成功";
            }
        }
        return map("result", result, "toUserHeadImageUrl", u.get("headImageUrl"), "toUserName", u.get("userName"),
                "toUserPhone", u.get("userPhone"), "toUserLikedStatus", has(likes, me.id, u.id) && has(likes, u.id, me.id),
                "isCanLikeByIsMember", can);
    }

    Object clickLike(Req r) {
        User u = user(r.s("likedUserId", r.s("toUserId")));
        if (u == r.me) throw new Fail("500", "不能喜欢自己");
        return like(r.me, u);
    }

    Object addAndCancelLiked(Req r) {
        User u = user(r.s("likedUserId", r.s("toUserId")));
        if (r.b("isLiked")) {
            del(likes, r.me.id, u.id);
            return map("result", "已取消喜欢", "toUserHeadImageUrl", u.get("headImageUrl"), "toUserName", u.get("userName"),
                    "toUserPhone", u.get("userPhone"), "toUserLikedStatus", false, "isCanLikeByIsMember", true);
        }
        return like(r.me, u);
    }

    Object clickFollow(Req r) {
        User u = user(r.s("followedUserId", r.s("toUserId")));
        if (u == r.me) throw new Fail("500", "不能关注自己");
        if (r.b("isFollow")) del(follows, r.me.id, u.id);
        else put(follows, r.me.id, u.id);
        return null;
    }

    Object batchFollow(Req r) {
        String ids = r.s("toUserIds");
        if (ids == null) throw new Fail("500", "请选择要关注的用户");
        for (String id : ids.split("[,\\s]+")) {
            if (id.isEmpty()) continue;
            User u = user(id);
            if (u != r.me) put(follows, r.me.id, u.id);
        }
        return null;
    }

    Object followedList(Req r) {
        return map("list", outAll(page(outOf(follows, r.me.id), r), r.me, FOLLOW_FAN));
    }

    Object fansList(Req r) {
        return map("list", outAll(page(into(follows, r.me.id), r), r.me, FOLLOW_FAN));
    }

    Object likedList(Req r) {
        return map("list", outAll(page(outOf(likes, r.me.id), r), r.me, LIKE));
    }

    Object likeMeList(Req r) {
        return map("list", outAll(page(into(likes, r.me.id), r), r.me, LIKE));
    }

    Object labels(Req r) {
        Set<String> mine = new HashSet<>(split(r.me.get("label")));
        List<Object> out = new ArrayList<>();
        int id = 1, group = 1;
        for (JsonElement e : seed.getAsJsonArray("labels")) {
            JsonObject o = e.getAsJsonObject();
            List<Object> list = new ArrayList<>();
            int order = 1;
            for (JsonElement l : o.getAsJsonArray("list")) {
                list.add(map("labelId", id++, "labelType", String.valueOf(group), "content", l.getAsString(), "labelOrder", order++,
                        "isSelect", mine.contains(l.getAsString())));
            }
            out.add(map("title", str(o, "title"), "list", list));
            group++;
        }
        return out;
    }

    Object backgrounds(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("backgrounds")) {
            if (r.s("useType") == null || r.s("useType").equals(str(e.getAsJsonObject(), "useType"))) out.add(e);
        }
        return out;
    }

    // ---------------------------------------------------------------- dynamics

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    Dyn newDyn(int userId, String title, String pics, String address, String code, String detail, double lat, double lng) {
        Dyn d = new Dyn();
        d.id = nextDyn++;
        d.userId = userId;
        d.created = now();
        d.title = title;
        d.time = fmt(d.created, "yyyy-MM-dd HH:mm:ss");
        d.pics = pics;
        d.address = address;
        d.addressCode = code;
        d.addressDetail = detail;
        d.lat = lat;
        d.lng = lng;
        dyns.put(d.id, d);
        return d;
    }

    /** Whether me may see d in a list: author alive, no block either way, within the author's visible range. */
    boolean visible(Dyn d, User me) {
        User a = users.get(d.userId);
        if (a == null) return false;
        if (a == me) return true;
        if (blocked(a, me)) return false;
        int days;
        switch (a.f.get("setSeePublishRange")) {
            case "1": days = 180; break;
            case "2": days = 30; break;
            case "3": days = 7; break;
            case "4": days = 3; break;
            default: return true;
        }
        return d.created >= System.currentTimeMillis() - days * DAY;
    }

    int commentCount(Dyn d) {
        int n = 0;
        for (Cmt c : cmts.values()) if (c.publishId == d.id && c.parentId == 0) n++;
        return n;
    }

    Map<String, Object> dynOut(Dyn d, User me) {
        Map<String, Object> o = out(users.get(d.userId), me,
                "userId:i,headImageUrl,isAuth:b,isMember:b,isFollowToUser=isFollow:b,userName,graduationAuthStatus:i");
        o.put("publishId", d.id);
        o.put("isClickLiked", me != null && d.likers.contains(me.id));
        o.put("address", d.address);
        o.put("addressCode", d.addressCode);
        o.put("addressDetail", d.addressDetail);
        o.put("title", d.title);
        o.put("longitude", d.lng);
        o.put("latitude", d.lat);
        o.put("time", d.time);
        o.put("picImageUrl", d.pics);
        o.put("picImageUrlArray", split(d.pics));
        o.put("likesNum", d.likers.size());
        o.put("commentNum", commentCount(d));
        o.put("createTime", fmt(d.created, "yyyy-MM-dd HH:mm:ss"));
        return o;
    }

    List<Map<String, Object>> dynPage(List<Dyn> list, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Dyn d : page(list, r)) out.add(dynOut(d, r.me));
        return out;
    }

    List<Dyn> newestFirst() {
        List<Dyn> list = new ArrayList<>(dyns.values());
        list.sort((a, b) -> Long.compare(b.created, a.created));
        return list;
    }

    Dyn dyn(Object id) {
        Dyn d = dyns.get(toInt(id));
        if (d == null || !users.containsKey(d.userId)) throw new Fail("500", "动态不存在或已删除");
        return d;
    }

    Object publish(Req r) {
        if (r.s("picImageUrl") == null && r.s("title") == null) throw new Fail("500", "动态内容不能为空");
        Dyn d = newDyn(r.me.id, r.s("title", ""), r.s("picImageUrl", ""), r.s("address"), r.s("addressCode"), r.s("addressDetail"),
                toDouble(r.s("latitude")), toDouble(r.s("longitude")));
        if (r.s("time") != null) d.time = r.s("time");
        return null;
    }

    Object followFeed(Req r) {
        List<Dyn> list = new ArrayList<>();
        for (Dyn d : newestFirst()) {
            if ((d.userId == r.me.id || has(follows, r.me.id, d.userId)) && visible(d, r.me)) list.add(d);
        }
        List<Map<String, Object>> recommend = new ArrayList<>();
        if (outOf(follows, r.me.id).isEmpty()) {
            for (User u : candidates(r.me, r.me.get("gender"))) {
                if (recommend.size() == 9) break;
                Map<String, Object> o = out(u, r.me, RECOMMEND);
                o.put("isFollow", true);
                recommend.add(o);
            }
        }
        return map("allFollowPublish", dynPage(list, r), "recommendFollowUser", recommend);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        return 12742000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b));
    }

    Object nearFeed(Req r) {
        final double lat = toDouble(r.s("ang", r.s("latitude", r.me.get("latitude"))));
        final double lng = toDouble(r.s("lng", r.s("longitude", r.me.get("longitude"))));
        List<Dyn> list = new ArrayList<>();
        for (Dyn d : newestFirst()) {
            User a = users.get(d.userId);
            if (d.userId != r.me.id && visible(d, r.me) && !a.flag("setHideNearPublish")) list.add(d);
        }
        if (lat != 0 || lng != 0) {
            list.sort(Comparator.comparingDouble(
                    (Dyn d) -> d.lat == 0 && d.lng == 0 ? Double.MAX_VALUE : distance(lat, lng, d.lat, d.lng)));
        }
        return dynPage(list, r);
    }

    Object userFeed(Req r) {
        User u = users.get(toInt(r.s("toUserId", r.s("userId", String.valueOf(r.me.id)))));
        List<Dyn> list = new ArrayList<>();
        if (u != null) for (Dyn d : newestFirst()) if (d.userId == u.id && visible(d, r.me)) list.add(d);
        return dynPage(list, r);
    }

    Object dynById(Req r) {
        return dynOut(dyn(r.s("publishId")), r.me);
    }

    Object delDyn(Req r) {
        final Dyn d = dyn(r.s("publishId"));
        if (d.userId != r.me.id) throw new Fail("500", "只能删除自己的动态");
        dyns.remove(d.id);
        cmts.values().removeIf(c -> c.publishId == d.id);
        notices.removeIf(n -> n.publishId == d.id);
        return null;
    }

    void notice(int owner, User actor, int type, Dyn d, Cmt c) {
        if (owner == actor.id) return;
        Notice n = new Notice();
        n.owner = owner;
        n.actor = actor.id;
        n.type = type;
        n.publishId = d.id;
        n.commentId = c == null ? 0 : c.id;
        n.parentId = c == null ? 0 : c.parentId;
        n.content = c == null ? null : c.content;
        n.created = now();
        notices.add(n);
    }

    Object likeDyn(Req r) {
        Dyn d = dyn(r.s("publishId", r.s("publicId")));
        if (d.likers.remove(r.me.id)) return false;
        d.likers.add(r.me.id);
        notice(d.userId, r.me, 2, d, null);
        return true;
    }

    Cmt comment(User me, Dyn d, int parentId, String content) {
        if (content == null || content.trim().isEmpty()) throw new Fail("500", "评论内容不能为空");
        User author = users.get(d.userId);
        if (author != me && author.flag("setAllowAuthComment") && !me.flag("isAuth")) throw new Fail("500", "对方仅允许实名认证用户评论");
        Cmt parent = parentId == 0 ? null : cmts.get(parentId);
        if (parentId != 0 && (parent == null || parent.publishId != d.id)) throw new Fail("500", "评论不存在");
        Cmt c = new Cmt();
        c.id = nextCmt++;
        c.publishId = d.id;
        c.userId = me.id;
        c.parentId = parent == null ? 0 : parent.parentId == 0 ? parent.id : parent.parentId;
        c.content = content;
        c.created = now();
        cmts.put(c.id, c);
        notice(parent == null ? d.userId : parent.userId, me, 1, d, c);
        return c;
    }

    Map<String, Object> cmtOut(Cmt c, User me) {
        Map<String, Object> o = out(users.get(c.userId), me, ACTOR);
        o.put("commentId", c.id);
        o.put("publishId", c.publishId);
        o.put("commentContent", c.content);
        o.put("parentCommentId", c.parentId == 0 ? null : c.parentId);
        o.put("likesNum", c.likers.size());
        o.put("isZan", c.likers.contains(me.id));
        o.put("createTime", fmt(c.created, "yyyy-MM-dd HH:mm:ss"));
        if (c.parentId == 0) {
            List<Object> children = new ArrayList<>();
            for (Cmt k : cmts.values()) if (k.parentId == c.id && users.containsKey(k.userId)) children.add(cmtOut(k, me));
            o.put("children", children);
        }
        return o;
    }

    Object addComment(Req r) {
        Dyn d = dyn(r.s("publishId"));
        Cmt c = comment(r.me, d, toInt(r.s("parentCommentId")), r.s("commentContent"));
        return Collections.singletonList(cmtOut(c.parentId == 0 ? c : cmts.get(c.parentId), r.me));
    }

    Object comments(Req r) {
        Dyn d = dyn(r.s("publishId"));
        List<Cmt> list = new ArrayList<>();
        for (Cmt c : cmts.values()) if (c.publishId == d.id && c.parentId == 0 && users.containsKey(c.userId)) list.add(0, c);
        List<Object> out = new ArrayList<>();
        for (Cmt c : page(list, r)) out.add(cmtOut(c, r.me));
        return out;
    }

    Object likeComment(Req r) {
        Cmt c = cmts.get(toInt(r.s("commentId")));
        if (c == null) throw new Fail("500", "评论不存在");
        if (!c.likers.remove(r.me.id)) c.likers.add(r.me.id);
        return null;
    }

    List<Notice> myNotices(User me) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices) if (n.owner == me.id && users.containsKey(n.actor) && dyns.containsKey(n.publishId)) list.add(0, n);
        return list;
    }

    Object noticeList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Notice n : page(myNotices(r.me), r)) {
            Map<String, Object> o = out(users.get(n.actor), r.me, ACTOR);
            o.put("toUserId", n.actor);
            o.put("publishId", n.publishId);
            o.put("commentId", n.commentId);
            o.put("parentCommentId", n.parentId == 0 ? null : n.parentId);
            o.put("commentContent", n.content);
            o.put("createTime", fmt(n.created, "yyyy-MM-dd HH:mm:ss"));
            o.put("readFlag", n.read);
            o.put("type", n.type);
            o.put("picImageUrl", dyns.get(n.publishId).pics);
            o.put("children", new ArrayList<>());
            out.add(o);
            n.read = true;
        }
        return out;
    }

    Object noticeNum(Req r) {
        int unread = 0;
        String head = null;
        for (Notice n : myNotices(r.me)) {
            if (n.read) continue;
            if (unread++ == 0) head = users.get(n.actor).get("headImageUrl");
        }
        return map("noReadNum", unread, "latestUserHeadUrl", head);
    }

    Object goodLife(Req r) {
        int type = toInt(r.s("recordType"));
        if (type <= 0 || r.s("recordContent") == null || r.s("recordPicUrl") == null) throw new Fail("500", "请填写内容并上传图片");
        putGoodLife(r.me, type, r.s("recordContent"), r.s("recordPicUrl"));
        return null;
    }

    // ---------------------------------------------------------------- settings and safety

    Object settings(Req r) {
        return map("setHideNearPublish", r.me.flag("setHideNearPublish"), "setAllowAuthComment", r.me.flag("setAllowAuthComment"),
                "setSeePublishRange", r.me.f.get("setSeePublishRange"));
    }

    Object setting(Req r, String key, String param) {
        String v = r.s(param);
        if (v == null) throw new Fail("500", "参数错误");
        r.me.f.put(key, key.equals("setSeePublishRange") ? String.valueOf(toInt(v)) : String.valueOf(r.b(param)));
        return null;
    }

    Object suggest(Req r) {
        if (r.s("problemDescription") == null) throw new Fail("500", "请填写问题描述");
        Map<String, String> s = new LinkedHashMap<>(r.p);
        s.put("userId", String.valueOf(r.me.id));
        suggestions.add(s);
        return null;
    }

    Object report(Req r) {
        user(r.s("toUserId"));
        Map<String, String> s = new LinkedHashMap<>(r.p);
        s.put("userId", String.valueOf(r.me.id));
        reports.add(s);
        return null;
    }

    Object blackList(Req r) {
        List<Object> out = new ArrayList<>();
        for (User u : page(outOf(blacks, r.me.id), r)) {
            Map<String, Object> o = out(u, r.me, "toUserId=userId:i,userPhone,headImageUrl,toUserName=userName,"
                    + "graduationAuthStatus:i,isAuth:B,isMember:B,isDelFlag=delFlag:B");
            o.put("updateTime", fmt(blacks.get(r.me.id).get(u.id), "yyyy-MM-dd HH:mm:ss"));
            out.add(o);
        }
        return map("list", out);
    }

    Object addOrCancelBlack(Req r) {
        User u = user(r.s("toUserId"));
        boolean blocked = r.p.containsKey("isBlackStatus") ? r.b("isBlackStatus") : !r.b("constraint");
        if (blocked) del(blacks, r.me.id, u.id);
        else if (u != r.me) put(blacks, r.me.id, u.id);
        return null;
    }

    Object addBlack(Req r) {
        User u = user(r.s("toUserId"));
        if (u == r.me) throw new Fail("500", "不能拉黑自己");
        put(blacks, r.me.id, u.id);
        return null;
    }

    // ---------------------------------------------------------------- events

    Object eventFilters(Req r) {
        List<Object> cities = new ArrayList<>();
        cities.add(map("code", "", "name", "全部地点"));
        Set<String> seen = new HashSet<>();
        Set<String> dates = new TreeSet<>();
        for (Event e : events) {
            if (seen.add(str(e.o, "cityCode"))) cities.add(map("code", str(e.o, "cityCode"), "name", str(e.o, "cityName")));
            dates.add(fmt(e.day, "yyyy-MM-dd"));
        }
        List<String> dateList = new ArrayList<>();
        dateList.add("全部时间");
        dateList.addAll(dates);
        return map("city", cities, "dateList", dateList);
    }

    boolean past(Event e) {
        return e.day < startOfDay(System.currentTimeMillis());
    }

    String eventStatus(Event e, User me) {
        return past(e) ? "精彩瞬间" : e.users.contains(me.id) ? "已报名" : e.count >= e.capacity ? "已满员" : "立即报名";
    }

    Object events(Req r) {
        List<Event> list = new ArrayList<>();
        for (Event e : events) {
            if (r.s("belongCityCode") != null && !r.s("belongCityCode").equals(str(e.o, "cityCode"))) continue;
            if (r.s("activityDate") != null && !fmt(e.day, "yyyy-MM-dd").startsWith(r.s("activityDate"))) continue;
            list.add(e);
        }
        List<Object> out = new ArrayList<>();
        for (Event e : page(list, r)) {
            boolean can = "立即报名".equals(eventStatus(e, r.me));
            out.add(map("activityId", e.o.get("activityId").getAsInt(), "activityType", str(e.o, "activityType"),
                    "activityTitle", str(e.o, "activityTitle"), "activityPicUrl", str(e.o, "activityPicUrl"),
                    "activityTime", fmt(e.day, "yyyy-MM-dd"), "address", str(e.o, "address"), "activityUserNumber", e.count,
                    "activityStatus", eventStatus(e, r.me), "canEnter", can, "isCanEnter", can,
                    "activityShareLinks", str(e.o, "activityShareLinks")));
        }
        return map("list", out);
    }

    Object enter(Req r) {
        Event ev = null;
        for (Event e : events) if (e.o.get("activityId").getAsInt() == toInt(r.s("activityId"))) ev = e;
        if (ev == null) throw new Fail("500", "活动不存在");
        if (r.s("userName") == null || r.s("userPhone") == null || r.s("userEmail") == null) throw new Fail("500", "请填写完整的报名信息");
        String status = eventStatus(ev, r.me);
        if (!"立即报名".equals(status)) throw new Fail("500", "已报名".equals(status) ? "你已报名该活动" : "该活动" + status);
        ev.users.add(r.me.id);
        ev.count++;
        ev.signUps.add(mapS("userId", String.valueOf(r.me.id), "userName", r.s("userName"), "userPhone", r.s("userPhone"),
                "userEmail", r.s("userEmail")));
        return map("activityStatus", eventStatus(ev, r.me), "isCanEnter", false);
    }

    // ---------------------------------------------------------------- coins, gifts, membership

    JsonObject gift(int id) {
        for (JsonElement e : seed.getAsJsonArray("gifts")) if (e.getAsJsonObject().get("giftId").getAsInt() == id) return e.getAsJsonObject();
        throw new Fail("500", "礼物不存在");
    }

    JsonObject pack(String list, Object id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("packageId").getAsInt() == toInt(id)) return e.getAsJsonObject();
        }
        throw new Fail("500", "套餐不存在");
    }

    Object coinPackages(Req r) {
        return map("balance", r.me.coins, "packageList", seed.getAsJsonArray("currencyPackages"));
    }

    Object gifts(Req r) {
        return map("balance", r.me.coins, "currencyGift", seed.getAsJsonArray("gifts"));
    }

    Object consume(Req r) {
        User to = user(r.s("toUserId", r.s("beConsumedUserId")));
        if (to == r.me) throw new Fail("500", "不能给自己送礼物");
        JsonObject gift = gift(toInt(r.s("giftId")));
        int value = gift.get("giftValue").getAsInt();
        if (r.me.coins < value) return map("result", false, "isResult", false, "message", "星币余额不足，请先充值");
        r.me.coins -= value;
        to.coins += value;
        Integer got = to.giftsGot.get(gift.get("giftId").getAsInt());
        to.giftsGot.put(gift.get("giftId").getAsInt(), got == null ? 1 : got + 1);
        record(r.me, "1", "赠送" + str(gift, "textDes") + "给" + to.get("userName"), "-" + value);
        record(to, "3", "收到" + r.me.get("userName") + "的" + str(gift, "textDes"), "+" + value);
        return map("result", true, "isResult", true, "message", "礼物已送出");
    }

    Object records(Req r) {
        return map("list", page(r.me.records, r));
    }

    Object memberPackages(Req r) {
        int pairs = 0;
        for (Map.Entry<Integer, Map<Integer, Long>> e : likes.entrySet()) {
            for (Integer b : e.getValue().keySet()) if (has(likes, b, e.getKey())) pairs++;
        }
        return map("memberEffectEndDate", member(r.me) ? fmt(r.me.memberUntil, "yyyy-MM-dd") : null, "outSingleNum", pairs,
                "memberPackage", seed.getAsJsonArray("memberPackages"), "memberPrivilege", seed.getAsJsonArray("memberPrivileges"));
    }

    Object memberBanner(Req r) {
        return map("bannerList", seed.getAsJsonArray("banners"), "memberPackage", seed.getAsJsonArray("memberPackages"));
    }

    /** Creates an order that stays unpaid: nothing here credits coins or membership. */
    Object order(Req r, String productType) {
        JsonObject p = pack("2".equals(productType) ? "currencyPackages" : "memberPackages", r.s("packageId"));
        String amount = "2".equals(productType) ? p.get("actualValue").getAsString() : p.get("cost").getAsString();
        String orderNo = fmt(now(), "yyyyMMddHHmmss") + String.format("%04d", orders.size() + 1);
        orders.add(map("orderNo", orderNo, "userId", r.me.id, "productType", productType, "packageId", p.get("packageId").getAsInt(),
                "channelType", r.s("channelType", "2"), "amount", amount, "status", "unpaid"));
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // These payment fields only have the right shape. The sign is a Java string hash of the
        // order number and nonce, not a signature that WeChat Pay or Alipay would accept, so a
        // real payment SDK given these values cannot complete a payment.
        return map("orderNo", orderNo, "appId", "wx-engagement", "partnerId", "1000000001", "prepayId", "prepay" + orderNo,
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", Integer.toHexString((orderNo + nonce).hashCode()),
                "aliPayOrderStr", "out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject="
                        + ("2".equals(productType) ? "coin" : "vip") + "&product_code=QUICK_MSECURITY_PAY");
    }
}
