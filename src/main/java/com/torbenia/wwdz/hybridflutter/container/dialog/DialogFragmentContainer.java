/*
 * Shows a DialogFragment from an activity of its own. showDialogFragment puts a serializable
 * listener and a tag into the intent. onCreate reads the listener back, asks it for the fragment
 * and the dismiss code, and shows the fragment under that tag. The activity then listens on the
 * default EventBus and finishes when a FlutterDismissEvent with its own code arrives; a back press
 * also finishes it. onDestroy undoes the registration.
 */
package com.torbenia.wwdz.hybridflutter.container.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.tracker.annotation.IgnorePageTrack;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@IgnorePageTrack
public class DialogFragmentContainer extends FragmentActivity {

    public OnFlutterDialogListener onDialogListener;
    public DialogFragment dialogFragment;
    public int eventCode;

    public static void showDialogFragment(Context context, OnFlutterDialogListener onFlutterDialogListener,
                                          String tag) {
        Intent intent = new Intent(context, DialogFragmentContainer.class);
        // The listener travels as a Serializable extra, so it must be serializable, along with
        // everything it references.
        intent.putExtra("onDialogListener", onFlutterDialogListener);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure here, such as a missing extra or a null fragment, is logged and the
        // activity is finished, since EventBus registration was skipped.
        try {
            onDialogListener = (OnFlutterDialogListener) getIntent().getSerializableExtra("onDialogListener");
            dialogFragment = onDialogListener.getDialogFragment();
            // A FlutterDismissEvent must carry this code to close the activity;
            // FlutterCommonDialog posts code 0.
            eventCode = onDialogListener.getDismissEventCode();
            dialogFragment.show(getFragmentManager(), getIntent().getStringExtra("tag"));
            // The isRegistered check keeps a second registration of the same instance from
            // throwing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Subscribe
    public void onDismiss(FlutterDismissEvent event) {
        // Events with another code are ignored, so several containers can be open at once and each
        // one closes only on its own code.
        if (event != null && event.dismissCode == this.eventCode) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Implementations supply the fragment to show and the code that closes the container.
     */
    public interface OnFlutterDialogListener extends Serializable{
        DialogFragment getDialogFragment();

        int getDismissEventCode();
    }

    public interface OnFlutterDismissListener extends Serializable{
        int getDismissEventCode();
    }
}
