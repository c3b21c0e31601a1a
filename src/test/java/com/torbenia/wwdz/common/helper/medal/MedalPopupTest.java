/*
 * Two tests of MedalDialog. The first goes through the back end: MedalHelper.comTask reports a
 * finished task, getMedalData then fetches the popup, and tapping its wear button must close it
 * with a success toast; UserLogin.await bridges each asynchronous step. The second builds a
 * MedalDialogModel by hand with a single jump button, shows the dialog, checks which button views
 * are visible, and records EventBus codes through this instance's onEvent to see the close
 * announced with code 1002.
 */
package com.torbenia.wwdz.common.helper.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.MedalVO;
import com.torbenia.wwdz.hybrid.UserLogin;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The medal popup: the back end's popup of a newly lit medal wears it on its wear button; it shows
 * the medal's name and task, one wide button for a single action, and a jump button closes it and
 * announces the close (event 1002) to the page that waits for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedalPopupTest {

    /**
     * Filled by onEvent; only the second test registers this instance on the bus, so the first
     * test never adds to it.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getCode());
    }

    @Test
    public void aNewMedalsPopupWearsItOnItsWearButton() throws Exception {
        AppStart.start();
        AppStart.signIn("13800000001");
        Robolectric.setupActivity(FragmentActivity.class);
        // a finished task lights its medal, whose popup the back end then hands out
        boolean[] reported = {false};
        // comTask is given the task key and a callback that flips the flag, and the await below
        // blocks until that report has been answered.
        MedalHelper.comTask("publish_first", () -> reported[0] = true);
        UserLogin.await(() -> reported[0]);
        MedalHelper.getMedalData("publish_first", null);
        // The dialog appears only after the popup data arrives, so the test waits until the latest
        // dialog is a MedalDialog.
        UserLogin.await(() -> ShadowDialog.getLatestDialog() instanceof MedalDialog);
        MedalDialog dialog = (MedalDialog) ShadowDialog.getLatestDialog();
        TextView wear = dialog.findViewById(R.id.dialog_btn1);
        assertEquals("立即佩戴", wear.getText().toString());
        wear.performClick();
        // The dialog closes once the wear request has been answered, and the toast is checked only
        // after that.
        UserLogin.await(() -> !dialog.isShowing());
        assertEquals("佩戴成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupShowsTheMedalAndClosesOnItsJumpButton() throws Exception {
        AppStart.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // The model is filled by hand here, with no network involved.
        MedalDialogModel model = new MedalDialogModel();
        model.setMedalVO(WwdzGsonUtils.getBean("{\"medalId\":\"603\",\"medalName\":\"鉴宝新秀\",\"taskDesc\":\"完成首次鉴宝\"}", MedalVO.class));
        ButtonVo jump = new ButtonVo();
        jump.setButtonName("查看徽章");
        jump.setButtonType(1);
        jump.setButtonUrl("zdwh://wwdz-b2b/personal/medal");
        List<ButtonVo> buttons = new ArrayList<>();
        buttons.add(jump);
        model.setButtonVO(buttons);
        // Registered before the dialog is built so an event posted at any point of its life
        // reaches onEvent.
        EventBus.getDefault().register(this);
        try {
            MedalDialog dialog = new MedalDialog(activity);
            dialog.setData(model);
            dialog.show();
            // Idling runs work the dialog posted to the main looper before the views are read.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("鉴宝新秀", ((TextView) dialog.findViewById(R.id.medal_name)).getText().toString());
            assertEquals("完成首次鉴宝", ((TextView) dialog.findViewById(R.id.task_desc)).getText().toString());
            // With a single button in the model the dialog uses the wide dialog_btn3 and hides
            // dialog_btn1.
            TextView wide = dialog.findViewById(R.id.dialog_btn3);
            assertEquals(View.VISIBLE, wide.getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.dialog_btn1).getVisibility());
            assertEquals("查看徽章", wide.getText().toString());

            // The tap must both dismiss the dialog and post event code 1002; the idle lets any
            // posted dismissal run before the checks.
            wide.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertTrue(events.contains(1002));
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this test object on
            // the default bus for later tests.
            EventBus.getDefault().unregister(this);
        }
    }
}
