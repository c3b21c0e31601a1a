/*
 * A floating card that counts down while filling a progress bar, then switches from a start title
 * to an end title and reveals a button. When the countdown finishes it reports an exposure of that
 * button and posts a task-completion event through ITaskService. Clicking the button opens
 * endJumpPath and reports a click. setBundle has to run before the countdown ends, because the
 * finish handler and the click read the fields it fills; FloatViewManager calls setBundle before
 * startCountDown. Detaching the view from its window cancels the timer.
 */
package com.torbenia.wwdz.common.view.floatview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.databinding.BaseSuspensionLayoutBinding;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.timer.OnCountDownTimeCallback;
import com.torbenia.wwdz.common.utils.timer.RxCountDownTimer;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class SuspensionView extends FrameLayout {

    private BaseSuspensionLayoutBinding binding;

    private String endJumpPath = "";

    private String startTitle = "";

    private String endTitle = "";

    private String taskId = "";

    private String activityId = "";

    /**
     * The jump runs first, so a JSONException only skips the click report; the activity id travels
     * as a JSON string in the tracking data.
     */
    private void jumpToEndAndTrackClick(View view) {
        try {
            JumpUrlSpliceUtil.toJumpUrl(endJumpPath);
            JSONObject agentTraceInfoJson = new JSONObject();
            agentTraceInfoJson.put("activityId",activityId);
            TrackViewData trackBean = new TrackViewData();
            trackBean.setJumpUrl(endJumpPath);
            trackBean.setAgentTraceInfo_(agentTraceInfoJson.toString());
            trackBean.setContent("查看");
            trackBean.setButtonName("查看");
            TrackUtil.get().report().uploadElementClick(view, trackBean);
        } catch (JSONException e) {
        }
    }

    public SuspensionView(@NonNull Context context) {
        super(context);
        init();
    }

    public SuspensionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SuspensionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = BaseSuspensionLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.llExamine.setOnClickListener(view -> jumpToEndAndTrackClick(view));
        // These params carry right and bottom margins and bottom-right gravity. A parent that adds
        // this view without params of its own uses them, as FloatViewManager.bindView does.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, SizeUtils.dp2px(10.0F), SizeUtils.dp2px(118.0F));
        lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        setLayoutParams(lp);
    }

    private void missionAccomplished() {
        // The request is sent only when both ids are non-empty. setBundle may store null for them,
        // and TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(activityId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("taskId", taskId);
            // The activity id is sent under the key bizId.
            params.put("bizId", activityId);
            params.put("bizType","1");
            WwdzServiceManager.getInstance().create(ITaskService.class).missionAccomplished(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<Object>>(AppUtil.get().getApplication()) {
                        // Both callbacks are empty, so the outcome of the request is ignored.
                        @Override
                        public void onSuccess(WwdzNetResponse<Object> response) {

                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Object> response) {

                        }
                    });
        }
    }

    public void cancel() {
        // The timer is created lazily in startCountDown, so it is still null if cancel runs first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here keeps onFinish and its network call from firing after the view has left
        // the window.
        cancel();
    }

    public void setBundle(Bundle bundle) {
        // getString without a default returns null for missing keys, so any of these fields can
        // become null.
        endJumpPath = bundle.getString(BundleKey.ENDJUMPPATH);
        startTitle = bundle.getString(BundleKey.STARTTITLE);
        endTitle = bundle.getString(BundleKey.ENDTITLE);
        activityId = bundle.getString(BundleKey.ACTIVITYID);
        taskId = bundle.getString(BundleKey.TASKID);
        binding.tvVotes.setText(startTitle);
    }

    private RxCountDownTimer countDownTimer;

    public void startCountDown(final long time) {
        if (countDownTimer == null) {
            countDownTimer = new RxCountDownTimer();
        }
        // Any earlier run is cancelled first, so a repeated call restarts the countdown instead of
        // running two at once.
        countDownTimer.cancel();
        // For a time of zero or less no countdown starts, so the end title, the button and the
        // task event never appear.
        if (time > 0) {
            countDownTimer.startInterval(time, 1000, new OnCountDownTimeCallback(0) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    try {
                        binding.tvVotes.setText(endTitle);
                        binding.llExamine.setVisibility(VISIBLE);
                        JSONObject agentTraceInfoJson = new JSONObject();
                        agentTraceInfoJson.put("activityId",activityId);
                        TrackViewData trackBean = new TrackViewData();
                        trackBean.setAgentTraceInfo_(agentTraceInfoJson.toString());
                        trackBean.setButtonName("查看");
                        trackBean.setContent("查看");
                        trackBean.setJumpUrl(endJumpPath);
                        TrackUtil.get().report().uploadElementShow(binding.llExamine, trackBean);
                        missionAccomplished();
                    } catch (JSONException e) {
                    }
                }

                @Override
                public void onTicks(long millisUntilFinished) {
                    // The progress is the elapsed fraction as a percentage; for time 10000 and
                    // 2500 remaining, (7500 / 10000) * 100 gives 75.
                    binding.progressBar.setProgress((int) (((time - millisUntilFinished) / (time * 1.0f)) * 100));
                }
            });
        }
    }

    /**
     * A Retrofit service created through WwdzServiceManager; the params map is sent as the POST
     * body.
     */
    public interface ITaskService {

        @NetConfig
        @POST("/b2b/task/center/add/event")
        Observable<WwdzNetResponse<Object>> missionAccomplished(@Body Map<String, Object> params);
    }
}
