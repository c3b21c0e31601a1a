/*
 * Shows each generic dialog on a bare FragmentActivity under a plain Application, the way pages
 * build them: fluent setters set its text and listener, show attaches it, and idling the main
 * looper lets the fragment transaction run so getView is ready. Each case then reads the dialog's
 * text views, clicks its action or row, idles again and checks both the value the listener
 * received and that the dialog is no longer showing. setUp runs AppStart.start and clears the
 * shared show throttle before every case, so each dialog can show at once.
 */
package com.torbenia.wwdz.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.view.date.DateDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The generic dialogs as pages use them: the tip dialog, the input dialog, the bottom action list
 * and the date picker each show their content and hand the user's choice back, then close.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenericDialogsTest {

    /**
     * A fresh host activity is made for each case in setUp.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        AppStart.start();
        // Shows are throttled across all dialogs (600 ms); each case starts unthrottled.
        WwdzBaseDialog.lastClickTime = 0;
        activity = Robolectric.setupActivity(FragmentActivity.class);
    }

    /**
     * Runs the main looper's pending tasks, which completes show and dismiss.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tipDialogShowsItsTextAndRunsTheChosenActionThenCloses() {
        List<String> clicks = new ArrayList<>();
        WwdzCommonDialog dialog = WwdzCommonDialog.newInstance()
                .setTitle("提示")
                .setContent("是否保存图片")
                .setLeftAction("取消")
                .setCommonAction("保存")
                .setCommonActionListener(d -> clicks.add("save"));
        dialog.show(activity);
        idle();
        // isShowing is checked only after idle, since show has not run its fragment transaction
        // until then.
        assertTrue(dialog.isShowing());
        View root = dialog.getView();
        assertEquals("是否保存图片", ((TextView) root.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("取消", ((TextView) root.findViewById(R.id.tv_action_left)).getText().toString());

        // The common action is the button on the right, and the listener is set for it.
        root.findViewById(R.id.tv_action_common).performClick();
        idle();
        assertEquals(1, clicks.size());
        // After the listener runs once, the dialog must close.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputDialogHandsTheTypedTextToItsAction() {
        List<String> typed = new ArrayList<>();
        WwdzCommonInputDialog dialog = WwdzCommonInputDialog.newInstance()
                .setTitle("修改昵称")
                .setMaxNum(10)
                .setShowCount(true)
                .setLeftAction("取消")
                .setCommonAction("确定")
                .setCommonActionListener((d, text) -> typed.add(text));
        dialog.show(activity);
        idle();
        View root = dialog.getView();
        ((EditText) root.findViewById(R.id.et_input)).setText("收藏家小王");
        // The counter shows typed length over setMaxNum: the five characters typed give "5/10".
        assertEquals("5/10", ((TextView) root.findViewById(R.id.tv_text_num)).getText().toString());

        root.findViewById(R.id.tv_action_common).performClick();
        idle();
        // The listener receives the text typed into et_input.
        assertEquals("收藏家小王", typed.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bottomListReportsTheTappedRow() {
        List<Integer> chosen = new ArrayList<>();
        WwdzBottomListDialog dialog = WwdzBottomListDialog.newInstance()
                .setDataString("拍摄", "从相册选择")
                .setOnItemClickListener((d, position) -> chosen.add(position));
        dialog.show(activity);
        idle();
        RecyclerView list = dialog.getView().findViewById(R.id.mhrv_auction);
        // A RecyclerView creates view holders only during layout, so it is measured at 1080 wide
        // with at most 1920 high and laid out; without this, findViewHolderForAdapterPosition
        // would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // setDataString's two strings become two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("从相册选择", ((TextView) second.findViewById(R.id.dialog_bottom_item_tv)).getText().toString());

        second.performClick();
        idle();
        // The position is zero-based, so the second row reports 1.
        assertEquals(Integer.valueOf(1), chosen.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void datePickerConfirmsItsDefaultTimeAsDateAndMinute() {
        // The default time is three days ahead at 09:05.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, 3);
        time.set(Calendar.HOUR_OF_DAY, 9);
        time.set(Calendar.MINUTE, 5);
        List<String> confirmed = new ArrayList<>();
        DateDialogFragment dialog = DateDialogFragment.newInstance();
        dialog.setDefaultTime(time.getTimeInMillis());
        dialog.setDateChooseInterface(confirmed::add);
        dialog.show(activity);
        idle();

        dialog.getView().findViewById(R.id.tv_determine).performClick();
        idle();
        // The expected text is the same time formatted to the minute with Locale.CHINA, so a
        // default at 09:05 confirms as the date followed by " 09:05".
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time.getTime()), confirmed.get(0));
        // Confirming closes the picker.
        assertFalse(dialog.isShowing());
    }
}
