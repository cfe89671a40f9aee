/*
 * Stand-in for the Tencent IM service (the server the IM SDK talks to), as the backend stand-in's im/ part:
 * C2C messages with server-wide sequence numbers, per-user conversations (unread counts, read marks, pins,
 * deletion), IM black lists and profiles built from the backend's users. Identifier = the user's phone.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Fail;

final class Im {

    static final class Msg {
        String msgID, sender, receiver, elemType, text, data;
        long timestamp, seq;
    }

    static final class Conv {
        boolean pinned;
        long readSeq, clearedSeq;
    }

    final Store store;
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, Map<String, Conv>> convs = new HashMap<>();
    final Map<String, Set<String>> blacks = new HashMap<>();
    final Set<String> online = new LinkedHashSet<>();
    long seq;

    Im(Store store) {
        this.store = store;
    }

    static String s(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : null;
    }

    static long l(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsLong() : 0;
    }

    static String need(JsonObject b, String k) {
        String v = s(b, k);
        if (v == null || v.isEmpty()) throw new Fail("500", k + " is required");
        return v;
    }

    Conv conv(String owner, String peer) {
        Map<String, Conv> m = convs.get(owner);
        if (m == null) convs.put(owner, m = new HashMap<>());
        Conv c = m.get(peer);
        if (c == null) m.put(peer, c = new Conv());
        return c;
    }

    Set<String> blackList(String owner) {
        Set<String> s = blacks.get(owner);
        if (s == null) blacks.put(owner, s = new LinkedHashSet<>());
        return s;
    }

    static boolean between(Msg m, String a, String b) {
        return m.sender.equals(a) && m.receiver.equals(b) || m.sender.equals(b) && m.receiver.equals(a);
    }

    /** The conversation's messages that owner still sees, oldest first. */
    List<Msg> visible(String owner, String peer) {
        long cleared = conv(owner, peer).clearedSeq;
        List<Msg> out = new ArrayList<>();
        for (Msg m : msgs) if (m.seq > cleared && between(m, owner, peer)) out.add(m);
        return out;
    }

    Object handle(String op, JsonObject b) {
        String id = s(b, "identifier");
        switch (op) {
            case "login": {
                Store.User u = store.byPhone(need(b, "identifier"));
                // The userSig is only compared for equality with the one stored for that user, so
                // here it never expires and is not verified as a signature, unlike Tencent IM,
                // which checks a userSig against the app's secret key and its expiry time.
                if (u == null || !u.sig.equals(s(b, "userSig"))) throw new Fail("6206", "userSig is invalid or expired");
                online.add(id);
                return null;
            }
            case "logout":
                online.remove(id);
                return null;
            case "send": {
                Msg m = new Msg();
                m.sender = need(b, "sender");
                m.receiver = need(b, "receiver");
                if (blackList(m.receiver).contains(m.sender)) throw new Fail("20007", "the receiver has blacklisted the sender");
                m.elemType = s(b, "elemType") == null ? "text" : s(b, "elemType");
                m.text = s(b, "text");
                m.data = s(b, "data");
                m.seq = ++seq;
                m.msgID = "msg-" + m.seq;
                m.timestamp = System.currentTimeMillis() / 1000;
                msgs.add(m);
                return m;
            }
            case "pull": {
                long after = l(b, "afterSeq");
                List<Msg> out = new ArrayList<>();
                for (Msg m : msgs) if (m.seq > after && m.receiver.equals(need(b, "identifier"))) out.add(m);
                return out;
            }
            case "history": {
                List<Msg> all = visible(need(b, "identifier"), need(b, "peer"));
                long before = l(b, "beforeSeq");
                int count = b.has("count") ? b.get("count").getAsInt() : 20;
                List<Msg> out = new ArrayList<>();
                for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                    if (before == 0 || all.get(i).seq < before) out.add(all.get(i));
                }
                return out;
            }
            case "conversations": {
                need(b, "identifier");
                Set<String> peers = new LinkedHashSet<>();
                for (Msg m : msgs) if (m.sender.equals(id) || m.receiver.equals(id)) peers.add(m.sender.equals(id) ? m.receiver : m.sender);
                if (convs.containsKey(id)) for (Map.Entry<String, Conv> e : convs.get(id).entrySet()) if (e.getValue().pinned) peers.add(e.getKey());
                List<Map<String, Object>> out = new ArrayList<>();
                for (String peer : peers) {
                    Conv c = conv(id, peer);
                    List<Msg> seen = visible(id, peer);
                    if (seen.isEmpty() && !c.pinned) continue;
                    int unread = 0;
                    for (Msg m : seen) if (m.sender.equals(peer) && m.seq > c.readSeq) unread++;
                    out.add(Store.map("peer", peer, "lastMessage", seen.isEmpty() ? null : seen.get(seen.size() - 1),
                            "unreadCount", unread, "pinned", c.pinned));
                }
                out.sort((x, y) -> {
                    if (!x.get("pinned").equals(y.get("pinned"))) return (Boolean) x.get("pinned") ? -1 : 1;
                    return Long.compare(lastSeq(y), lastSeq(x));
                });
                return out;
            }
            case "markRead":
                conv(need(b, "identifier"), need(b, "peer")).readSeq = seq;
                return null;
            case "deleteConversation": {
                Conv c = conv(need(b, "identifier"), need(b, "peer"));
                c.clearedSeq = seq;
                c.readSeq = seq;
                c.pinned = false;
                return null;
            }
            case "pin":
                conv(need(b, "identifier"), need(b, "peer")).pinned = b.has("pinned") && b.get("pinned").getAsBoolean();
                return null;
            case "blacklist/add":
            case "blacklist/delete":
                if (b.has("peers")) {
                    for (JsonElement p : b.getAsJsonArray("peers")) {
                        if (op.endsWith("add")) blackList(need(b, "identifier")).add(p.getAsString());
                        else blackList(need(b, "identifier")).remove(p.getAsString());
                    }
                }
                return null;
            case "blacklist/get":
                return new ArrayList<>(blackList(need(b, "identifier")));
            case "profiles": {
                List<Map<String, Object>> out = new ArrayList<>();
                if (b.has("identifiers")) {
                    for (JsonElement e : b.getAsJsonArray("identifiers")) {
                        Store.User u = store.byPhone(e.getAsString());
                        if (u == null) continue;
                        out.add(Store.map("identifier", e.getAsString(), "nickName", u.get("userName"), "faceUrl", u.get("headImageUrl"),
                                "gender", "1".equals(u.get("gender")) ? 1 : "2".equals(u.get("gender")) ? 2 : 0,
                                "birthday", Store.age(u) == null ? 0L : (long) Store.age(u),
                                "location", u.get("belongCity"), "language", Store.toInt(u.get("height")),
                                "selfSignature", u.get("loveViewpoint") != null ? u.get("loveViewpoint") : u.get("personalIntroduction"),
                                "customInfo", Store.map("userId", String.valueOf(u.id), "isAuth", String.valueOf(u.flag("isAuth")))));
                    }
                }
                return out;
            }
            default:
                throw new Fail("404", "unknown IM operation " + op);
        }
    }

    static long lastSeq(Map<String, Object> conv) {
        Msg m = (Msg) conv.get("lastMessage");
        return m == null ? 0 : m.seq;
    }
}
