/*
 * Drives the native comment dialog from a simulated Dart side: a handler registered on the bridge
 * channel records every call the app sends to Dart, and dartInvoke sends showCommentInputView as
 * the Flutter page would. The first test checks that an empty send shows a toast and sends
 * nothing, then that a written comment reaches Dart as nativeCommunityComment and the dialog
 * closes. The second checks only the emoji grid's span lookup. Setup starts the app, sets up
 * Flutter and signs a user in before each test.
 */
package com.torbenia.wwdz.article;

import static com.torbenia.wwdz.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.torbenia.wwdz.article.comment.CommentDialog;
import com.torbenia.wwdz.article.comment.view.CommentEmojiView;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.flutter.FlutterInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

/**
 * The comment input a Flutter page opens ("showCommentInputView", through the ArticleService
 * provider /article/serviceImpl): what the user writes goes back to the page as
 * "nativeCommunityComment". The test plays the Dart side of the app's method channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentInputTest {

    /**
     * Both the recording handler and the invoked call use this channel name; they only meet if the
     * strings match.
     */
    private static final String BRIDGE = "plugins.flutter.io/wwdz_method_channel_bridge";

    @Before
    public void setUp() {
        Application app = AppStart.start();
        // Runs before the test reaches FlutterBoost's engine and its DartExecutor.
        FlutterInitializer.onDelayFlutterInitializer(app);
        ArticleTests.login("13800000004");
    }

    @Test
    public void aCommentWrittenInTheNativeInputGoesBackToTheFlutterPage() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<MethodCall> toDart = new ArrayList<>();
        // Each call the app sends to Dart on BRIDGE is added to toDart; the result is never
        // answered.
        FlutterBoost.instance().engineProvider().getDartExecutor().dartHandle(BRIDGE, (call, result) -> toDart.add(call));
        Map<String, Object> open = new HashMap<>();
        open.put("videoId", "3001");
        open.put("placeholder", "说点什么吧");
        Map<String, Object> quick = new HashMap<>();
        quick.put("comment", "开门老件");
        // easyList holds quick-reply entries, each a map with a comment key.
        open.put("easyList", List.of(quick));
        FlutterBoost.instance().engineProvider().getDartExecutor().dartInvoke(BRIDGE, "showCommentInputView", open, null);
        // The dialog opens after the invoked call is handled on the looper, so the test waits
        // until the latest dialog is a showing CommentDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog input = ShadowDialog.getLatestDialog();

        // an empty comment is refused by the dialog itself
        EditText text = input.findViewById(R.id.view_input_text);
        input.findViewById(R.id.tv_comment_input_send).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(toDart.isEmpty());
        text.setText("包浆很漂亮");
        input.findViewById(R.id.tv_comment_input_send).performClick();
        waitFor(() -> !toDart.isEmpty());
        assertEquals("nativeCommunityComment", toDart.get(0).method);
        // commentData arrives as a JSON string, so the comment is matched by its quoted key and
        // value, e.g. "comments":"包浆很漂亮".
        String commentData = ((Map<?, ?>) toDart.get(0).arguments).get("commentData").toString();
        assertTrue(commentData, commentData.contains("\"comments\":\"包浆很漂亮\""));
        assertTrue(!input.isShowing());
    }

    @Test
    public void theEmojiGridsTrailingEmptyItemFillsItsRow() {
        CommentEmojiView emoji = new CommentEmojiView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        RecyclerView grid = emoji.findViewById(R.id.view_emoji);
        int last = grid.getAdapter().getItemCount() - 1;
        // Only the last position is checked: a span size of 7 is what lets the trailing empty item
        // fill its row.
        assertEquals(7, ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(last));
    }
}
