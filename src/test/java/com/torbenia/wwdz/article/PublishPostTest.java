/*
 * Robolectric tests of the post publishing screen, opened by its route for a signed-in user. Each
 * test fills the rich text editor's title and first text field, then either publishes or leaves.
 * After a successful publish the activity finishes, and a fresh host activity loads the feed so
 * the new first card can be checked. The tests also check a short title's refusal, the circle,
 * topic and friend pickers, and drafts saved on leaving that the next publish screen offers back.
 * dialog() waits for a dialog fragment's view before a test taps in it.
 */
package com.torbenia.wwdz.article;

import static com.torbenia.wwdz.article.ArticleTests.find;
import static com.torbenia.wwdz.article.ArticleTests.firstChannelList;
import static com.torbenia.wwdz.article.ArticleTests.open;
import static com.torbenia.wwdz.article.ArticleTests.postCard;
import static com.torbenia.wwdz.article.ArticleTests.texts;
import static com.torbenia.wwdz.article.ArticleTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torbenia.wwdz.article.publish.activity.PublishPostActivity;
import com.torbenia.wwdz.article.publish.dialog.PublishSaveDialog;
import com.torbenia.wwdz.article.publish.dialog.SelectCircleDialog;
import com.torbenia.wwdz.article.publish.dialog.SelectTopicDialog;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.media.MediaSelectorActivity;
import com.torbenia.wwdz.common.view.cusimage.Max3ImagesView;
import com.torbenia.wwdz.common.view.richtext.RichTextEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Publishing a post (/article/activity/publishPost): title, text and an image from the gallery, uploaded to the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PublishPostTest {

    private PublishPostActivity publish;
    /**
     * The editor on the publish screen; its title field and firstEdit take the post's title and
     * text.
     */
    private RichTextEditor editor;

    @Before
    public void setUp() {
        AppStart.start();
        ArticleTests.login("13800000004");
        publish = (PublishPostActivity) open("/article/activity/publishPost", new Bundle());
        editor = publish.findViewById(R.id.view_rich_text);
        // getTitleEt() stays null until the editor has built its fields, so no test types before
        // this wait ends.
        waitFor(() -> editor.getTitleEt() != null);
    }

    @Test
    public void aTitleShorterThanFourIsRefused() {
        // Two characters, fewer than the four the toast asks for.
        editor.getTitleEt().setText("小碗");
        publish.findViewById(R.id.tv_publish).performClick();
        // Read without waiting, so the refusal and its toast come during the tap itself, and no
        // publish follows.
        assertEquals("标题长度不能小于4哦～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostWithTextAndOneImageAppearsInTheFeed() throws Exception {
        editor.getTitleEt().setText("我的第一件藏品");
        editor.firstEdit.setText("潘家园淘来的铜镜，请掌眼");
        // the gallery: the user picks one photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The three permissions are granted beforehand; this tap must then start an activity,
        // which the next line waits for.
        publish.findViewById(R.id.tv_select_image).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the picker's intent off the queue, so a later wait on
        // started activities sees only new ones.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the picker from the captured intent; its choice then comes back through
        // PictureSelectionConfig.listener below, not as an activity result.
        Robolectric.buildActivity(MediaSelectorActivity.class, pick).setup();
        File photo = new File(publish.getCacheDir(), "mirror.jpg");
        // Three bytes, so the real path names an existing, non-empty file for the upload.
        Files.write(photo.toPath(), new byte[]{9, 8, 7});
        LocalMedia media = new LocalMedia();
        // as the gallery gives it: the media store's address and the file behind it
        media.setPath("content://media/external/images/media/31");
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // Hands the one chosen item to the listener, as a finished pick would.
        PictureSelectionConfig.listener.onResult(List.of(media));
        // The image enters the editor by its content address, not its file path, so the rich text
        // result is searched for that address.
        waitFor(() -> editor.getRichTextResult().contains("content://media/external/images/media/31"));

        publish.findViewById(R.id.tv_publish).performClick();
        // The activity finishes only after the post is sent, so this wait marks the end of
        // publishing.
        waitFor(publish::isFinishing);

        // A new host activity loads the feed afresh, so it includes the post just made.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the new post leads the feed, with its uploaded image
        View card = postCard(firstChannelList(host), null);
        assertTrue(texts(card).toString(), texts(card).contains("我的第一件藏品"));
        // One item in the card's image view: the single uploaded photo.
        assertEquals(1, find(card, Max3ImagesView.class).get(0).getAdapter().getItemCount());
    }

    /**
     * Waits until a fragment of the given type has a view, then returns the first such fragment;
     * the unchecked cast is guarded by the isInstance filter.
     */
    @SuppressWarnings("unchecked")
    private <T> T dialog(Class<T> type) {
        waitFor(() -> publish.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return (T) publish.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void theChosenCircleTopicAndFriendGoWithThePost() {
        editor.getTitleEt().setText("铜镜的包浆怎么看");
        editor.firstEdit.setText("求老师指点");
        // The flow of relevance chips: child 0 opens the circle picker, child 1 the topic picker,
        // and each shows the chosen name in its first child.
        ViewGroup chips = publish.findViewById(R.id.view_relevance_flow);

        // the circle picker: 文玩老张 first joins 明清杂项圈, then picks it
        ArticleTests.pause(700);
        chips.getChildAt(0).performClick();
        RecyclerView circles = dialog(SelectCircleDialog.class).getView().findViewById(R.id.rv_circle_list);
        waitFor(() -> circles.getChildCount() > 0);
        View circle = circles.getChildAt(0);
        // Checks which circle heads the list before joining it.
        assertEquals("明清杂项圈", ((TextView) circle.findViewById(R.id.tv_circle_title)).getText().toString());
        circle.findViewById(R.id.tv_add_circle).performClick();
        // The select icon shows only once the circle has been joined, so the test waits for it
        // before choosing.
        waitFor(() -> circles.getChildAt(0).findViewById(R.id.iv_select_icon).getVisibility() == View.VISIBLE);
        circles.getChildAt(0).findViewById(R.id.iv_select_icon).performClick();
        // The chip now carries the chosen circle's name.
        assertEquals("明清杂项圈", ((TextView) ((ViewGroup) chips.getChildAt(0)).getChildAt(0)).getText().toString());

        // the topic picker, a moment later (dialogs opened within 600 ms of another are dropped)
        ArticleTests.pause(700);
        chips.getChildAt(1).performClick();
        RecyclerView topics = dialog(SelectTopicDialog.class).getView().findViewById(R.id.rv_topic_list);
        // More than one row is needed, since the second row (index 1) is the topic chosen.
        waitFor(() -> topics.getChildCount() > 1);
        topics.getChildAt(1).findViewById(R.id.iv_select_icon).performClick();
        assertEquals("新手入门第一件", ((TextView) ((ViewGroup) chips.getChildAt(1)).getChildAt(0)).getText().toString());

        // the friends to @: the list of users, one chosen
        publish.findViewById(R.id.tv_select_friend).performClick();
        // The friend picker is a plain Dialog, not a fragment, so it is taken from ShadowDialog
        // rather than dialog().
        Dialog friends = ShadowDialog.getLatestDialog();
        RecyclerView people = friends.findViewById(R.id.rv_friend_list);
        waitFor(() -> people.getChildCount() > 0);
        people.getChildAt(0).performClick();
        // tv_select_count confirms the chosen friends and closes the picker.
        friends.findViewById(R.id.tv_select_count).performClick();

        publish.findViewById(R.id.tv_publish).performClick();
        waitFor(publish::isFinishing);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> card = texts(postCard(firstChannelList(host), null));
        assertTrue(card.toString(), card.contains("明清杂项圈"));
        // The title and the topic tag come in one text, so a single entry must start with the
        // title and contain the tag with its leading #.
        assertTrue(card.toString(), card.stream().anyMatch(s -> s.startsWith("铜镜的包浆怎么看") && s.contains("#新手入门第一件")));
    }

    @Test
    public void leavingWithTextOffersADraftThatTheNextPostStartsFrom() {
        editor.getTitleEt().setText("未写完的帖子");
        editor.firstEdit.setText("明天再补图");
        // Waits past the dialog throttle, so the save dialog the back tap opens is not dropped.
        ArticleTests.pause(700);
        publish.findViewById(R.id.iv_back).performClick();
        PublishSaveDialog save = dialog(PublishSaveDialog.class);
        save.getView().findViewById(R.id.tv_save).performClick();
        // Asserted without waiting: tapping save finishes the screen during the tap.
        assertTrue(publish.isFinishing());

        // the next post asks first: 草稿箱 takes the draft back
        ArticleTests.pause(700);
        // A second publish screen, opened after the throttle window, which asks about the saved
        // draft before anything is typed.
        PublishPostActivity next = (PublishPostActivity) open("/article/activity/publishPost", new Bundle());
        // The prompt is a WwdzCommonDialog fragment; the wait also requires its view, since its
        // button is looked up there.
        waitFor(() -> next.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WwdzCommonDialog && f.getView() != null));
        WwdzCommonDialog ask = (WwdzCommonDialog) next.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WwdzCommonDialog).findFirst().get();
        // The button id comes from the common module's R, where the dialog's layout lives.
        ask.getView().findViewById(com.torbenia.wwdz.common.R.id.tv_action_common).performClick();
        RichTextEditor nextEditor = next.findViewById(R.id.view_rich_text);
        // The title is filled in after the tap, so the test waits for it to match the draft before
        // checking the text.
        waitFor(() -> nextEditor.getTitle().equals("未写完的帖子"));
        assertTrue(nextEditor.getRichTextResult(), nextEditor.getRichTextResult().contains("明天再补图"));
    }

    @Test
    public void aDraftKeepsTextWithAnAngleBracket() {
        editor.getTitleEt().setText("这对瓶子是原配吗");
        // The text holds a '<' between two words, which must come back unchanged.
        editor.firstEdit.setText("口径<底径，疑似后配");
        ArticleTests.pause(700);
        publish.findViewById(R.id.iv_back).performClick();
        dialog(PublishSaveDialog.class).getView().findViewById(R.id.tv_save).performClick();

        ArticleTests.pause(700);
        PublishPostActivity next = (PublishPostActivity) open("/article/activity/publishPost", new Bundle());
        waitFor(() -> next.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WwdzCommonDialog && f.getView() != null));
        WwdzCommonDialog ask = (WwdzCommonDialog) next.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WwdzCommonDialog).findFirst().get();
        ask.getView().findViewById(com.torbenia.wwdz.common.R.id.tv_action_common).performClick();
        RichTextEditor nextEditor = next.findViewById(R.id.view_rich_text);
        waitFor(() -> nextEditor.getTitle().equals("这对瓶子是原配吗"));
        // Compared exactly, so a '<' that was escaped or cut on saving and restoring fails the
        // test.
        assertEquals("口径<底径，疑似后配", nextEditor.getLastFocusEdit().getText().toString());
    }
}
