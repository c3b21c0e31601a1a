// Part of the back end's stand-in (stubs/server): the shared record helpers and the endpoints of the common layer
// and the start (config, resource slots, float layers, labels, marquee, publish entrances, shop checks, follows,
// medals and tasks, updates, uploads, logs, tracking, remote config, push ids).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.StubServer.Fail;

final class Api {
    private Api() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        JsonObject cfg = db.config;
        s.route("/b2b/config/common/jump", r -> cfg.get("jump"));
        s.route("/resource/page/resource/detail", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : r.arr("resourceIdList")) {
                out.addAll(db.where("resources", "resourceId", id.getAsString()));
            }
            return out;
        });
        s.route("/b2b/kunlunResources/auctionPromoteRankExplain", r -> cfg.get("rankExplain"));
        s.route("/facade/appconfig/getConfigData", r -> {
            JsonObject groups = new JsonObject();
            for (Map.Entry<String, JsonElement> g : cfg.getAsJsonObject("appConfig").entrySet()) {
                JsonArray beans = new JsonArray();
                g.getValue().getAsJsonObject().entrySet().forEach(kv -> beans.add(o("configKey", kv.getKey(), "configValue", kv.getValue().getAsString())));
                groups.add(g.getKey(), beans);
            }
            return groups;
        });
        s.route("/b2b/home/queryFloatingLayers", r -> db.where("floats", "type", r.str("type")));
        s.route("/b2b/fixedPrice/labels", r -> db.where("labels", "labelType", r.str("labelType")));
        s.route("/b2b/auctionList/horseRaceLamp", r -> {
            JsonArray lamps = new JsonArray();
            for (JsonObject bid : db.t("bids")) {
                JsonObject u = db.find("users", s(bid, "userId")), item = db.find("items", s(bid, "itemId"));
                if (u != null && item != null && lamps.size() < 10) {
                    lamps.add(o("baseUserVO", o("headImage", s(u, "avatar"), "userId", s(u, "id"), "userName", s(u, "unick")),
                            "orderHorseVO", o("itemId", s(item, "id"), "itemName", s(item, "title"), "orderMoney", yuan(n(bid, "price")),
                                    "orderMoneyY", yuan(n(bid, "price")))));
                }
            }
            return o("horseRaceLampInnerVOList", lamps);
        });
        s.route("/b2b/home/publishV2", r -> db.t("publishEntrances"));
        s.route("/shop/smallProgramCenter/checkShopValidOnApp", r -> shopCheck(r.me(), false));
        s.route("/b2b/home/shopGuide", r -> shopCheck(r.me(), true));
        s.route("/b2b/home/closeShopGuide", r -> {
            r.me().addProperty("shopGuideClosed", true);
            return true;
        });
        s.route("/b2b/tag/item/server/list", r -> db.t("services"));
        s.route("/activity/appDistribution/checkVersionV2", r -> cfg.get("version"));
        s.route("/b2b/version/check", r -> cfg.get("version"));
        s.route("/activity/update/regulatePatch", r -> db.where("patches", "version", r.str("version")).stream().findFirst().orElse(null));
        s.route("/delivery/appDelivery/click", r -> db.add("deliveries", r.p) != null);
        s.route("/idportal/idRelation/saveUuidRelationB2b", r -> db.add("pushRelations", r.p) != null);
        s.route("/idportal/idRelation/delRelationB2b", r -> db.t("pushRelations").removeIf(x -> r.str("clientId").equals(s(x, "clientId"))));
        s.route("/log/api/logcenter/batchUploadLog", r -> db.add("trackLogs", o("data", r.str("data"))) != null);
        s.route("/log/api/logcenter/uploadSignLogV2", r -> db.add("trackLogs", o("data", new String(Base64.getDecoder().decode(r.str("data"))), "signed", true)) != null);
        s.route("/live/sys/uploadLog", r -> s(db.add("logs", o("userId", r.uid(), "url", r.str("url"))), "id"));
        s.route("/b2b/home/actionGuide", r -> db.find("actionGuides", r.str("id")));

        // follows of users, shops and circles
        s.route("/b2b/follow/unified", r -> follow(db, r.me(), r.p.has("shopId") ? "shopId" : "toUserId", r.str(r.p.has("shopId") ? "shopId" : "toUserId"), r.bool("followTag")));
        s.route("/b2b/follow/query", r -> r.uid() != null && follows(db, r.uid(), r.p.has("shopId") ? "shopId" : "toUserId", r.str(r.p.has("shopId") ? "shopId" : "toUserId")));
        s.route("/b2b/follow/unified/batch", r -> {
            JsonObject me = r.me();
            JsonArray ids = r.arr("userIds");
            if (ids.size() == 0) {
                for (String id : r.str("userIds").split(",")) {
                    ids.add(id.trim());
                }
            }
            ids.forEach(id -> follow(db, me, "toUserId", id.getAsString(), true));
            return true;
        });
        s.route("/b2b/recommend/follow/user/list", r -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : db.t("users")) {
                if (!s(u, "id").equals(r.uid()) && (r.uid() == null || !follows(db, r.uid(), "toUserId", s(u, "id")))) {
                    users.add(o("userId", s(u, "id"), "unick", s(u, "unick"), "avatar", s(u, "avatar"),
                            "certificationIcon", s(u, "certificationIcon"), "certificationDesc", s(u, "certificationDesc")));
                }
            }
            // a batch of pageSize from the offset in code; the code of the batch after the last starts over
            int from = (int) Math.min(r.num("code", 0), users.size()), to = (int) Math.min(from + r.num("pageSize", users.size()), users.size());
            return o("code", String.valueOf(to < users.size() ? to : 0), "title", "为你推荐", "subTitle", "关注后可以在这里看到他们的动态", "buttonText", "一键关注", "users", users.subList(from, to));
        });

        // medals and tasks: a task event lights the medal of that task once and queues its popup
        s.route("/b2b/task/center/add/event", r -> task(db, r.me(), r.str("taskId")));
        s.route("/b2b/task/center/trigger/event", r -> {
            JsonObject me = r.me();
            String taskId = "first_" + r.str("taskType");
            boolean done = has(me, "tasks", taskId);
            arr(me, "tasks").add(taskId);
            return o("taskId", taskId, "isComplete", done, "popImage", done ? null : cfg.get("firstLoginPopImage"), "popUrl", cfg.get("firstLoginPopUrl"));
        });
        s.route("/b2b/medal/popupMedal", r -> {
            JsonObject me = r.me();
            JsonArray pending = arr(me, "medalPopups");
            for (int i = 0; i < pending.size(); i++) {
                JsonObject m = medal(db, me, pending.get(i).getAsString());
                if (r.str("taskId").isEmpty() || r.str("taskId").equals(s(db.find("medals", pending.get(i).getAsString()), "taskId"))) {
                    pending.remove(i);
                    return o("medalVO", m, "wearStatus", m.get("wearStatus"), "buttonVO", cfg.get("medalButtons"));
                }
            }
            return null;
        });
        s.route("/b2b/medal/wearOrTakeOff", r -> {
            JsonObject me = r.me();
            boolean wear = r.num("wearType", 1) == 1;
            if (!has(me, "medals", r.str("medalId"))) {
                throw new Fail(StubServer.REFUSED, "尚未点亮该徽章");
            }
            me.addProperty("wornMedal", wear ? r.str("medalId") : "");
            return o("wearSuccess", true, "message", wear ? "佩戴成功" : "已取下");
        });

        // uploads: multipart files, base64 images and the QiNiu form upload all land in the server's file store
        StubServer.Handler upload = r -> {
            String url = store(s, r.upload == null ? null : r.upload.fileName, r.upload == null ? null : r.upload.file);
            return raw(o("code", StubServer.OK, "success", true, "message", "成功", "result", url, "data", url));
        };
        s.route("/media/image/put", upload);
        s.route("/media/image/putVideo", upload);
        s.route("/media/image/putLog", upload);
        s.route("/media/image/putStr", r -> {
            String url = store(s, "image.png", Base64.getDecoder().decode(r.str("image").replaceFirst("^data:[^,]*,", "")));
            return raw(o("code", StubServer.OK, "success", true, "message", "成功", "result", url, "data", url));
        });
        s.route("/ctmedia/token/qiniu/getUploadImageToken", r -> upToken(s(db.add("uploadTokens", o("userId", r.uid(), "kind", "image")), "id")));
        s.route("/ctmedia/token/qiniu/getUploadVideoToken", r -> upToken(s(db.add("uploadTokens", o("userId", r.uid(), "kind", "video")), "id")));
        s.route("/", r -> {
            if (r.upload == null || db.find("uploadTokens", r.upload.fields.getOrDefault("token", "").split(":")[0]) == null) {
                return raw(o("error", "invalid upload token"));
            }
            String url = store(s, r.upload.fields.getOrDefault("key", r.upload.fileName), r.upload.file);
            // QiNiu answers with the object key and the file's QiNiu etag; here the key is a full
            // download URL and the hash is a name-based UUID of the bytes.
            return raw(o("key", url, "hash", UUID.nameUUIDFromBytes(r.upload.file).toString()));
        });

        AccountApi.register(s);
        CommunityApi.register(s);
        AuctionApi.register(s);
        PersonalApi.register(s);
        SocialApi.register(s);
        ImLiveApi.register(s);
        MessageApi.register(s);
    }

    // ---- record helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    /** An object from key, value pairs (values: JsonElement, String, Number, Boolean, collections of JsonElement, null). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            ((Iterable<?>) v).forEach(x -> a.add(el(x)));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** A copy of the record with its own id under the name the model uses, plus extra pairs. */
    static JsonObject view(JsonObject rec, String idName, Object... kv) {
        JsonObject o = rec.deepCopy();
        o.add(idName, rec.get("id"));
        o(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** The record's array field, created when missing. */
    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static boolean has(JsonObject o, String k, String v) {
        return arr(o, k).contains(new JsonPrimitive(v));
    }

    static void toggle(JsonObject o, String k, String v, boolean on) {
        arr(o, k).remove(new JsonPrimitive(v));
        if (on) {
            arr(o, k).add(v);
        }
    }

    /** Fen to yuan text: 12000 -> "120", 12050 -> "120.5". */
    static String yuan(long fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.valueOf(fen / 100.0);
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** The envelope as given (for endpoints whose reply isn't the usual {code, data} envelope). */
    static JsonObject raw(JsonObject envelope) {
        return o("__raw", envelope);
    }

    static <T> T need(T v, String what) {
        if (v == null) {
            throw new Fail(StubServer.REFUSED, what + "不存在");
        }
        return v;
    }

    static String store(StubServer s, String name, byte[] data) {
        if (data == null) {
            throw new Fail(StubServer.REFUSED, "未收到文件");
        }
        String file = s.db.newId() + "_" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        s.files.put(file, data);
        StubServer.log("stored upload " + file + " (" + data.length + " bytes)");
        return s.base + "/files/" + file;
    }

    /** A QiNiu upload token as the SDK reads it (id:sign:policy, the policy naming a bucket and a deadline); the id names the record. */
    static String upToken(String id) {
        String policy = "{\"scope\":\"media\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // A real QiNiu token joins the access key, an HMAC-SHA1 signature of the encoded policy,
        // and the policy; here the key part is the record id and the signature is a fixed word.
        return id + ":stub:" + Base64.getUrlEncoder().encodeToString(policy.getBytes());
    }

    static boolean follows(Store db, String uid, String kind, String target) {
        for (JsonObject f : db.where("follows", "userId", uid)) {
            if (target != null && target.equals(s(f, kind))) {
                return true;
            }
        }
        return false;
    }

    static boolean follow(Store db, JsonObject me, String kind, String target, boolean on) {
        need("toUserId".equals(kind) ? db.find("users", target) : db.find("shopId".equals(kind) ? "shops" : "circles", target), "关注对象");
        if (on && s(me, "id").equals(target)) {
            throw new Fail(StubServer.REFUSED, "不能关注自己");
        }
        db.t("follows").removeIf(f -> s(me, "id").equals(s(f, "userId")) && target.equals(s(f, kind)));
        if (on) {
            db.add("follows", o("userId", s(me, "id"), kind, target));
        }
        return true;
    }

    static int countFollows(Store db, String kind, String target) {
        int c = 0;
        for (JsonObject f : db.t("follows")) {
            c += target != null && target.equals(s(f, kind)) ? 1 : 0;
        }
        return c;
    }

    static JsonObject shopCheck(JsonObject me, boolean guide) {
        boolean opened = s(me, "shopId") != null;
        return o("shopOpened", opened, "canDirectlyOpen", !opened, "needInvite", false, "needTiedCard", me.get("bankCard") == null,
                "popupGuide", guide && opened && !b(me, "shopGuideClosed"), "message", opened ? "" : "您还未开通店铺");
    }

    static JsonObject medal(Store db, JsonObject user, String medalId) {
        JsonObject m = db.find("medals", medalId);
        boolean lit = has(user, "medals", medalId);
        return o("medalId", medalId, "medalName", s(m, "medalName"), "medalIcon", s(m, "medalIcon"), "cornerIcon", s(m, "cornerIcon"),
                "taskDesc", s(m, "taskDesc"), "lightStatus", lit, "lightProcess", lit ? "1/1" : "0/1",
                "wearStatus", medalId.equals(s(user, "wornMedal")), "lightTime", lit ? s(user, "medalTime" + medalId) : "");
    }

    static JsonArray medals(Store db, JsonObject user) {
        JsonArray a = new JsonArray();
        arr(user, "medals").forEach(id -> a.add(medal(db, user, id.getAsString())));
        return a;
    }

    /** A task event: lights (once) every medal whose task it is and queues its popup; answers the first such medal. */
    static JsonObject task(Store db, JsonObject me, String taskId) {
        JsonObject lit = null;
        for (JsonObject m : db.where("medals", "taskId", taskId)) {
            if (!has(me, "medals", s(m, "id"))) {
                arr(me, "medals").add(s(m, "id"));
                arr(me, "medalPopups").add(s(m, "id"));
                me.addProperty("medalTime" + s(m, "id"), date(System.currentTimeMillis()));
                lit = lit != null ? lit : o("medalVO", medal(db, me, s(m, "id")), "wearStatus", false, "buttonVO", db.config.get("medalButtons"));
            }
        }
        db.add("taskEvents", o("userId", s(me, "id"), "taskId", taskId));
        return lit;
    }

    static JsonObject user(Store db, String id) {
        return db.find("users", id);
    }

    static void paid(Store db, String payId) {
        JsonObject pay = need(db.find("payOrders", payId), "支付单");
        pay.addProperty("paid", true);
        if ("earnest".equals(s(pay, "kind"))) {
            db.add("deposits", o("userId", s(pay, "userId"), "itemId", s(pay, "itemId"), "money", n(pay, "money")));
        }
    }
}
