/*
 * Header for the message center: a list of system messages, a loading spinner, and an error panel
 * with a retry button. showLoading, showContent and showError toggle the spinner and the error
 * panel. showError also picks the error text and binds the retry button to that error code.
 * updateHeadMessageList replaces the adapter's contents. Retry taps pass a fast-click filter
 * before they reach the IMessageCenterRetryListener.
 */
package com.torbenia.wwdz.message.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.message.adapter.SystemMessageAdapter;
import com.torbenia.wwdz.message.databinding.MessageViewHeadBinding;
import com.torbenia.wwdz.message.model.SystemMessageModel;
import com.torbenia.wwdz.message.utils.IMConstants;
import com.torbenia.wwdz.message.utils.IMMsgFilter;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

import java.util.List;

public class MessageHeadView extends ConstraintLayout implements IMessageCenterHeader {

    private SystemMessageAdapter systemMessageAdapter;

    private IMessageCenterRetryListener retryListener;

    private ProgressBar viewLoadPb;
    private LinearLayout errorLayout;
    private TextView tvError;
    private TextView tvRetry;

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once.
     */
    public MessageHeadView(@NonNull Context context) {
        this(context, null);
    }

    public MessageHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * When filterRepeat returns true, the tap is dropped as a repeat. A null listener also makes
     * the tap do nothing.
     */
    private void onRetryButtonClick(int errorCode, View view) {
        if(WwdzFastClickUtils.filterRepeat()){
            return;
        }
        if(retryListener != null) retryListener.onRetryClick(errorCode);
    }

    /**
     * Keeps the state views for the show methods and sets up the system message RecyclerView with
     * its adapter and a vertical LinearLayoutManager.
     */
    private void initView() {
        MessageViewHeadBinding binding = MessageViewHeadBinding.inflate(LayoutInflater.from(getContext()), this, true);
        RecyclerView recyclerView = binding.rvSystemMessage;
        this.viewLoadPb = binding.viewLoadPb;
        this.errorLayout = binding.errorLayout;
        this.tvError = binding.tvError;
        this.tvRetry = binding.tvRetry;

        systemMessageAdapter = new SystemMessageAdapter(getContext());
        recyclerView.setAdapter(systemMessageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void setRetryListener(IMessageCenterRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * The list is cleared first, so a null or empty list leaves it empty rather than keeping older
     * items.
     */
    public void setSystemData(List<SystemMessageModel> systemMessageModelList) {
        systemMessageAdapter.cleanData();
        if (WwdzCommonUtils.isNotEmpty(systemMessageModelList)) {
            systemMessageAdapter.addData(systemMessageModelList);
        }
    }

    @Override
    public void showContent() {
        viewLoadPb.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
    }

    @Override
    public void showError(int errorCode) {
        viewLoadPb.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        // CODE_IM_CONNECTION_FAIL is checked before the IM filters, so it always gets its own text.
        if(errorCode == IMConstants.CODE_IM_CONNECTION_FAIL){
            tvError.setText("消息连接失败，请刷新重连");
        } else if(IMMsgFilter.isImNetworkError(errorCode)){
            tvError.setText("请检查网络连接是否正常");

        } else if(IMMsgFilter.isImAccountError(errorCode)){
            tvError.setText("账号状态异常，请稍后再试");
        } else {
            tvError.setText("加载失败，请稍后再试");
        }
        // The listener is replaced on each call, so a retry reports the code from the latest
        // showError.
        tvRetry.setOnClickListener(v -> onRetryButtonClick(errorCode, v));
    }

    @Override
    public void setOpenMessageNoticeView() {
    }

    @Override
    public void showLoading() {
        viewLoadPb.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
    }

    @Override
    public void updateHeadMessageList(List<SystemMessageModel> systemMessageModelList) {
        setSystemData(systemMessageModelList);
    }
}
