// Part of the back end's stand-in (stubs/server): sign-in (phone + SMS code, the code printed in the log), token
// refresh and the signed-in user's info. WeChat and one-click phone sign-in are not rebuilt: they are refused.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import server.StubServer.Fail;

import static server.Api.o;
import static server.Api.s;

final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(StubServer s) {
        Store db = s.db;
        s.route("/user/login/sendSmsAuthCode", r -> sendCode(db, r.str("phone")));
        s.route("/user/login/loginByPhoneAndAuthCode", r -> {
            String phone = r.str("phone");
            // the debug account switcher (AccountSwitchActivity) signs in its saved accounts with the test code 656565
            boolean switcher = "656565".equals(r.str("authCode")) && !db.where("users", "phone", phone).isEmpty();
            if (phone.isEmpty() || !switcher && !r.str("authCode").equals(db.sms.get(phone))) {
                throw new Fail(StubServer.REFUSED, "验证码错误");
            }
            db.sms.remove(phone);
            JsonObject u = db.where("users", "phone", phone).stream().findFirst().orElse(null);
            if (u == null) {
                u = db.add("users", o("phone", phone, "unick", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                        "avatar", s.base + "/img/avatar.png", "signature", "", "level", 1, "loginStatus", 0));
            }
            return o("loginStatus", u.get("loginStatus"), "token", token(db, s(u, "id")), "wechatInfo", null);
        });
        s.route("/user/login/wechatLogin", r -> {
            throw new Fail(StubServer.REFUSED, "此环境不支持微信登录，请使用手机号登录");
        });
        s.route("/user/login/wechatAuthorization", r -> {
            throw new Fail(StubServer.REFUSED, "此环境不支持绑定微信");
        });
        s.route("/user/login/jiGuanPhoneLogin", r -> {
            throw new Fail(StubServer.REFUSED, "此环境不支持一键登录，请使用手机号登录");
        });
        // one-click sign-in is switched on; the JVerification stand-in answers "not available", so phone login follows
        s.route("/user/login/isJiGuanLoginTokenVerPhone", r -> true);
        s.route("/user/queryMyInfo", r -> info(r.me()));
        s.route("/user/refreshToken", r -> {
            // the old token stays valid: requests sent with it at the same time (the app refreshes at start) still pass
            return token(db, s(r.me(), "id"));
        });
    }

    /** Sends (prints) a new 6-digit code for the phone; used by sign-in and the pay-password page. */
    static String sendCode(Store db, String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(StubServer.REFUSED, "请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        db.sms.put(phone, code);
        StubServer.log("SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    static String token(Store db, String userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(t, userId);
        return t;
    }

    static JsonObject info(JsonObject u) {
        return o("userId", s(u, "id"), "unick", s(u, "unick"), "uname", s(u, "unick"), "phone", s(u, "phone"), "avatar", s(u, "avatar"),
                "shopId", s(u, "shopId"), "level", u.get("level"), "userLevel", u.get("level"), "isTagInfo", Api.arr(u, "labels").size() > 0 ? 1 : 0,
                "gender", u.get("gender"), "city", s(u, "city"), "status", 1, "type", 1, "isAuctionStatus", true,
                "userPlayerLevel", u.get("level"), "userLevelName", "Lv" + s(u, "level"));
    }
}
