// Part of the back end's stand-in (stubs/server): the IM side that the IM SDK's stand-in (stubs/com/tencent/imsdk)
// calls: sessions (a newer login of the same user kicks the older one), sending C2C and group messages (text, image,
// video, file), chat history, what arrived since a message id (but what the asking session sent), and profiles. Order and want messages (written by
// sendOrder / sendWant) go out as the app's custom cards (2253 order, 2251 want).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.Api.n;
import static server.Api.need;
import static server.Api.o;
import static server.Api.s;
import static server.Api.yuan;

final class MessageApi {
    /** user id -> its IM session (the newest login). */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    private MessageApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        s.route("*/imLogin", r -> {
            String session = db.newId();
            SESSIONS.put(s(r.me(), "id"), session);
            long seq = 0;
            for (JsonObject m : db.t("messages")) {
                seq = Math.max(seq, Long.parseLong(s(m, "id")));
            }
            return o("session", session, "seq", seq);
        });
        s.route("*/imSync", r -> {
            String uid = s(r.me(), "id");
            if (!r.str("session").equals(SESSIONS.get(uid))) {
                return o("kicked", true);
            }
            List<String> groups = new ArrayList<>();
            r.arr("groups").forEach(g -> groups.add(g.getAsString()));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject m : db.t("messages")) {
                // to the user or its groups, or the user's own from elsewhere (another device, the back end's cards)
                boolean mine = uid.equals(s(m, "toUserId")) || groups.contains(s(m, "groupId")) || uid.equals(s(m, "fromUserId"));
                if (mine && !r.str("session").equals(s(m, "session")) && Long.parseLong(s(m, "id")) > r.num("since", 0)) {
                    out.add(im(s, m));
                }
            }
            Collections.reverse(out);
            return o("kicked", false, "messages", out);
        });
        s.route("*/imUsers", r -> {
            List<JsonObject> out = new ArrayList<>();
            r.arr("ids").forEach(id -> {
                JsonObject u = db.find("users", id.getAsString());
                if (u != null) {
                    out.add(o("userId", s(u, "id"), "unick", s(u, "unick"), "avatar", s(u, "avatar")));
                }
            });
            return out;
        });
        s.route("*/sendMessage", r -> {
            String from = s(r.me(), "id"), type = r.str("type", "text");
            JsonObject m;
            if (!r.str("groupId").isEmpty()) {
                m = ImLiveApi.send(db, from, "", type, r.str("text"), null);
                m.addProperty("groupId", r.str("groupId"));
            } else {
                m = ImLiveApi.send(db, from, s(need(db.find("users", r.str("toUserId")), "用户"), "id"), type, r.str("text"), null);
            }
            if (!r.str("image").isEmpty()) {
                m.addProperty("image", Api.store(s, "im." + type, Base64.getDecoder().decode(r.str("image"))));
            }
            m.addProperty("session", r.str("session"));
            return im(s, m);
        });
        s.route("*/messageList", r -> {
            String uid = s(r.me(), "id"), other = r.str("toUserId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : newestFirst(db)) {
                if (uid.equals(s(m, "fromUserId")) && other.equals(s(m, "toUserId")) || other.equals(s(m, "fromUserId")) && uid.equals(s(m, "toUserId"))) {
                    out.add(im(s, m));
                }
            }
            return r.page(out);
        });
    }

    static List<JsonObject> newestFirst(Store db) {
        List<JsonObject> all = new ArrayList<>(db.t("messages"));
        all.sort(Comparator.comparingLong(m -> -n(m, "time")));
        return all;
    }

    /** A message as the IM stand-in reads it: the record with its sender's nickname and face, and order / want cards. */
    static JsonObject im(StubServer s, JsonObject m) {
        JsonObject out = m.deepCopy();
        JsonObject u = s.db.find("users", s(m, "fromUserId"));
        out.addProperty("nick", s(u, "unick"));
        out.addProperty("face", s(u, "avatar"));
        JsonObject ext = m.has("ext") && m.get("ext").isJsonObject() ? m.getAsJsonObject("ext") : new JsonObject();
        if ("order".equals(s(m, "type"))) {
            JsonObject pay = s.db.find("payOrders", s(ext, "orderId"));
            out.addProperty("custom", o("type", "2253", "imPreviewText", s(m, "text"), "body", o("orderId", s(pay, "id"), "orderPrefix", "订单号：",
                    "itemName", s(pay, "title"), "itemImage", s(pay, "image"), "price", yuan(n(pay, "money")), "buyerId", s(pay, "userId"),
                    "sellerId", s(pay, "sellerId"), "jumpUrl", s.base + "/h5/order/pay?payId=" + s(pay, "id"),
                    "sellerJumpUrl", s.base + "/h5/order/detail?payId=" + s(pay, "id"))).toString());
        } else if ("want".equals(s(m, "type"))) {
            JsonObject p = s.db.find("posts", s(ext, "contentId"));
            out.addProperty("custom", o("type", "2251", "imPreviewText", s(m, "text"), "body", o("contentId", s(p, "id"), "title", s(p, "title"),
                    "desc", s(p, "description"), "image", s(p, "coverURL"), "buyoutPriceStr", yuan(n(p, "buyoutPrice")),
                    "bargaining", n(p, "bargaining"), "toUserId", s(m, "toUserId"))).toString());
        }
        return out;
    }
}
