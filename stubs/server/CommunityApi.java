// Part of the back end's stand-in (stubs/server): the community (article part): channel labels, the recommend and
// follow feeds, likes, votes, the fixed-price (bargain) lists, publishing a post and its pickers (circle, topic,
// friends).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer.Fail;
import server.StubServer.Req;

import static server.Api.arr;
import static server.Api.b;
import static server.Api.follows;
import static server.Api.has;
import static server.Api.n;
import static server.Api.need;
import static server.Api.o;
import static server.Api.s;
import static server.Api.yuan;

final class CommunityApi {
    private CommunityApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        StubServer.Handler tabs = r -> {
            JsonObject me = r.uid() == null ? new JsonObject() : r.me();
            JsonArray list = new JsonArray();
            // the user's channels in the order saved (sort/add, update/sort), after the defaults
            List<JsonElement> mine = new ArrayList<>();
            arr(me, "labels").forEach(mine::add);
            List<JsonObject> labels = new ArrayList<>(db.where("labels", "labelType", "3"));
            labels.sort(Comparator.comparingInt(l -> b(l, "isDefault") ? -1 : mine.contains(l.get("detailId")) ? mine.indexOf(l.get("detailId")) : mine.size()));
            for (JsonObject l : labels) {
                list.add(o("detailId", s(l, "detailId"), "desc", s(l, "desc"), "tabType", s(l, "tabType"), "isDefault", b(l, "isDefault"),
                        "isSelect", has(me, "labels", s(l, "detailId")), "customImage", s(l, "icon")));
            }
            return o("title", "选择感兴趣的频道", "subTitle", "至少选择2个", "needSelectNum", 2, "canEdit", true,
                    "hasSelected", arr(me, "labels").size() > 0, "homePageTabs", list);
        };
        s.route("/b2b/label/home/user", tabs);
        s.route("/content/b2bHome/userTabList", tabs);
        StubServer.Handler saveLabels = r -> {
            JsonArray ids = r.arr("labelIds");
            if (ids.size() < 2) {
                throw new Fail(StubServer.REFUSED, "请至少选择2个标签");
            }
            r.me().add("labels", ids);
            return true;
        };
        s.route("/b2b/label/sort/add", saveLabels);
        s.route("/b2b/label/update/sort", saveLabels);
        s.route("/content/b2bHome/saveUserLabel", saveLabels);
        s.route("/b2b/home/resource", r -> db.config.get("forumHomeResource"));

        s.route("/community/b2b/recommend", r -> r.page(feed(s, r, posts(db, r, r.str("detailId"), r.str("tabType"), false))));
        s.route("/community/b2b/followList", r -> r.page(feed(s, r, posts(db, r, "", "follow", false))));
        s.route("/community/b2b/personal/list", r -> r.page(cards(s, r, byUser(db, r.str("userId"), false))));
        s.route("/b2b/follow/page/all", r -> {
            String uid = s(r.me(), "id");
            List<JsonObject> all = new ArrayList<>(posts(db, r, "", "follow", false));
            all.addAll(AuctionApi.auctions(db, it -> follows(db, uid, "toUserId", s(it, "userId")) || follows(db, uid, "shopId", s(it, "shopId"))));
            all.removeIf(x -> has(r.me(), "hiddenDynamics", s(x, "id")));
            // the follow tabs: 1 all, 2 auctions, 3 posts, 4 fixed-price posts
            long type = r.num("type", 1);
            all.removeIf(x -> type == 2 && !x.has("startPrice") || type >= 3 && x.has("startPrice") || type == 4 && n(x, "purchase") != 1);
            all.sort(Comparator.comparingLong(x -> -Math.max(n(x, "time"), n(x, "start"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : all) {
                out.add(x.has("startPrice") ? o("type", 2, "auction", AuctionApi.cards(db, r, List.of(x)).get(0)) : o("type", 1, "content", post(s, r, x)));
            }
            return r.page(out);
        });
        s.route("/b2b/follow/page/cancelDynamic", r -> {
            Api.toggle(r.me(), "hiddenDynamics", r.str("id"), true);
            return true;
        });
        s.route("/b2b/follow/page/recently/browse", r -> {
            JsonArray browses = new JsonArray();
            for (JsonObject f : db.where("follows", "userId", s(r.me(), "id"))) {
                JsonObject u = db.find("users", s(f, "toUserId"));
                if (u != null) {
                    browses.add(o("id", s(u, "id"), "name", s(u, "unick"), "image", s(u, "avatar"), "type", 1,
                            "num", has(r.me(), "hiddenDynamics", s(u, "id")) ? 0 : byUser(db, s(u, "id"), false).size(), "jumpUrl", "zdwh://wwdz-b2b/personality/home?userId=" + s(u, "id")));
                }
            }
            return o("browses", browses, "followManagerJumpUrl", "zdwh://wwdz-b2b/follow/list");
        });
        s.route("/b2b/follow/page/unread/num", r -> {
            if (r.uid() == null) {
                return 0;
            }
            long seen = n(r.me(), "followSeen");
            return (int) posts(db, r, "", "follow", false).stream().filter(p -> n(p, "time") > seen).count();
        });
        s.route("/b2b/follow/page/num/update", r -> {
            r.me().addProperty("followSeen", System.currentTimeMillis());
            return true;
        });

        s.route("/content/b2bPraise/praiseContent", r -> like(db, r, true));
        s.route("/content/b2bPraise/unPraiseContent", r -> like(db, r, false));
        s.route("/content/b2bVideo/interactive", r -> {
            JsonObject p = need(db.find("posts", r.str("videoId")), "内容");
            return o("likesNum", String.valueOf(arr(p, "likes").size()), "commentNum", String.valueOf(db.where("comments", "contentId", s(p, "id")).size()),
                    "shareNum", String.valueOf(n(p, "shareNum")), "playNum", String.valueOf(n(p, "playNum")), "newPlayNum", String.valueOf(n(p, "playNum")));
        });
        s.route("/content/b2bVote/add", r -> {
            JsonObject me = r.me();
            JsonObject p = need(db.find("posts", r.str("contentId")), "内容");
            JsonObject vote = need(p.getAsJsonObject("vote"), "投票");
            if (n(vote, "end") < System.currentTimeMillis()) {
                throw new Fail(StubServer.REFUSED, "投票已结束");
            }
            if (vote.getAsJsonObject("votes").has(s(me, "id"))) {
                throw new Fail(StubServer.REFUSED, "您已投过票");
            }
            boolean known = false;
            for (JsonElement opt : vote.getAsJsonArray("options")) {
                known |= r.str("optionId").equals(s(opt.getAsJsonObject(), "id"));
            }
            if (!known) {
                throw new Fail(StubServer.REFUSED, "投票选项不存在");
            }
            vote.getAsJsonObject("votes").addProperty(s(me, "id"), r.str("optionId"));
            return vote(p, s(me, "id"));
        });

        // fixed-price (一口价) works: posts with purchase 1
        s.route("/b2b/fixedPrice/queryContentList", r -> r.page(posts(s, r, posts(db, r, r.str("detailId"), r.str("tabType"), true))));
        s.route("/b2b/content/queryPersonalContentList", r -> r.page(posts(s, r, byUser(db, r.str("userId"), r.num("purchase", 0) == 1))));

        // publishing
        s.route("/b2b/content/publishCopyWriting", r -> {
            JsonObject c = db.config.getAsJsonObject("publish").deepCopy();
            JsonObject p = db.find("posts", r.str("bizId"));
            if (p != null && s(r.me(), "id").equals(s(p, "userId"))) {
                c.addProperty("bizId", s(p, "id"));
                c.addProperty("title", s(p, "title"));
                c.addProperty("richTextContent", s(p, "richTextContent"));
                c.add("videoVo", post(s, r, p));
            }
            return c;
        });
        s.route("/b2b/content/countVideoUpload", r -> {
            long today = System.currentTimeMillis() - 86400000L;
            long videos = byUser(db, s(r.me(), "id"), false).stream().filter(p -> n(p, "type") == 0 && n(p, "time") > today).count();
            long max = db.config.getAsJsonObject("publish").get("videoPerDay").getAsLong();
            return o("flag", videos < max, "copyWriting", videos < max ? "今日还可上传" + (max - videos) + "个视频" : "今日视频上传次数已用完");
        });
        s.route("/b2b/content/publishContent", r -> {
            JsonObject me = r.me();
            String html = r.str("richTextContent"), title = r.str("title");
            if (title.isEmpty() && html.isEmpty()) {
                throw new Fail(StubServer.REFUSED, "请输入内容");
            }
            JsonArray images = new JsonArray();
            Matcher m = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(html);
            while (m.find()) {
                images.add(m.group(1));
            }
            JsonObject p = db.find("posts", r.str("contentId"));
            if (p == null || !s(me, "id").equals(s(p, "userId"))) {
                p = db.add("posts", o("userId", s(me, "id"), "likes", new JsonArray(), "playNum", 0, "shareNum", 0));
            }
            boolean video = !r.str("videoURL").isEmpty();
            JsonObject fields = o("title", title, "richTextContent", html, "description", html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim(),
                    "images", images, "type", video ? 0 : 1, "videoURL", r.str("videoURL"), "coverURL", video ? r.str("coverURL") : images.size() > 0 ? images.get(0) : null,
                    "topicId", r.str("topicId", null), "circleId", r.str("circleId", null), "folderId", r.str("folderId", null),
                    "purchase", r.num("purchase", 0), "contentPublishType", r.num("contentPublishType", 0), "mentionUserIds", r.arr("mentionUserIds"));
            for (String k : fields.keySet()) {
                p.add(k, fields.get(k));
            }
            if (!r.str("taskId").isEmpty()) {
                Api.task(db, me, r.str("taskId"));
            }
            return o("url", detailUrl(s, s(p, "id")), "contentId", s(p, "id"), "imageThreshold", 9, "videoSizeThreshold", 500);
        });
        s.route("/b2b/circle/cycleListForCreate", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.t("circles")) {
                if (s(c, "title").contains(r.str("titleBlurry"))) {
                    out.add(circle(db, r, c));
                }
            }
            return r.page(out);
        });
        s.route("/b2b/circle/followCycle", r -> {
            JsonObject c = need(db.find("circles", r.str("circleId")), "圈子");
            Api.follow(db, r.me(), "circleId", s(c, "id"), true);
            return circle(db, r, c);
        });
        s.route("/content/b2bTopic/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : db.t("topics")) {
                if (s(t, "title").contains(r.str("titleBlurry"))) {
                    out.add(Api.view(t, "topicId", "browseNum", String.valueOf(db.where("posts", "topicId", s(t, "id")).size()),
                            "topicUrl", s.base + "/wx-business-web/community/topic?topicId=" + s(t, "id"), "canUpdate", true));
                }
            }
            return r.page(out);
        });
        s.route("/b2b/topUser/getGoodUserV2", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : db.t("users")) {
                if (!s(u, "id").equals(r.uid()) && s(u, "unick").contains(r.str("queryString"))) {
                    out.add(o("userId", s(u, "id"), "unick", s(u, "unick"), "avatar", s(u, "avatar"), "certificationIcon", s(u, "certificationIcon"),
                            "desc", s(u, "signature"), "select", false));
                }
            }
            out.sort(Comparator.comparing(u -> !follows(db, r.uid(), "toUserId", s(u, "userId"))));
            return r.page(out);
        });
    }

    static String detailUrl(StubServer s, String id) {
        return s.base + "/wx-business-web/community/detail?contentId=" + id;
    }

    /** Posts, newest first: of a channel (a label's detailId; the default channel holds all), or of followed users. */
    static List<JsonObject> posts(Store db, Req r, String detailId, String tabType, boolean fixedPrice) {
        JsonObject label = db.where("labels", "detailId", detailId).stream().findFirst().orElse(null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.t("posts")) {
            boolean inChannel = detailId.isEmpty() || label == null || b(label, "isDefault") || detailId.equals(s(p, fixedPrice ? "priceLabelId" : "labelId"));
            boolean followed = !"follow".equals(tabType) || follows(db, r.uid(), "toUserId", s(p, "userId"));
            if (inChannel && followed && (!fixedPrice || n(p, "purchase") == 1)) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingLong(p -> -n(p, "time")));
        return out;
    }

    static List<JsonObject> byUser(Store db, String userId, boolean fixedPrice) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.where("posts", "userId", userId)) {
            if (!fixedPrice || n(p, "purchase") == 1) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingLong(p -> -n(p, "time")));
        return out;
    }

    static List<JsonObject> posts(StubServer s, Req r, List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>();
        posts.forEach(p -> out.add(post(s, r, p)));
        return out;
    }

    static List<JsonObject> cards(StubServer s, Req r, List<JsonObject> posts) {
        List<JsonObject> out = new ArrayList<>();
        posts.forEach(p -> out.add(o("type", 1, "videoVo", post(s, r, p))));
        return out;
    }

    /** The recommend feed: banner, hot circles and the hot list first, then the posts with a topic and an auction special card between them. */
    static List<JsonObject> feed(StubServer s, Req r, List<JsonObject> posts) {
        Store db = s.db;
        List<JsonObject> out = cards(s, r, posts);
        List<JsonObject> head = new ArrayList<>();
        JsonArray banners = new JsonArray();
        db.where("resources", "resourceId", "101").forEach(res -> res.getAsJsonArray("detail").forEach(banners::add));
        if (banners.size() > 0) {
            head.add(o("type", 5, "pageResourceVOS", banners));
        }
        JsonArray circles = new JsonArray();
        for (JsonObject c : db.t("circles")) {
            circles.add(o("title", s(c, "title"), "bgImage", s(c, "bgImage"), "shareImage", s(c, "bgImage"), "jumpUrl", s(c, "jumpUrl"),
                    "followNum", String.valueOf(Api.countFollows(db, "circleId", s(c, "id")))));
        }
        if (circles.size() > 0) {
            head.add(o("type", 12, "topCircleVOList", circles));
        }
        List<JsonObject> hot = new ArrayList<>(posts);
        hot.sort(Comparator.comparingInt(p -> -arr(p, "likes").size()));
        if (hot.size() >= 3) {
            head.add(o("type", 16, "homeTopContentVO", o("title", "热门帖子", "updateTile", "每小时更新", "videoVos", posts(s, r, hot.subList(0, 3)))));
        }
        if (!db.t("topics").isEmpty() && out.size() > 3) {
            JsonObject t = db.t("topics").get(0);
            out.add(3, o("type", 19, "topicCardVO", o("topicId", s(t, "id"), "topicTitle", s(t, "title"), "activityTitle", s(t, "description"),
                    "hotTalkNum", String.valueOf(db.where("posts", "topicId", s(t, "id")).size()),
                    "topicUrl", s.base + "/wx-business-web/community/topic?topicId=" + s(t, "id"))));
        }
        if (!db.t("specials").isEmpty() && out.size() > 6) {
            JsonObject sp = db.t("specials").get(0);
            JsonArray items = new JsonArray();
            db.where("items", "specialId", s(sp, "id")).forEach(a -> items.add(o("itemId", s(a, "id"), "title", s(a, "title"), "image", s(a, "image"),
                    "userId", s(a, "userId"), "auctionStatus", AuctionApi.status(db, a), "auctionCount", AuctionApi.bids(db, s(a, "id")).size(),
                    "maxPrice", yuan(AuctionApi.price(db, a)), "startPrice", yuan(n(a, "startPrice")))));
            out.add(6, o("type", 20, "specialAuctionCardVO", o("detailId", s(sp, "id"), "title", s(sp, "title"), "subtitle", s(sp, "subtitle"),
                    "auctionNum", String.valueOf(items.size()), "seeMoreText", "查看更多", "specialItemVOList", items)));
        }
        head.addAll(out);
        return head;
    }

    /** A post as the app's ForumVideoVO, with the reader's like and follow state and its first comments. */
    static JsonObject post(StubServer s, Req r, JsonObject p) {
        Store db = s.db;
        JsonObject u = db.find("users", s(p, "userId"));
        JsonObject topic = db.find("topics", s(p, "topicId")), circle = db.find("circles", s(p, "circleId"));
        JsonObject shop = u == null ? null : db.find("shops", s(u, "shopId"));
        JsonArray comments = new JsonArray();
        for (JsonObject c : db.where("comments", "contentId", s(p, "id"))) {
            JsonObject cu = db.find("users", s(c, "userId"));
            if (comments.size() < 2) {
                comments.add(o("comments", s(c, "comments"), "userName", s(cu, "unick"), "likeNum", s(c, "likeNum"), "commentImage", s(c, "commentImage")));
            }
        }
        String uid = r.uid();
        return o("videoId", s(p, "id"), "type", n(p, "type"), "title", s(p, "title"), "description", s(p, "description"),
                "richTextContent", s(p, "richTextContent"), "images", arr(p, "images"), "videoURL", s(p, "videoURL"), "coverURL", s(p, "coverURL"),
                "coverWidth", 750, "coverHeight", 750, "videoWidth", 720, "videoHeight", 1280,
                "passTime", Api.date(n(p, "time")), "playNum", String.valueOf(n(p, "playNum")), "newPlayNum", String.valueOf(n(p, "playNum")),
                "shareNum", String.valueOf(n(p, "shareNum")), "commentNum", String.valueOf(db.where("comments", "contentId", s(p, "id")).size()),
                "followTotal", String.valueOf(arr(p, "likes").size()), "isFollowed", uid != null && has(p, "likes", uid),
                "belongFollowUser", follows(db, uid, "toUserId", s(p, "userId")), "isMySelf", s(p, "userId").equals(uid),
                "userId", s(p, "userId"), "unick", s(u, "unick"), "avatar", s(u, "avatar"),
                "user", o("userId", s(u, "id"), "unick", s(u, "unick"), "avatar", s(u, "avatar"), "level", s(u, "level"), "signature", s(u, "signature"),
                        "crownImage", s(u, "crownImage"), "loginDays", s(u, "loginDays"), "loginRank", s(u, "loginRank")),
                "certificationIcon", s(u, "certificationIcon"),
                "shop", shop == null ? null : o("shopId", s(shop, "id"), "name", s(shop, "name"), "logo", s(shop, "logo")),
                "topic", topic == null ? null : o("topicId", s(topic, "id"), "title", s(topic, "title"), "topicUrl", s.base + "/wx-business-web/community/topic?topicId=" + s(topic, "id")),
                "circleVO", circle == null ? null : o("circleId", s(circle, "id"), "title", s(circle, "title"), "jumpUrl", s(circle, "jumpUrl"), "circleJumpUrl", s(circle, "jumpUrl")),
                "contentComments", comments, "contentDetailJumpUrl", detailUrl(s, s(p, "id")),
                "purchase", n(p, "purchase"), "buyoutPrice", yuan(n(p, "buyoutPrice")), "buyoutPriceStr", yuan(n(p, "buyoutPrice")),
                "wantNum", String.valueOf(n(p, "wantNum")), "sellOut", n(p, "sellOut"), "mentionUserIds", arr(p, "mentionUserIds"),
                "voteDetailVO", p.has("vote") ? vote(p, uid) : null);
    }

    /** A post's vote as PostVoteData, counted from its votes (user id -> option id). */
    static JsonObject vote(JsonObject p, String uid) {
        JsonObject v = p.getAsJsonObject("vote");
        JsonObject votes = v.getAsJsonObject("votes");
        int total = votes.size();
        JsonArray opts = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            int c = 0;
            for (String voter : votes.keySet()) {
                c += s(opt, "id").equals(votes.get(voter).getAsString()) ? 1 : 0;
            }
            int pct = total == 0 ? 0 : Math.round(c * 100f / total);
            opts.add(o("optionId", s(opt, "id"), "voteId", s(v, "id"), "name", s(opt, "name"), "selectNum", c, "selectNumStr", c + "票",
                    "votedTotal", total, "percentage", pct + "%", "percentageInteger", String.valueOf(pct),
                    "isSelected", uid != null && votes.has(uid) && s(opt, "id").equals(votes.get(uid).getAsString())));
        }
        return o("title", s(v, "title"), "partNum", total + "人参与", "isVoted", uid != null && votes.has(uid),
                "isEnd", n(v, "end") < System.currentTimeMillis(), "endTime", Api.date(n(v, "end")), "isMySelf", s(p, "userId").equals(uid),
                "optionVOList", opts, "showShareBtn", true);
    }

    static boolean like(Store db, Req r, boolean on) {
        JsonObject me = r.me();
        JsonObject p = need(db.find("posts", r.str("contentId")), "内容");
        Api.toggle(p, "likes", s(me, "id"), on);
        return true;
    }

    static JsonObject circle(Store db, Req r, JsonObject c) {
        return Api.view(c, "circleId", "isFollow", follows(db, r.uid(), "circleId", s(c, "id")), "circleJumpUrl", s(c, "jumpUrl"),
                "heatNum", String.valueOf(db.where("posts", "circleId", s(c, "id")).size()), "circleCanUpdate", true, "flag", true,
                "browseNum", String.valueOf(Api.countFollows(db, "circleId", s(c, "id"))));
    }
}
