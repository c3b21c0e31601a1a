/*
 * Checks that the emoji panel fetched by its route lists every emoji FaceManager knows, that
 * tapping the first one reports it to the listener, and that deleting is reported too. The
 * listener inserts the emoji's code at the cursor and has FaceManager draw it as an icon. The
 * panel must be attached and its grid laid out before any row can be clicked, so the test runs
 * strictly in that order.
 */
package com.torbenia.wwdz.common.view.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.router.RouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel (/base/fragment/emoji): its grid lists the built-in emoji, a tap hands the emoji
 * to the input, which shows its code as the icon, and the delete key is passed on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojiPanelTest {

    @Test
    public void tappedEmojiGoesIntoTheInputAsItsIcon() throws Exception {
        // App setup runs first, before the panel is fetched from the router by its path.
        AppStart.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        EditText input = new EditText(activity);
        // Each emojiDelete callback adds one entry, so the delete key's effect can be counted.
        List<String> deletes = new ArrayList<>();
        EmojiFragment panel = (EmojiFragment) RouterUtil.get().getObject("/base/fragment/emoji");
        panel.setEmojiListenerInterface(new IEmojiListenerInterface() {
            @Override
            public void emojiDelete() {
                deletes.add("delete");
            }

            @Override
            public void emojiClick(Emoji emoji) {
                // With "好" and the cursor at 1, inserting the filter text at the cursor gives
                // "好[微笑]", the text the test expects.
                input.getText().insert(input.getSelectionStart(), emoji.getFilter());
                // Turns the code text into an ImageSpan over the inserted characters, leaving the
                // string itself unchanged.
                FaceManager.handlerEmojiText(input, input.getText().toString(), true);
            }
        });
        // commitNow attaches the fragment at once so getView() is non-null; idling the main looper
        // then runs any work the panel posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = panel.getView().findViewById(R.id.rv_emoji_data);
        // RecyclerView creates view holders only after a layout pass, so the grid is measured at
        // exactly 1080 wide and up to 1920 tall and then laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        assertEquals(FaceManager.getEmojiList().size(), grid.getAdapter().getItemCount());

        // One character sits before the cursor, so the icon must start at index 1.
        input.setText("好");
        input.setSelection(1);
        // Position 0 is the emoji whose code is "[微笑]", judging by the assertion that follows.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("好[微笑]", input.getText().toString());
        ImageSpan[] icons = input.getText().getSpans(0, input.length(), ImageSpan.class);
        assertEquals(1, icons.length);
        Spanned text = input.getText();
        assertEquals(1, text.getSpanStart(icons[0]));
        // The cursor must end after the inserted code: "好[微笑]" has 5 characters, so the selection
        // is at 5.
        assertEquals(input.length(), input.getSelectionStart());
        assertTrue(FaceManager.isFaceChar("[微笑]"));

        // The delete key is not applied to the input here; it is only passed on, one call per
        // click.
        panel.getView().findViewById(R.id.iv_face_delete).performClick();
        assertEquals(1, deletes.size());
    }
}
