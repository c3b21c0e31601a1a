// Part of the back end's stand-in (stubs/server): search (auctions, followed users, history, hot words) and the
// social part's share contents (post, item with the place for a watermark, shop, special, live, personal card) and the
// official-account prompt.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Api.arr;
import static server.Api.follows;
import static server.Api.n;
import static server.Api.need;
import static server.Api.o;
import static server.Api.s;
import static server.Api.yuan;

final class SocialApi {
    private SocialApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        s.route("/b2b/auctionList/auctionSearch", r -> {
            remember(r, r.str("queryString"));
            List<JsonObject> items = AuctionApi.auctions(db, it -> s(it, "title").contains(r.str("queryString")));
            return r.page(AuctionApi.cards(db, r, AuctionApi.sorted(db, r, items)));
        });
        s.route("/b2b/home/search/follow", r -> {
            remember(r, r.str("searchName"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.where("follows", "userId", s(r.me(), "id"))) {
                JsonObject u = db.find("users", s(f, "toUserId"));
                if (u != null && s(u, "unick").contains(r.str("searchName"))) {
                    out.add(searchUser(db, u));
                }
            }
            return r.page(out);
        });
        s.route("/b2b/home/search/follow/recommend", r -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : db.t("users")) {
                if (!s(u, "id").equals(r.uid()) && !follows(db, r.uid(), "toUserId", s(u, "id"))) {
                    users.add(searchUser(db, u));
                }
            }
            return o("title", "没有找到相关用户", "subTitle", "看看这些商家", "users", users);
        });
        s.route("/b2b/home/hotSearch", r -> db.t("hotSearch"));
        s.route("/b2b/home/search/history", r -> arr(r.me(), "searchHistory"));
        s.route("/b2b/home/search/wipe", r -> {
            r.me().remove("searchHistory");
            return true;
        });
        s.route("/b2b/topic/hotTopicsForHomeSearch", r -> {
            List<JsonObject> topics = new ArrayList<>();
            db.t("topics").forEach(t -> topics.add(o("title", s(t, "title"), "topicUrl", s.base + "/wx-business-web/community/topic?topicId=" + s(t, "id"))));
            return o("hotTopics", topics, "moreTopicUrl", s.base + "/wx-business-web/community/hotList");
        });

        // share contents
        s.route("/b2b/share/get/share/content", r -> {
            JsonObject p = need(db.find("posts", r.str("contentId", r.str("videoId"))), "内容");
            JsonObject u = db.find("users", s(p, "userId"));
            String url = CommunityApi.detailUrl(s, s(p, "id"));
            JsonObject topic = db.find("topics", s(p, "topicId"));
            return o("title", s(p, "title"), "description", s(p, "description"), "coverURL", s(p, "coverURL"), "type", n(p, "type"), "purchase", n(p, "purchase"),
                    "userName", s(u, "unick"), "userNickname", s(u, "unick"), "userIcon", s(u, "avatar"), "certificationIcon", s(u, "certificationIcon"),
                    "shareUrl", url, "webPageUrl", url, "xcxImaUrl", s(p, "coverURL"), "wxImgUrl", s(p, "coverURL"),
                    "topic", topic == null ? null : o("topicId", s(topic, "id"), "title", s(topic, "title")));
        });
        s.route("/content/b2bVideo/addVideoShareNum", r -> {
            JsonObject p = need(db.find("posts", r.str("videoId")), "内容");
            p.addProperty("shareNum", n(p, "shareNum") + 1);
            return true;
        });
        s.route("/b2b/share/get/item", r -> {
            JsonObject it = need(db.find("items", r.str("itemId", r.str("shareItemId"))), "拍品");
            JsonObject u = db.find("users", s(it, "userId"));
            String url = s.base + "/mall-web/item/detail?itemId=" + s(it, "id");
            return o("itemTitle", s(it, "title"), "itemImage", s(it, "image"), "detailImages", arr(it, "images"), "description", s(it, "description"),
                    "video", s(it, "video"), "type", AuctionApi.goodsType(it), "auctionStatus", AuctionApi.status(db, it), "start", n(it, "start") / 1000, "last", n(it, "end") / 1000,
                    "startStr", AuctionApi.status(db, it) == 5 ? Api.date(n(it, "start")) : "", "lastStr", Api.date(n(it, "end")), "startPrice", yuan(n(it, "startPrice")),
                    "salePrice", yuan(AuctionApi.price(db, it)), "userName", s(u, "unick"), "unick", s(u, "unick"), "avatar", s(u, "avatar"),
                    "shareUrl", url, "shareShortUrl", url, "webPageUrl", url, "shopQrCode", s.base + "/img/qr.png", "posterSlogan", "长按识别小程序码",
                    "qrCodeCopy", "扫码查看拍品", "cardSlogan", s(it, "title"),
                    "qrCodeLocationVos", o("imageUrl", s(it, "image"), "width", 750,
                            "positionVOS", List.of(o("leftTop", o("x", 500, "y", 40), "rightTop", o("x", 710, "y", 40)))));
        });
        s.route("/b2b/share/get/shop", r -> {
            JsonObject shop = need(db.find("shops", r.str("shopId")), "店铺");
            JsonObject u = db.find("users", s(shop, "userId"));
            String url = s.base + "/mall-web/shop?shopId=" + s(shop, "id");
            return o("shopName", s(shop, "name"), "shopLogo", s(shop, "logo"), "userName", s(u, "unick"), "unick", s(u, "unick"), "avatar", s(u, "avatar"),
                    "randomCopy", s(shop, "description"), "userShareCopy", "快来看看" + s(shop, "name"), "shareUrl", url, "webPageUrl", url,
                    "shopQrCode", s.base + "/img/qr.png", "itemImage", s(shop, "logo"), "posterSlogan", "长按识别小程序码", "qrCodeCopy", "扫码进店");
        });
        s.route("/b2b/share/get/share/auction", r -> {
            JsonObject sp = need(db.find("specials", r.str("scene").substring(r.str("scene").indexOf(':') + 1)), "专场");
            String url = s.base + "/mall-web/special?detailId=" + s(sp, "id");
            return o("title", s(sp, "title"), "specialName", s(sp, "title"), "specialIntroduce", s(sp, "subtitle"), "imgUrl", s(sp, "image"),
                    "shareUrl", url, "webPageUrl", url, "xcxImaUrl", s(sp, "image"), "wxImgUrl", s(sp, "image"), "operatingHints", "分享给好友");
        });
        s.route("/b2b/guess/center/get/live/share", r -> {
            JsonObject room = need(db.find("liveRooms", r.str("roomId")), "直播间");
            JsonObject u = db.find("users", s(room, "userId"));
            return o("liveRoomId", s(room, "id"), "title", s(room, "roomName"), "name", s(room, "roomName"), "liveImage", s(room, "roomImg"),
                    "shareImage", s(room, "roomImg"), "unick", s(u, "unick"), "shareUserHeadImage", s(u, "avatar"), "qrCode", s.base + "/img/qr.png",
                    "jumpUrl", "zdwh://wwdz-b2b/live/home?roomId=" + s(room, "id"));
        });
        s.route("/b2b/config/share/url", r -> db.config.get("shareVideoUrl"));
        s.route("/b2b/home/subscription/alert", r -> o("isAlert", r.uid() != null && !Api.b(r.me(), "notAlert"),
                "subscriptionBaseVO", db.config.get("subscription")));
        s.route("/b2b/follow/not/alert", r -> {
            r.me().addProperty("notAlert", true);
            return true;
        });
    }

    static void remember(StubServer.Req r, String word) {
        if (r.uid() != null && !word.isEmpty()) {
            Api.toggle(r.me(), "searchHistory", word, true);
        }
    }

    static JsonObject searchUser(Store db, JsonObject u) {
        String id = s(u, "id");
        return o("userId", id, "nickName", s(u, "unick"), "avatar", s(u, "avatar"), "desc", s(u, "signature"),
                "certification", o("icon", s(u, "certificationIcon"), "desc", s(u, "certificationDesc")),
                "contentNum", String.valueOf(CommunityApi.byUser(db, id, false).size()), "fixedPriceContentNum", String.valueOf(CommunityApi.byUser(db, id, true).size()),
                "auctionItemNum", String.valueOf(AuctionApi.auctions(db, it -> id.equals(s(it, "userId"))).size()));
    }
}
