// Part of the back end's stand-in (stubs/server): the personal part: the mine tab, profile and personal home,
// followed shops, seller income (bills) and withdrawals, bank card / real-name checks, the pay password and the
// cashier (pay orders stay unpaid unless a test marks them paid: StubServer.setPaid).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.StubServer.Fail;
import server.StubServer.Req;

import static server.Api.arr;
import static server.Api.b;
import static server.Api.countFollows;
import static server.Api.follows;
import static server.Api.n;
import static server.Api.need;
import static server.Api.o;
import static server.Api.s;
import static server.Api.yuan;

final class PersonalApi {
    private PersonalApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        StubServer.Handler member = r -> {
            JsonObject me = r.me();
            String id = s(me, "id");
            return o("userId", id, "unick", s(me, "unick"), "avatar", s(me, "avatar"), "crownImage", s(me, "crownImage"), "signature", s(me, "signature"),
                    "phone", s(me, "phone"), "focusNum", String.valueOf(db.where("follows", "userId", id).size()),
                    "fansNum", String.valueOf(countFollows(db, "toUserId", id)), "praiseNum", String.valueOf(praise(db, id)),
                    "medalNum", String.valueOf(arr(me, "medals").size()), "loginDays", s(me, "loginDays"), "loginRank", s(me, "loginRank"),
                    "certificationIcon", s(me, "certificationIcon"), "openShop", s(me, "shopId") != null,
                    "userCenterJumpUrl", "zdwh://wwdz-b2b/personality/home?userId=" + id, "focusJumpUrl", "zdwh://wwdz-b2b/follow/list",
                    "fansJumpUrl", s.base + "/wx-business-web/fans?userId=" + id, "medalJumpUrl", s.base + "/wx-business-web/medal?userId=" + id);
        };
        s.route("/b2b/member/info", member);
        s.route("/b2b/member/base/info", member);
        s.route("/b2b/member/center", r -> {
            JsonObject me = r.me();
            JsonArray cards = db.config.getAsJsonArray("mineCenter").deepCopy();
            for (JsonElement c : cards) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("resources")) {
                    JsonObject res = e.getAsJsonObject();
                    String code = s(res, "code");
                    res.addProperty("num", "balance".equals(code) ? yuan(balance(db, s(me, "id"))) : "medal".equals(code) ? String.valueOf(arr(me, "medals").size())
                            : "follow".equals(code) ? String.valueOf(db.where("follows", "userId", s(me, "id")).size()) : "");
                }
            }
            return cards;
        });
        s.route("/content/b2bPersonal/editSignature", r -> set(r, "signature", r.str("signature")));
        s.route("/content/b2bPersonal/editBackgroundImage", r -> set(r, "backgroundImage", r.str("backgroundImage")));
        s.route("/b2b/personal/savePersonalImage", r -> set(r, "personalImage", r.str("image")));
        s.route("/b2b/personal/showPersonalImage", r -> {
            r.me().addProperty("showPersonalImage", r.bool("show"));
            return true;
        });
        s.route("/b2b/personal/savePersonalData", r -> {
            JsonObject me = r.me();
            String nick = r.str("unick").trim();
            if (r.p.has("unick") && (nick.isEmpty() || nick.length() > 16)) {
                throw new Fail(StubServer.REFUSED, "昵称需为1-16个字");
            }
            if (!nick.isEmpty()) {
                me.addProperty("unick", nick);
            }
            if (!r.str("avatar").isEmpty()) {
                me.addProperty("avatar", r.str("avatar"));
            }
            return true;
        });
        s.route("/b2b/personal/info", r -> personality(s, r, user(db, r)));
        s.route("/b2b/personal/number", r -> {
            String id = s(user(db, r), "id");
            return o("contentNum", String.valueOf(CommunityApi.byUser(db, id, false).size()), "fixPriceContentNum", String.valueOf(CommunityApi.byUser(db, id, true).size()),
                    "followNum", String.valueOf(db.where("follows", "userId", id).size()), "fansNum", String.valueOf(countFollows(db, "toUserId", id)),
                    "praiseNum", String.valueOf(praise(db, id)), "medalNum", String.valueOf(arr(db.find("users", id), "medals").size()),
                    "saleItemNum", String.valueOf(AuctionApi.auctions(db, it -> id.equals(s(it, "userId")) && AuctionApi.status(db, it) != 2).size()),
                    "userItemCount", String.valueOf(db.where("items", "userId", id).size()), "circleNum", String.valueOf(countFollowsBy(db, id, "circleId")),
                    "fansJumpUrl", s.base + "/wx-business-web/fans?userId=" + id, "followJumpUrl", "zdwh://wwdz-b2b/follow/list",
                    "medalManagerJumpUrl", s.base + "/wx-business-web/medal?userId=" + id);
        });
        s.route("/b2b/folder/queryFolderForPerson", r -> {
            String id = s(user(db, r), "id");
            return o("optionType", 1, "icon", s.base + "/img/folder.png", "tips", db.where("folders", "userId", id).size() + "个作品集",
                    "jumpUrl", s.base + "/wx-business-web/community/folders?userId=" + id);
        });
        s.route("/b2b/kunlunItem/queryFollMyShop", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.where("follows", "userId", s(r.me(), "id"))) {
                JsonObject shop = db.find("shops", s(f, "shopId"));
                if (shop != null && s(shop, "name").contains(r.str("queryString"))) {
                    JsonArray items = new JsonArray();
                    for (JsonObject it : db.where("items", "shopId", s(shop, "id"))) {
                        items.add(o("itemId", s(it, "id"), "image", s(it, "image"), "type", n(it, "type"), "startPrice", yuan(n(it, "startPrice")),
                                "maxPrice", yuan(AuctionApi.price(db, it)), "salePrice", yuan(n(it, "salePrice"))));
                    }
                    out.add(o("shopId", s(shop, "id"), "name", s(shop, "name"), "logo", s(shop, "logo"), "shopItemCount", String.valueOf(items.size()),
                            "currentCount", String.valueOf(items.size()), "myShop", s(shop, "userId").equals(r.uid()), "itemVOs", items));
                }
            }
            return r.page(out);
        });

        // income and withdrawal (money in fen in the records, yuan text in views)
        StubServer.Handler balance = r -> {
            String id = s(r.me(), "id");
            long pending = 0, income = 0;
            for (JsonObject b : db.where("bills", "userId", id)) {
                pending += n(b, "subType") == 1 && !b(b, "settled") ? n(b, "money") : 0;
                income += n(b, "subType") == 1 ? n(b, "money") : 0;
            }
            return o("balance", yuan(balance(db, id)), "pending", yuan(pending), "cumulative", yuan(income), "complete", yuan(balance(db, id)),
                    "profit", yuan(income), "resell", "0", "resellSettle", "0", "resellTotal", "0", "producer", false);
        };
        s.route("/pay/bill/seller/profit", balance);
        s.route("/pay/balance/balance", balance);
        s.route("/pay/bill/seller/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            // the tabs: 0 all, 1 income, 2 income not yet settled, 3 refunds, 4 paid out (withdrawals)
            long sub = r.num("subType", 0);
            for (JsonObject b : db.where("bills", "userId", s(r.me(), "id"))) {
                if (sub == 0 || (sub == 2 ? n(b, "subType") == 1 && !b(b, "settled") : n(b, "subType") == sub)) {
                    out.add(o("id", s(b, "id"), "orderNo", s(b, "orderNo"), "memo", s(b, "memo"), "payMethod", s(b, "payMethod"), "statusName", statusName(b),
                            "time", Api.date(n(b, "time")), "money", yuan(n(b, "money")), "just", n(b, "subType") != 4, "color", n(b, "subType") == 4 ? 0 : 1));
                }
            }
            return r.page(out);
        });
        StubServer.Handler billDetail = r -> {
            JsonObject b = need(db.find("bills", r.str("id")), "账单");
            if (!s(b, "userId").equals(s(r.me(), "id"))) {
                throw new Fail(StubServer.REFUSED, "账单不存在");
            }
            return o("orderNo", s(b, "orderNo"), "tradeNo", s(b, "id"), "itemId", s(b, "itemId"), "memo", s(b, "memo"), "payMethod", s(b, "payMethod"),
                    "time", Api.date(n(b, "time")), "money", yuan(n(b, "money")), "tradeMoney", yuan(n(b, "money") + n(b, "fee")), "fee", yuan(n(b, "fee")),
                    "statusName", statusName(b), "just", n(b, "subType") != 4, "lookOrder", s(b, "orderNo") != null, "remarks", s(b, "memo"),
                    "surplusMoney", yuan(balance(db, s(b, "userId"))), "feeList", List.of(o("description", "技术服务费", "fee", yuan(n(b, "fee")))));
        };
        s.route("/pay/balance/sellerBalanceDetail", billDetail);
        s.route("/pay/balance/balanceDetail", billDetail);
        s.route("/pay/withdraw/detail", r -> {
            JsonObject me = r.me();
            JsonObject card = me.getAsJsonObject("bankCard");
            return o("money", yuan(balance(db, s(me, "id"))), "hasPassword", s(me, "payPassword") != null, "cardNo", card == null ? "" : s(card, "cardNo"),
                    "bankNameAndCardNo", card == null ? "" : s(card, "bankName") + "(" + tail(s(card, "cardNo")) + ")", "collectionWithdrawState", "1、最少提现10元#2、预计1-3个工作日到账");
        });
        s.route("/pay/withdraw/fee", r -> yuan(fee(fen(r.str("money")) / 100))); // the app sends fen
        s.route("/pay/withdraw/feeDetail", r -> o("feeDesc", "提现手续费" + db.config.get("withdrawFeeRate").getAsString() + "%"));
        s.route("/pay/withdraw/apply", r -> {
            JsonObject me = r.me();
            long money = fen(r.str("money")) / 100; // the app sends fen
            if (s(me, "payPassword") == null) {
                throw new Fail(StubServer.REFUSED, "请先设置支付密码");
            }
            if (!r.str("password").equals(s(me, "payPassword"))) {
                throw new Fail(StubServer.REFUSED, "支付密码错误");
            }
            if (me.get("bankCard") == null) {
                throw new Fail(StubServer.REFUSED, "请先绑定银行卡");
            }
            if (money < 1000 || money > balance(db, s(me, "id"))) {
                throw new Fail(StubServer.REFUSED, money < 1000 ? "最少提现10元" : "提现金额不能大于可提现金额");
            }
            JsonObject w = db.add("withdrawals", o("userId", s(me, "id"), "money", money, "fee", fee(money), "status", "审核中"));
            db.add("bills", o("userId", s(me, "id"), "subType", 4, "money", money, "fee", fee(money), "memo", "提现", "orderNo", s(w, "id"),
                    "payMethod", "银行卡", "settled", true, "status", "审核中"));
            return "提现申请已提交";
        });
        s.route("/pay/userPaymentPassword/newSendSmsCode", r -> AccountApi.sendCode(db, r.str("phone", s(r.me(), "phone"))));
        s.route("/pay/userPaymentPassword/setPaymentPasswordNew", r -> {
            JsonObject me = r.me();
            String phone = r.str("phone", s(me, "phone"));
            if (!phone.equals(s(me, "phone")) || !r.str("code").equals(db.sms.get(phone))) {
                throw new Fail(StubServer.REFUSED, "验证码错误");
            }
            if (!r.str("password").matches("\\d{6}") || !r.str("password").equals(r.str("confirmPassword"))) {
                throw new Fail(StubServer.REFUSED, "两次输入的密码不一致");
            }
            db.sms.remove(phone);
            me.addProperty("payPassword", r.str("password"));
            return "设置成功";
        });
        s.route("/pay/userPaymentPassword/queryByUserId", r -> s(r.me(), "payPassword") != null);

        // bank card and real-name checks
        s.route("/pay/bankCard/checkCard", r -> {
            JsonObject me = r.me();
            JsonObject rn = me.getAsJsonObject("realName");
            return o("result", me.get("bankCard") != null, "idCard", rn == null ? "" : s(rn, "idCardNum"), "idCardName", rn == null ? "" : s(rn, "idCardName"),
                    "isWarmReminder", false, "verifyTransfer", false, "isMainPartNotEqual", false,
                    "redirect", me.get("bankCard") != null ? "/personal/activity/withdrawal" : "/personal/activity/realName");
        });
        s.route("/pay/bankCard/getBindCardInfo", r -> {
            JsonObject me = r.me();
            JsonObject card = me.getAsJsonObject("bankCard"), rn = me.getAsJsonObject("realName");
            return o("bindCard", card != null, "cardNo", card == null ? "" : s(card, "cardNo"), "bankName", card == null ? "" : s(card, "bankName"),
                    "accountName", rn == null ? "" : s(rn, "idCardName"), "idCode", rn == null ? "" : s(rn, "idCardNum"), "tel", s(me, "phone"),
                    "needVerifyCode", true, "cardBindOthers", false, "protocolList", db.config.get("cardProtocols"));
        });
        s.route("/pay/bankCard/identifyBankCard", r -> {
            String no = r.str("bankCardNo").replace(" ", "");
            if (!no.matches("\\d{12,19}")) {
                throw new Fail(StubServer.REFUSED, "请输入正确的银行卡号");
            }
            JsonObject banks = db.config.getAsJsonObject("banks");
            return banks.has(no.substring(0, 6)) ? banks.get(no.substring(0, 6)).getAsString() : "银行卡";
        });
        // adding a card sends an SMS code to the card's phone; the card binds once that code is verified
        s.route("/pay/bankCard/addBankCard", r -> {
            JsonObject me = r.me();
            JsonObject rn = me.getAsJsonObject("realName");
            String no = r.str("bankCard").replace(" ", ""), idCard = r.str("idCard", rn == null ? "" : s(rn, "idCardNum"));
            // A mainland resident ID's eighteenth character is a check digit computed from the
            // first seventeen. This test checks only the shape, so a number with a wrong check
            // digit still passes.
            if (!no.matches("\\d{12,19}") || r.str("name").isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) {
                throw new Fail(StubServer.REFUSED, "请填写正确的持卡人信息");
            }
            AccountApi.sendCode(db, r.str("tel"));
            me.add("pendingCard", o("cardNo", no, "bankName", r.str("bankName"), "tel", r.str("tel"), "idCardName", r.str("name"), "idCardNum", idCard));
            return true;
        });
        s.route("/pay/bankCard/verifyBindCardInfo", r -> {
            JsonObject me = r.me();
            JsonObject card = need(me.getAsJsonObject("pendingCard"), "待绑定的银行卡");
            if (!r.str("verifyCode").equals(db.sms.get(s(card, "tel"))) || !r.str("cardNo").replace(" ", "").equals(s(card, "cardNo"))) {
                throw new Fail(StubServer.REFUSED, "验证码错误");
            }
            db.sms.remove(s(card, "tel"));
            me.add("realName", o("idCardName", s(card, "idCardName"), "idCardNum", s(card, "idCardNum")));
            me.add("bankCard", o("cardNo", s(card, "cardNo"), "bankName", s(card, "bankName")));
            me.remove("pendingCard");
            return true;
        });
        s.route("/shop/realName/getIdentifyInfo", r -> {
            JsonObject me = r.me();
            JsonObject rn = me.getAsJsonObject("realName");
            return o("status", b(me, "faceVerified") ? "1" : "0", "identifyInfo", rn, "tips", "请完成本人实名认证", "urlText", "《实人认证服务协议》",
                    "url", s.base + "/mall-web/agreement/face");
        });
        s.route("/shop/realName/getToken", r -> {
            JsonObject me = r.me();
            // As with the card holder's ID above, only the eighteen-character shape is checked
            // here, not the check digit that a resident ID number carries.
            if (r.str("idCardName").isEmpty() || !r.str("idCardNum").matches("\\d{17}[\\dXx]")) {
                throw new Fail(StubServer.REFUSED, "请填写正确的身份信息");
            }
            me.add("realName", o("idCardName", r.str("idCardName"), "idCardNum", r.str("idCardNum")));
            return s.base + "/h5/face?token=" + s(db.add("faceTokens", o("userId", s(me, "id"))), "id");
        });
        s.route("/shop/realName/identifyResult", r -> {
            boolean ok = "0".equals(r.str("resultCode")) || "success".equalsIgnoreCase(r.str("resultCode"));
            r.me().addProperty("faceVerified", ok);
            return ok;
        });
        s.route("/c2c/center/personal/getBindCardNeedRealName", r -> o("needRealName", r.me().get("realName") == null));
        s.route("/pay/benefitWorker/addWorkerAndSign", r -> {
            JsonObject me = r.me();
            if (r.str("idCardFrontUrl").isEmpty() || r.str("idCardBackUrl").isEmpty()) {
                throw new Fail(StubServer.REFUSED, "请上传身份证正反面");
            }
            me.add("worker", r.p);
            return true;
        });
        s.route("/pay/bankCard/tipVerify", r -> "账户迁移需验证打款金额");
        s.route("/pay/bankCard/applyVerifyCode", r -> {
            throw new Fail(StubServer.REFUSED, "账户迁移已停止");
        });
        s.route("/pay/bankCard/verifyTransfer", r -> {
            throw new Fail(StubServer.REFUSED, "账户迁移已停止");
        });

        // cashier
        s.route("/pay/prepay/getPayPageInfo", r -> {
            JsonObject me = r.me();
            JsonObject pay = need(db.find("payOrders", r.str("payOrderNo")), "支付单");
            long bal = balance(db, s(me, "id"));
            return o("payNo", s(pay, "id"), "title", s(pay, "title"), "money", n(pay, "money"), "moneyYuan", yuan(n(pay, "money")), "balance", bal,
                    "balanceYuan", yuan(bal), "coverToPayWithBalance", bal >= n(pay, "money"), "expiredTime", n(pay, "time") / 1000 + 1800,
                    "isWxFriendPay", false, "bigAmount", false);
        });
        s.route("/pay/prepay/getPayParam", r -> {
            JsonObject pay = need(db.find("payOrders", r.str("orderNo")), "支付单");
            if ("1".equals(r.str("payMethod"))) {
                // balance: the password comes in SecurityUtil's envelope (version$RSA(hmac key)$RSA(aes key)$iv$data$hmac),
                // which only the real back end's private key opens; the stand-in checks its form
                String[] parts = r.str("password").split("\\$");
                if (s(r.me(), "payPassword") == null || parts.length != 6 || !"wwdz_android_1.0".equals(parts[0])) {
                    throw new Fail(StubServer.REFUSED, "支付密码错误");
                }
                if (balance(db, s(r.me(), "id")) < n(pay, "money")) {
                    throw new Fail(StubServer.REFUSED, "余额不足");
                }
            }
            pay.addProperty("payMethod", r.str("payMethod"));
            // WeChat's pay request: the merchant's fields and their sign, an HMAC under the merchant's key
            JsonObject weChat = db.config.getAsJsonObject("weChatPay");
            String nonce = db.newId(), time = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = hmac(s(weChat, "key"), "appid=" + r.str("appType") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + s(weChat, "partnerId") + "&prepayid=" + s(pay, "id") + "&timestamp=" + time);
            return o("payMethod", r.str("payMethod"), "payParam", o("partnerid", s(weChat, "partnerId"), "prepayid", s(pay, "id"), "noncestr", nonce,
                    "timestamp", time, "paysign", sign, "aliData", "out_trade_no=" + s(pay, "id")));
        });
        s.route("/b2b/pay/get/pay/result", r -> b(need(db.find("payOrders", r.str("payId")), "支付单"), "paid"));
        s.route("/order/order/result", r -> {
            JsonObject pay = need(db.find("payOrders", r.str("payId")), "支付单");
            return o("payId", s(pay, "id"), "orderId", s(pay, "itemId"), "orderPrice", yuan(n(pay, "money")), "realPrice", yuan(n(pay, "money")),
                    "status", b(pay, "paid") ? 1 : 0, "itemType", 1, "isNeedAddress", false);
        });
    }

    static JsonObject user(Store db, Req r) {
        String id = r.str("userId").isEmpty() ? r.str("userIdUrl") : r.str("userId");
        return need(db.find("users", id.isEmpty() ? r.uid() : id), "用户");
    }

    static boolean set(Req r, String key, String value) {
        r.me().addProperty(key, value);
        return true;
    }

    /** Settled income less withdrawals (fen): bills of subType 1 (income) and 4 (paid out). */
    static long balance(Store db, String uid) {
        long b = 0;
        for (JsonObject bill : db.where("bills", "userId", uid)) {
            long sub = n(bill, "subType");
            b += sub == 4 ? -n(bill, "money") : Api.b(bill, "settled") ? n(bill, "money") : 0;
        }
        return b;
    }

    static int praise(Store db, String uid) {
        int c = 0;
        for (JsonObject p : db.where("posts", "userId", uid)) {
            c += arr(p, "likes").size();
        }
        return c;
    }

    static int countFollowsBy(Store db, String uid, String kind) {
        int c = 0;
        for (JsonObject f : db.where("follows", "userId", uid)) {
            c += f.has(kind) ? 1 : 0;
        }
        return c;
    }

    static String statusName(JsonObject bill) {
        return s(bill, "status") != null ? s(bill, "status") : b(bill, "settled") ? "已到账" : "待结算";
    }

    static long fen(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan) * 100);
        } catch (NumberFormatException e) {
            throw new Fail(StubServer.REFUSED, "请正确输入提现金额");
        }
    }

    /** HMAC-SHA256 of the text under the key, as upper-case hex. */
    static String hmac(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", x));
        }
        return hex.toString();
    }

    static long fee(long money) {
        return Math.round(money * 0.006);
    }

    static String tail(String no) {
        return no == null || no.length() < 4 ? "" : no.substring(no.length() - 4);
    }

    static JsonObject personality(StubServer s, Req r, JsonObject u) {
        Store db = s.db;
        String id = s(u, "id"), uid = r.uid();
        JsonObject shop = db.find("shops", s(u, "shopId"));
        JsonArray circles = new JsonArray();
        for (JsonObject f : db.where("follows", "userId", id)) {
            JsonObject c = db.find("circles", s(f, "circleId"));
            if (c != null) {
                circles.add(o("title", s(c, "title"), "jumpUrl", s(c, "jumpUrl")));
            }
        }
        String home = "zdwh://wwdz-b2b/personality/home?userId=" + id;
        return o("userId", id, "unick", s(u, "unick"), "userName", s(u, "unick"), "avatar", s(u, "avatar"), "signature", s(u, "signature"), "crownImage", s(u, "crownImage"),
                "isMyShelf", id.equals(uid), "followStatus", follows(db, uid, "toUserId", id) ? 1 : 0,
                "displayPersonalizedPage", b(u, "showPersonalImage"), "backGroundImage", s(u, "backgroundImage"), "sharePersonalImg", s(u, "personalImage"),
                "shopId", s(u, "shopId"), "shopName", s(shop, "name"), "shopLogo", s(shop, "logo"), "idUrl", id, "homePage", home,
                "loginDays", s(u, "loginDays"), "loginRank", s(u, "loginRank"), "certificationIcon", s(u, "certificationIcon"),
                "certificateDesc", s(u, "certificationDesc"), "circleVOList", circles, "medalVOList", Api.medals(db, u),
                "shareCopywriting", s(u, "unick") + "的个人主页",
                "personalShareVO", o("userName", s(u, "unick"), "itemImage", s(u, "avatar"), "shareUrl", s.base + "/wx-business-web/personal?userId=" + id,
                        "webPageUrl", s.base + "/wx-business-web/personal?userId=" + id, "shareCopywriting", s(u, "unick") + "的个人主页", "qrCode", s.base + "/img/qr.png"));
    }
}
