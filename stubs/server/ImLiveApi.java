// Part of the back end's stand-in (stubs/server): the message part (IMessageService: system-message header, chat
// read marks, the chat's recent item, order / want / buy cards; plus the C2C conversation list for the IM
// stand-in) and the live part (ILiveService: rooms, chat history, pushing). These endpoints answer any path that
// ends in the method's name ("*/name").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.StubServer.Fail;
import server.StubServer.Req;

import static server.Api.arr;
import static server.Api.b;
import static server.Api.n;
import static server.Api.need;
import static server.Api.o;
import static server.Api.s;
import static server.Api.yuan;

final class ImLiveApi {
    private ImLiveApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        s.route("*/conversationList", r -> {
            String uid = s(r.me(), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cat : db.t("messageCategories")) {
                List<JsonObject> msgs = db.where("systemMessages", "category", s(cat, "id"));
                msgs.removeIf(m -> !uid.equals(s(m, "userId")));
                msgs.sort(Comparator.comparingLong(m -> -n(m, "time")));
                int unread = (int) msgs.stream().filter(m -> !b(m, "read")).count();
                out.add(o("name", s(cat, "name"), "image", s(cat, "image"), "jumpUrl", s(cat, "jumpUrl"), "num", unread,
                        "lastRemind", msgs.isEmpty() ? s(cat, "empty") : s(msgs.get(0), "text"), "time", msgs.isEmpty() ? "" : Api.date(n(msgs.get(0), "time"))));
            }
            return out;
        });
        s.route("*/markRead", r -> {
            String uid = s(r.me(), "id"), other = r.str("toUserId");
            for (JsonObject m : db.t("messages")) {
                if (uid.equals(s(m, "toUserId")) && (other.isEmpty() || other.equals(s(m, "fromUserId")))) {
                    m.addProperty("read", true);
                }
            }
            db.t("systemMessages").forEach(m -> m.addProperty("read", other.isEmpty() && uid.equals(s(m, "userId")) || b(m, "read")));
            return true;
        });
        s.route("*/recently", r -> {
            String uid = s(r.me(), "id"), other = r.str("fromIdUrl");
            for (JsonObject w : db.t("wants")) {
                // the other user's want of my item (the chat's seller side)
                boolean between = uid.equals(s(w, "receiveId")) && other.equals(s(w, "fromId"));
                JsonObject p = db.find("posts", s(w, "bizId"));
                if (between && p != null) {
                    return o("id", s(w, "id"), "bizId", s(p, "id"), "bizType", "content", "fromId", s(w, "fromId"), "receiveId", s(w, "receiveId"),
                            "title", s(p, "title"), "description", s(p, "description"), "image", s(p, "coverURL"), "bargaining", n(p, "bargaining"),
                            "buyOutPrice", yuan(n(p, "buyoutPrice")), "buyoutPriceStr", yuan(n(p, "buyoutPrice")), "wantTimes", String.valueOf(n(p, "wantNum")));
                }
            }
            return null;
        });
        s.route("*/sendWant", r -> {
            JsonObject me = r.me();
            JsonObject p = need(db.find("posts", r.str("contentId")), "内容");
            String to = r.str("toUserId", s(p, "userId"));
            p.addProperty("wantNum", n(p, "wantNum") + 1);
            db.add("wants", o("fromId", s(me, "id"), "receiveId", to, "bizId", s(p, "id")));
            send(db, s(me, "id"), to, "want", "我想要：" + s(p, "title"), o("contentId", s(p, "id")));
            return o("sendResult", true);
        });
        s.route("*/sendOrder", r -> {
            JsonObject me = r.me();
            String to = r.str("toUserIdUrl");
            need(db.find("users", to), "用户");
            long price = Math.round(r.num("price", 0));
            if (r.str("itemName").isEmpty() || price <= 0) {
                throw new Fail(StubServer.REFUSED, "请填写商品名称和价格");
            }
            JsonObject pay = db.add("payOrders", o("kind", "order", "userId", to, "sellerId", s(me, "id"), "money", price, "title", r.str("itemName"),
                    "image", r.str("itemImage"), "contentId", r.str("contentId"), "serviceId", r.str("serviceId"), "paid", false));
            send(db, s(me, "id"), to, "order", "[订单] " + r.str("itemName") + " ¥" + yuan(price), o("orderId", s(pay, "id")));
            return true;
        });
        s.route("*/buyOrder", r -> {
            JsonObject me = r.me();
            JsonObject p = need(db.find("posts", r.str("contentId")), "内容");
            if (n(p, "purchase") != 1 || n(p, "sellOut") == 1) {
                throw new Fail(StubServer.REFUSED, "该作品暂不可购买");
            }
            JsonObject pay = db.add("payOrders", o("kind", "order", "userId", s(me, "id"), "sellerId", r.str("sellerIdUrl", s(p, "userId")),
                    "money", n(p, "buyoutPrice"), "title", s(p, "title"), "contentId", s(p, "id"), "paid", false));
            return o("orderId", s(pay, "id"), "jumpUrl", "zdwh://wwdz-b2b/order/pay?payId=" + s(pay, "id"));
        });
        s.route("/b2b/order/status/is/pay", r -> b(need(db.find("payOrders", r.str("orderId")), "订单"), "paid") ? 1 : 0);
        s.route("*/imConversations", r -> {
            String uid = s(r.me(), "id");
            List<String> seen = new ArrayList<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : MessageApi.newestFirst(db)) {
                String other = uid.equals(s(m, "fromUserId")) ? s(m, "toUserId") : uid.equals(s(m, "toUserId")) ? s(m, "fromUserId") : null;
                if (other != null && !seen.contains(other)) {
                    seen.add(other);
                    JsonObject u = db.find("users", other);
                    long unread = db.t("messages").stream().filter(x -> other.equals(s(x, "fromUserId")) && uid.equals(s(x, "toUserId")) && !b(x, "read")).count();
                    out.add(o("userId", other, "unick", s(u, "unick"), "avatar", s(u, "avatar"), "lastMessage", s(m, "text"), "time", n(m, "time"), "unread", unread));
                }
            }
            return r.page(out);
        });

        // live rooms
        s.route("*/intoRoom", r -> {
            JsonObject room = room(db, r);
            room.addProperty("watch", n(room, "watch") + 1);
            room.addProperty("totalWatch", n(room, "totalWatch") + 1);
            return true;
        });
        s.route("*/getBaseInfo", r -> live(room(db, r)));
        s.route("*/getLatestChat", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (com.google.gson.JsonElement e : arr(room(db, r), "chats")) {
                JsonObject c = e.getAsJsonObject();
                out.add(o("unick", s(db.find("users", s(c, "userId")), "unick"), "msg", s(c, "msg")));
            }
            return out;
        });
        s.route("*/getBaseInfoForAnchor", r -> live(anchorRoom(db, r)));
        StubServer.Handler push = r -> {
            JsonObject room = anchorRoom(db, r);
            room.addProperty("liveStatus", 1);
            return live(room);
        };
        s.route("*/doPush", push);
        s.route("*/doPushRefresh", push);
        s.route("*/clearTheScreen", r -> {
            anchorRoom(db, r).add("chats", new JsonArray());
            return o("flag", true, "msg", "已清屏");
        });
        s.route("*/closeLiveRoom", r -> {
            JsonObject room = anchorRoom(db, r);
            room.addProperty("liveStatus", 3);
            room.addProperty("watch", 0);
            return o("flag", true, "msg", "直播已结束");
        });
    }

    static JsonObject send(Store db, String from, String to, String type, String text, JsonObject ext) {
        if (text == null || text.trim().isEmpty()) {
            throw new Fail(StubServer.REFUSED, "消息不能为空");
        }
        return db.add("messages", o("fromUserId", from, "toUserId", to, "type", type, "text", text, "ext", ext, "read", false));
    }

    static JsonObject room(Store db, Req r) {
        return need(db.find("liveRooms", r.str("roomId")), "直播间");
    }

    static JsonObject anchorRoom(Store db, Req r) {
        JsonObject room = r.p.has("roomId") ? room(db, r) : db.where("liveRooms", "userId", s(r.me(), "id")).stream().findFirst().orElse(null);
        if (room == null || !s(room, "userId").equals(s(r.me(), "id"))) {
            throw new Fail(StubServer.REFUSED, "您还没有直播间");
        }
        return room;
    }

    static JsonObject live(JsonObject room) {
        return o("roomId", s(room, "id"), "roomName", s(room, "roomName"), "roomImg", s(room, "roomImg"), "shareImg", s(room, "roomImg"),
                "liveTheme", s(room, "liveTheme"), "liveStatus", n(room, "liveStatus"), "imGroupId", s(room, "imGroupId"),
                "playUrl", s(room, "playUrl"), "pushUrl", s(room, "pushUrl"), "previewTime", Api.date(n(room, "start")),
                "immediateWatchNum", String.valueOf(n(room, "watch")), "totalWatchNum", String.valueOf(n(room, "totalWatch")),
                "watchNumStr", n(room, "totalWatch") + "人看过");
    }
}
