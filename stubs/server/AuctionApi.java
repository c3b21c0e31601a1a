// Part of the back end's stand-in (stubs/server): auctions and shops (product part): the auction lists, detail,
// bid records, the bid panel and bids (a bid below the next price is refused), reminders, deposits (earnest money),
// specials and shop pages (a shop's items by kind and title words). Items are type 1 (auction) or 2 (fixed price), sent as the
// app's goods types (3, 0); times in views are in seconds.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.StubServer.Fail;
import server.StubServer.Req;

import static server.Api.arr;
import static server.Api.follows;
import static server.Api.has;
import static server.Api.n;
import static server.Api.need;
import static server.Api.o;
import static server.Api.s;
import static server.Api.yuan;

final class AuctionApi {
    private AuctionApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        s.route("/b2b/kunlunItem/special/auction/data", r -> {
            JsonObject sp = db.t("specials").isEmpty() ? null : db.t("specials").get(0);
            return sp == null ? null : o("detailId", s(sp, "id"), "title", s(sp, "title"), "subtitle", s(sp, "subtitle"), "isShowSpecialInfo", true,
                    "seeMoreText", "查看更多", "specialItemVOList", cards(db, r, db.where("items", "specialId", s(sp, "id"))));
        });
        s.route("/b2b/auctionList/homeAuctionList", r -> r.page(cards(db, r, sorted(db, r, auctions(db, it -> {
            JsonObject label = db.where("labels", "detailId", r.str("detailId")).stream().findFirst().orElse(null);
            return label == null || Api.b(label, "isDefault") || r.str("detailId").equals(s(it, "labelId"));
        })))));
        s.route("/b2b/auctionList/homeFollowList", r -> {
            String uid = s(r.me(), "id");
            return r.page(cards(db, r, sorted(db, r, auctions(db, it -> follows(db, uid, "shopId", s(it, "shopId")) || follows(db, uid, "toUserId", s(it, "userId"))))));
        });
        s.route("/b2b/auctionList/userAuctionList", r -> r.page(cards(db, r, sorted(db, r, auctions(db, it -> r.str("userId").equals(s(it, "userId")))))));
        s.route("/b2b/kunlunItem/personal/auction/list", r -> r.page(cards(db, r, sorted(db, r, auctions(db, it -> r.str("userId").equals(s(it, "userId")))))));
        s.route("/b2b/home/auctionTab", r -> r.page(cards(db, r, sorted(db, r, auctions(db, it -> r.str("specialId").isEmpty() || r.str("specialId").equals(s(it, "specialId")))))));
        s.route("/b2b/home/pageRecommend", r -> r.page(cards(db, r, auctions(db, it -> s(it, "title").contains(r.str("queryString"))))));
        s.route("/b2b/home/pageFollowItems", r -> {
            String uid = s(r.me(), "id");
            return r.page(cards(db, r, auctions(db, it -> follows(db, uid, "shopId", s(it, "shopId")))));
        });
        s.route("/item/cloudItem/cloudItemSearch", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : db.t("items")) {
                if (s(it, "title").contains(r.str("queryString")) && (r.str("shopId").isEmpty() || r.str("shopId").equals(s(it, "shopId")))) {
                    out.add(o("itemId", s(it, "id"), "title", s(it, "title"), "image", s(it, "image"), "price", yuan(price(db, it))));
                }
            }
            return r.page(out);
        });
        s.route("/b2b/kunlunItem/auction/detail/Info", r -> {
            JsonObject it = need(db.find("items", r.str("itemId")), "拍品");
            it.addProperty("pv", n(it, "pv") + 1);
            return detail(s, r, it);
        });
        s.route("/b2b/kunlunItem/queryFollMyItemByItemId", r -> detail(s, r, need(db.find("items", r.str("itemId")), "拍品")));
        s.route("/b2b/auctionList/auctionDetailBottom", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : cards(db, r, auctions(db, it -> !r.str("currentItemId").equals(s(it, "id"))
                    && (r.str("ownerUserId").isEmpty() || r.str("ownerUserId").equals(s(it, "userId")))))) {
                out.add(o("listShowType", 1, "itemVO", c));
            }
            return r.page(out);
        });
        s.route("/trade/auction/queryAuctionRecord", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> bids = bids(db, r.str("itemId"));
            for (JsonObject b : bids) {
                JsonObject u = db.find("users", s(b, "userId"));
                out.add(o("recordId", s(b, "id"), "userId", s(b, "userId"), "uname", s(u, "unick"), "headImg", s(u, "avatar"),
                        "level", s(u, "level"), "userLevel", s(u, "level"), "levelName", "Lv" + s(u, "level"), "price", yuan(n(b, "price")),
                        "created", n(b, "time") / 1000, "maxFlag", out.isEmpty() ? 1 : 0, "isBlack", false));
            }
            return r.page(out);
        });
        s.route("/trade/auction/getAuctionShouldpriceV2", r -> {
            JsonObject it = need(db.find("items", r.str("itemId")), "拍品");
            long next = nextPrice(db, it), step = Math.max(100, n(it, "markupRange"));
            JsonArray prices = new JsonArray();
            for (int i = 0; i < 3; i++) {
                long p = next + i * step;
                prices.add(o("price", p, "priceStr", yuan(p), "text", i == 0 ? "当前可出价" : "", "cappedPriceFlag", 0, "noticeText", ""));
            }
            boolean first = bids(db, s(it, "id")).isEmpty();
            return o("lastPrice", price(db, it), "lastPriceStr", yuan(price(db, it)), "startPriceFlag", first, "otherPriceFlag", true,
                    "firstAuctionText", first ? "起拍价 ¥" + yuan(n(it, "startPrice")) : "", "shouldPrices", prices);
        });
        s.route("/trade/auction/doOffer", r -> {
            JsonObject me = r.me();
            JsonObject it = need(db.find("items", r.str("itemId")), "拍品");
            long price = r.num("price", 0), next = nextPrice(db, it);
            if (status(db, it) != 1) {
                throw new Fail(StubServer.REFUSED, status(db, it) == 5 ? "拍品尚未开拍" : "拍卖已结束");
            }
            if (s(me, "id").equals(s(it, "userId"))) {
                throw new Fail(StubServer.REFUSED, "不能对自己的拍品出价");
            }
            if (price < next) {
                throw new Fail(StubServer.REFUSED, "出价不能低于¥" + yuan(next));
            }
            if (n(it, "deposit") > 0 && !deposited(db, s(me, "id"), s(it, "id"))) {
                JsonObject pay = earnestOrder(db, me, it);
                return o("state", 2, "orderId", s(pay, "id"), "uaranteePrice", n(it, "deposit"), "uaranteePriceStr", yuan(n(it, "deposit")),
                        "showWindowText", "参与竞拍需缴纳保证金¥" + yuan(n(it, "deposit")) + "，未中拍将全额退还");
            }
            JsonObject bid = db.add("bids", o("itemId", s(it, "id"), "userId", s(me, "id"), "price", price));
            return o("state", 1, "orderId", s(bid, "id"), "showWindowText", "出价成功");
        });
        s.route("/order/earn/addEarnest", r -> {
            JsonObject me = r.me();
            JsonObject pay = db.find("payOrders", r.str("orderId"));
            return s(pay != null ? pay : earnestOrder(db, me, need(db.find("items", r.str("itemId")), "拍品")), "id");
        });
        s.route("/trade/auction/setAuctionRemind", r -> {
            JsonObject it = need(db.find("items", r.str("itemId")), "拍品");
            Api.toggle(it, "reminds", s(r.me(), "id"), true);
            return true;
        });
        // the page of the order the request names (a pay order, a bill's order) or of the item the user won or buys:
        // the cashier while it is unpaid, else the order's page
        s.route("/b2b/config/order/route", r -> {
            JsonObject me = r.me();
            JsonObject pay = db.find("payOrders", r.str("orderId"));
            if (pay == null && db.where("bills", "orderNo", r.str("orderId")).stream().noneMatch(b -> s(me, "id").equals(s(b, "userId")))) {
                JsonObject it = need(db.find("items", r.str("itemId")), "订单");
                List<JsonObject> bids = bids(db, s(it, "id"));
                if (n(it, "type") == 1 && (status(db, it) != 2 || !s(bids.get(0), "userId").equals(s(me, "id")))) {
                    throw new Fail(StubServer.REFUSED, "订单不存在");
                }
                pay = payOrder(db, me, it, "order", price(db, it), s(it, "title"));
            }
            return pay != null && !Api.b(pay, "paid") ? "zdwh://wwdz-b2b/order/pay?payId=" + s(pay, "id")
                    : s.base + "/mall-web/order/detail?orderId=" + (pay != null ? s(pay, "id") : r.str("orderId"));
        });
        s.route("/b2b/kunlunItem/special/auction/info", r -> {
            JsonObject sp = need(db.find("specials", r.str("detailId")), "专场");
            List<JsonObject> items = db.where("items", "specialId", s(sp, "id"));
            int bidCount = 0, mine = 0;
            for (JsonObject it : items) {
                bidCount += bids(db, s(it, "id")).size();
                for (JsonObject b : bids(db, s(it, "id"))) {
                    mine += s(b, "userId").equals(r.uid()) ? 1 : 0;
                }
            }
            return o("specialInfoVO", o("detailId", s(sp, "id"), "title", s(sp, "title"), "subtitle", s(sp, "subtitle"),
                            "specialImage", o("url", s(sp, "image"), "width", 750, "height", 300)),
                    "specialCountVO", o("auctionNum", String.valueOf(items.size()), "auctionCount", String.valueOf(bidCount), "myAuctionNum", String.valueOf(mine),
                            "specialPv", String.valueOf(n(sp, "pv")), "countUnitVOList", List.of(o("title", "拍品", "count", String.valueOf(items.size()), "unit", "件"),
                                    o("title", "出价", "count", String.valueOf(bidCount), "unit", "次"))));
        });

        // shop pages
        s.route("/shop/smallProgramCenter/smallProgramShopFirstPage", r -> {
            JsonObject shop = need(db.find("shops", r.str("shopId")), "店铺");
            return o("shopId", s(shop, "id"), "userId", s(shop, "userId"), "shopName", s(shop, "name"), "description", s(shop, "description"),
                    "logo", s(shop, "logo"), "newUp", String.valueOf(db.where("items", "shopId", s(shop, "id")).size()),
                    "popularity", String.valueOf(Api.countFollows(db, "shopId", s(shop, "id"))), "myShop", s(shop, "userId").equals(r.uid()));
        });
        s.route("/b2b/kunlunItem/queryb2bItemFilter", r -> o("filterObjectVOS", List.of(o("title", "类型", "filed", "type", "listObjectVOS",
                List.of(o("name", "全部", "value", "0"), o("name", "拍卖", "value", "1"), o("name", "一口价", "value", "2"))))));
        s.route("/b2b/kunlunItem/searchFollMyItem", r -> {
            List<JsonObject> out = new ArrayList<>();
            long type = r.num("type", 0);
            for (JsonObject it : sorted(db, r, db.where("items", "shopId", r.str("shopId")))) {
                if ((type == 0 || n(it, "type") == type) && !s(it, "id").equals(r.str("excudeItemId")) && s(it, "title").contains(r.str("queryString"))) {
                    out.add(detail(s, r, it));
                }
            }
            return r.page(out);
        });
    }

    interface Filter {
        boolean test(JsonObject item);
    }

    static List<JsonObject> auctions(Store db, Filter f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : db.t("items")) {
            if (n(it, "type") == 1 && f.test(it)) {
                out.add(it);
            }
        }
        return out;
    }

    /** Ordered by the request's tab/orderBy: 1 ending first, 5 newest start, 3 price high to low, 4 low to high; else running first. */
    static List<JsonObject> sorted(Store db, Req r, List<JsonObject> items) {
        long by = r.num(r.p.has("orderBy") ? "orderBy" : "tab", 0);
        Comparator<JsonObject> c = by == 1 ? Comparator.comparingLong(it -> status(db, it) == 1 ? n(it, "end") : Long.MAX_VALUE)
                : by == 5 ? Comparator.comparingLong(it -> -n(it, "start"))
                : by == 3 ? Comparator.comparingLong(it -> -n(it, "startPrice"))
                : by == 4 ? Comparator.comparingLong(it -> n(it, "startPrice"))
                : Comparator.comparingInt(it -> status(db, it) == 1 ? 0 : status(db, it) == 5 ? 1 : 2);
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(c);
        return out;
    }

    /** The app's goods type of an item (its GoodsType): 3 auction, 0 fixed price. */
    static int goodsType(JsonObject it) {
        return n(it, "type") == 1 ? 3 : 0;
    }

    /** 5 not started, 1 running, 2 ended with a bid, 3 ended without (passed). */
    static int status(Store db, JsonObject it) {
        long now = System.currentTimeMillis();
        return now < n(it, "start") ? 5 : now <= n(it, "end") ? 1 : bids(db, s(it, "id")).isEmpty() ? 3 : 2;
    }

    static List<JsonObject> bids(Store db, String itemId) {
        List<JsonObject> out = db.where("bids", "itemId", itemId);
        out.sort(Comparator.comparingLong(b -> -n(b, "price")));
        return out;
    }

    /** The current price: the highest bid, else the start price (fen). */
    static long price(Store db, JsonObject it) {
        List<JsonObject> bids = bids(db, s(it, "id"));
        return n(it, "type") == 2 ? n(it, "salePrice") : bids.isEmpty() ? n(it, "startPrice") : n(bids.get(0), "price");
    }

    /** The lowest acceptable bid: the start price for the first bid, else the current price plus the markup. */
    static long nextPrice(Store db, JsonObject it) {
        return bids(db, s(it, "id")).isEmpty() ? n(it, "startPrice") : price(db, it) + Math.max(100, n(it, "markupRange"));
    }

    static boolean deposited(Store db, String uid, String itemId) {
        for (JsonObject d : db.where("deposits", "userId", uid)) {
            if (itemId.equals(s(d, "itemId"))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject earnestOrder(Store db, JsonObject me, JsonObject it) {
        return payOrder(db, me, it, "earnest", n(it, "deposit"), "保证金-" + s(it, "title"));
    }

    /** The user's pay order of this kind for the item, made once. */
    static JsonObject payOrder(Store db, JsonObject me, JsonObject it, String kind, long money, String title) {
        for (JsonObject p : db.where("payOrders", "userId", s(me, "id"))) {
            if (kind.equals(s(p, "kind")) && s(it, "id").equals(s(p, "itemId"))) {
                return p;
            }
        }
        return db.add("payOrders", o("kind", kind, "userId", s(me, "id"), "sellerId", s(it, "userId"), "itemId", s(it, "id"), "money", money,
                "title", title, "paid", false));
    }

    /** Items as AuctionRecommendModel cards. */
    static List<JsonObject> cards(Store db, Req r, List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject it : items) {
            JsonObject u = db.find("users", s(it, "userId"));
            out.add(o("itemId", s(it, "id"), "title", s(it, "title"), "image", s(it, "image"), "detailImages", arr(it, "images"), "video", s(it, "video"),
                    "itemType", goodsType(it), "shopId", s(it, "shopId"), "userId", s(it, "userId"), "username", s(u, "unick"), "avatar", s(u, "avatar"),
                    "auctionCount", bids(db, s(it, "id")).size(), "auctionStatus", status(db, it), "start", n(it, "start") / 1000, "last", n(it, "end") / 1000,
                    "nowTime", now, "startPrice", yuan(n(it, "startPrice")), "maxPrice", yuan(price(db, it)), "markupRange", yuan(n(it, "markupRange")),
                    "markupRangeStr", yuan(n(it, "markupRange")), "pvNum", String.valueOf(n(it, "pv")), "saleCount", String.valueOf(n(it, "saleCount"))));
        }
        return out;
    }

    /** An item as the detail's RecommendModel (item, shop, seller, latest bids, the reader's reminder, follow and win state). */
    static JsonObject detail(StubServer s, Req r, JsonObject it) {
        Store db = s.db;
        JsonObject u = db.find("users", s(it, "userId")), shop = db.find("shops", s(it, "shopId"));
        String uid = r.uid();
        List<JsonObject> bids = bids(db, s(it, "id"));
        boolean won = status(db, it) == 2 && !bids.isEmpty() && s(bids.get(0), "userId").equals(uid);
        long now = System.currentTimeMillis();
        JsonObject item = o("itemId", s(it, "id"), "title", s(it, "title"), "description", s(it, "description"), "image", s(it, "image"),
                "topImages", arr(it, "images"), "detailImages", arr(it, "images"), "video", s(it, "video"), "type", goodsType(it),
                "shopId", s(it, "shopId"), "userId", s(it, "userId"), "auctionStatus", status(db, it), "auctionCount", bids.size(),
                "start", n(it, "start") / 1000, "last", n(it, "end") / 1000, "nowTime", now / 1000, "lastMillTime", n(it, "end"), "nowMillTime", now,
                "startPrice", yuan(n(it, "startPrice")), "maxPrice", yuan(price(db, it)), "price", yuan(price(db, it)), "salePrice", yuan(n(it, "salePrice")),
                "markupRange", n(it, "markupRange") / 100, "markupRangeStr", yuan(n(it, "markupRange")),
                "uaranteePrice", n(it, "deposit") / 100, "uaranteePriceStr", yuan(n(it, "deposit")), "stock", n(it, "type") == 2 ? 1 : 0,
                "auctionRemind", uid != null && has(it, "reminds", uid), "myItem", s(it, "userId").equals(uid), "hitFlag", won ? 1 : 0,
                "orderStatus", 0, "pv", String.valueOf(n(it, "pv")), "itemPv", String.valueOf(n(it, "pv")), "browseVolume", n(it, "pv"),
                "showCountDown", status(db, it) == 1 || status(db, it) == 5, "services", arr(it, "services"), "tags", arr(it, "tags"),
                "shareItemId", s(it, "id"), "shareImage", s(it, "image"), "shareDesc", s(it, "title"),
                "h5Link", s.base + "/mall-web/item/detail?itemId=" + s(it, "id"));
        JsonArray records = new JsonArray();
        for (JsonObject b : bids.subList(0, Math.min(3, bids.size()))) {
            JsonObject bu = db.find("users", s(b, "userId"));
            records.add(o("recordId", s(b, "id"), "userId", s(bu, "id"), "uname", s(bu, "unick"), "headImg", s(bu, "avatar"),
                    "price", yuan(n(b, "price")), "created", n(b, "time") / 1000, "maxFlag", records.size() == 0 ? 1 : 0));
        }
        return o("itemVO", item, "tradeAuctionVO", o("count", bids.size(), "price", yuan(price(db, it))), "auctionRecordVOList", records,
                "shopVO", shop == null ? null : o("shopId", s(shop, "id"), "userId", s(shop, "userId"), "name", s(shop, "name"), "logo", s(shop, "logo"),
                        "description", s(shop, "description"), "shopScore", s(shop, "score"), "followers", Api.countFollows(db, "shopId", s(shop, "id")),
                        "guarantee", n(it, "deposit") > 0 ? 1 : 0, "isAuthentication", 1),
                "personalBaseVO", o("userId", s(u, "id"), "unick", s(u, "unick"), "avatar", s(u, "avatar"), "certificationIcon", s(u, "certificationIcon"),
                        "myshelf", s(u, "id").equals(uid), "followed", follows(db, uid, "toUserId", s(u, "id"))),
                "medalVOList", Api.medals(db, u), "curCountDownTime", (status(db, it) == 5 ? n(it, "start") : n(it, "end")) - now,
                "shopUrl", "zdwh://wwdz-b2b/index/shopHome?shopId=" + s(it, "shopId"));
    }
}
