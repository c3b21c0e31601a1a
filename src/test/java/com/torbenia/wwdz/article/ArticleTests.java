package com.torbenia.wwdz.article;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.account.model.UserLoginModel;
import com.torbenia.wwdz.account.model.api.AccountServiceApi;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.article.adapter.ForumAdapter;
import com.torbenia.wwdz.article.fragment.ForumChildFragment;
import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.model.RecommendTypeEnum;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import server.StubServer;

/** What the article tests share: waiting on the app's main looper, signing in, hosting a routed fragment, reading what shows. */
final class ArticleTests {

    private ArticleTests() {
    }

    /** Runs the main looper (and its frames) until done holds, for at most 10 s. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A user's pause, in real time (the app's double-tap and dialog filters count real time). */
    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in by phone and the SMS code through the account API, as the phone login screen does, and stores the token. */
    static void login(String phone) {
        AccountServiceApi api = WwdzServiceManager.getInstance().create(AccountServiceApi.class);
        Map<String, Object> send = new HashMap<>();
        send.put("phone", phone);
        answer(api.sendSmsAuthCode(send));
        Map<String, Object> login = new HashMap<>();
        login.put("phone", phone);
        login.put("authCode", StubServer.smsCode(phone));
        UserLoginModel user = answer(api.loginByPhoneAndAuthCode(login)).getData();
        AccountUtil.get().saveUserToken(user.getToken());
        AccountUtil.get().saveLoginStatus(user.getLoginStatus());
    }

    /** The answer of a request, delivered on the main looper as the app's observers get it. */
    static <T> WwdzNetResponse<T> answer(Observable<WwdzNetResponse<T>> request) {
        List<WwdzNetResponse<T>> got = new ArrayList<>();
        request.subscribe(new WwdzObserver<WwdzNetResponse<T>>(null) {
            @Override
            public void onSuccess(@NonNull WwdzNetResponse<T> data) {
                got.add(data);
            }

            @Override
            public void onFailure(WwdzNetErrorType type, WwdzNetResponse<T> response) {
                got.add(response);
            }
        });
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    /** Follows a route to its activity and starts that activity. */
    static Activity open(String route, Bundle extras) {
        RouterUtil.get().navigation(route, extras);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment of a route, added to the activity. */
    static Fragment show(FragmentActivity activity, String route) {
        return show(activity, route, new Bundle());
    }

    /** The fragment of a route with its arguments, added to the activity. */
    static Fragment show(FragmentActivity activity, String route, Bundle arguments) {
        Fragment fragment = (Fragment) RouterUtil.get().getObject(route, arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The community tab from its route, and the recommend list of its first channel once it shows. */
    static RecyclerView firstChannelList(FragmentActivity activity) {
        Fragment home = show(activity, "/article/fragment/index");
        waitFor(() -> home.getChildFragmentManager().getFragments().size() > 0);
        ForumChildFragment child = (ForumChildFragment) home.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = child.getView().findViewById(R.id.rv_follow);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3 && list.getChildCount() > 0);
        return list;
    }

    /** Scrolls a feed to the post card of this title (or the first post card for null) and returns its view. */
    static View postCard(RecyclerView list, String title) {
        List<ForumModel> data = ((ForumAdapter) list.getAdapter()).getDataList();
        int position = 0;
        while (data.get(position).getType() != RecommendTypeEnum.VIDEO.getCode()
                || title != null && !title.equals(data.get(position).getVideoVo().getTitle())) {
            position++;
        }
        list.scrollToPosition(position);
        int p = position;
        waitFor(() -> list.findViewHolderForAdapterPosition(p) != null);
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    /** The texts of the visible text views under v. */
    static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        for (TextView t : find(v, TextView.class)) {
            texts.add(t.getText().toString());
        }
        return texts;
    }

    /** The visible views of a type under v, in layout order. */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> find(View v, Class<T> type) {
        List<Object> out = new ArrayList<>();
        collect(v, out, type);
        return (List<T>) (List<?>) out;
    }

    private static void collect(View v, List<Object> out, Class<?> type) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out, type);
            }
        }
    }
}
