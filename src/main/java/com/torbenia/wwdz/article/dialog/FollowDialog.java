/*
 * Shows a bottom dialog that confirms unfollowing. Building the view reports a show event for the
 * unfollow button. Cancel only dismisses the dialog, while confirming calls
 * OnUnFollowInterface.unFollow, when one is set, and then dismisses, leaving the actual unfollow
 * to the caller's callback.
 */
package com.torbenia.wwdz.article.dialog;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.databinding.ArticleDialogFollowBinding;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.tracker.TrackUtil;

/**
 * @Description: 取关弹框
 */
@Route(path = "/article/dialog/unFollow")
public class FollowDialog extends WwdzBaseBottomDialog<ArticleDialogFollowBinding> {

    private OnUnFollowInterface onUnFollowInterface;

    @Override
    public void initView() {
        TrackViewData data = new TrackViewData();
        data.setButtonName("不再关注");
        // The show event is reported every time initView runs, whether or not the button is then
        // pressed.
        TrackUtil.get().report().uploadElementShow(binding.tvUnFollow, data);
        binding.tvClose.setOnClickListener(this::onCancelClick);
        binding.tvUnFollow.setOnClickListener(this::onUnFollowButtonClick);
    }

    private void onCancelClick(View view){
        dismiss();
    }


    private void onUnFollowButtonClick(View view){
        unFollow();
    }

    /**
     * 确认取关
     * */
    private void unFollow(){
        // Without a listener, confirming just closes the dialog. With one, the listener runs
        // before the dismiss.
        if (onUnFollowInterface != null){
            onUnFollowInterface.unFollow();
        }
        dismiss();
    }

    @Override
    public void show(Context context) {
        // Adds nothing to the base show and only passes the context through.
        super.show(context);
    }

    /**
     * 设置取关回调
     * */
    public void setOnUnFollowInterface(OnUnFollowInterface onUnFollowInterface) {
        this.onUnFollowInterface = onUnFollowInterface;
    }

    /**
     * 确认取关
     * */
    public interface OnUnFollowInterface{
        void unFollow();
    }

}
