/*
 * Shows a prompt with the given text only while system notifications are off for the app. A close
 * icon hides the prompt, and an open button goes to the notification settings screen.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;

import com.torbenia.wwdz.common.databinding.BaseViewNotificationDriftBinding;
import com.torbenia.wwdz.lib.utils.VersionUtils;

/**
 * 系统通知管理，通知栏开启关闭提示
 */
public class NotificationDriftView extends ConstraintLayout {

    private BaseViewNotificationDriftBinding binding;

    public NotificationDriftView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NotificationDriftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NotificationDriftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Hides this whole prompt, not the icon that was clicked. The prompt stays hidden until
     * setNotifyData runs again and finds notifications still off.
     */
    private void hideView(View view) {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    private void openNotificationSettings(View view) {//前往设置界面
        VersionUtils.toSetNotification(getContext());
    }

    private void initView() {
        binding = BaseViewNotificationDriftBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivNotifyClose.setOnClickListener(this::hideView);
        binding.tvNotifyOpen.setOnClickListener(this::openNotificationSettings);
    }

    public void setNotifyData(String text) {
        // The check runs on every call, so calling again after the user returns from settings
        // hides the prompt once notifications are on.
        boolean areNotificationsEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if (!areNotificationsEnabled) {
            setVisibility(View.VISIBLE);
            binding.tvNotifyText.setText(text);
        } else {
            setVisibility(View.GONE);
        }
    }
}
