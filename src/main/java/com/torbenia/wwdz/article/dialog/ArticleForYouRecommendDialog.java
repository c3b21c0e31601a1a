/*
 * Shows a tips dialog listing recommended users from a ForYouRecommendModel, with buttons to
 * refresh the batch, follow every listed user at once, or close. The model can arrive before the
 * view exists, and initView applies it then, or afterwards, when setRecommendModel refills the
 * adapter only once that adapter exists. The code field is shared state. Refresh requests hand it
 * to the OnForYouDialog listener, and whether it is empty decides if an empty user list closes the
 * dialog or shows the empty view. A batch follow clears code whether it succeeds or fails.
 */
package com.torbenia.wwdz.article.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.wwdz.article.adapter.ArticleForYouRecommendAdapter;
import com.torbenia.wwdz.article.databinding.ArticleDialogForYorRecommendBinding;
import com.torbenia.wwdz.common.dialog.WwdzBaseTipsDialog;
import com.torbenia.wwdz.common.helper.FollowHelper;
import com.torbenia.wwdz.common.model.ForYouRecommendModel;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 为你推荐
 */
public class ArticleForYouRecommendDialog extends WwdzBaseTipsDialog<ArticleDialogForYorRecommendBinding> {

    /**
     * Comes from the model in initView or from setCode. A null or empty value makes an empty user
     * list close the dialog. It is cleared after any batch follow result.
     */
    private String code;
    private OnForYouDialog onForYouDialog;

    private ArticleForYouRecommendAdapter adapter;

    private ForYouRecommendModel recommendModel;

    @Override
    public void initView() {
        adapter = new ArticleForYouRecommendAdapter(getActivity());
        binding.rvForYouList.setAdapter(adapter);
        binding.rvForYouList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.tvForYouSwitch.setOnClickListener(this::onSwitchClick);
        binding.viewNot.tvAuctionRecommendSwitch2.setOnClickListener(this::onSwitchTextClick);
        binding.ivForYouClose.setOnClickListener(this::onCloseClick);
        binding.tvForYouFollow.setOnClickListener(this::onFollowClick);
        // A model stored before the view was built is applied here. Its code overwrites any value
        // given earlier through setCode.
        if (recommendModel != null){
            code = recommendModel.getCode();
            binding.tvForYouTitle.setText(recommendModel.getTitle());
            binding.tvForYouSubTitle.setText(recommendModel.getSubTitle());
            addList(recommendModel.getUsers());
        }
    }

    /**
     * Both the adapter data and its map are cleared first, so each call replaces the list instead
     * of appending to it. Visibility changes are skipped while binding is null.
     */
    private void addList(List<ForYouRecommendModel.ForYouChildUser> users) {
        adapter.cleanData();
        adapter.getMap().clear();
        if (users != null && users.size() > 0){
            adapter.addData(users);
            if (binding != null){
                binding.viewNot.getRoot().setVisibility(View.GONE);
                binding.rvForYouList.setVisibility(View.VISIBLE);
                binding.tvForYouSwitch.setVisibility(View.VISIBLE);
                binding.tvForYouFollow.setVisibility(View.VISIBLE);
            }
        } else {
            // For example, an empty list with code "" closes the dialog. An empty list with a
            // non-empty code keeps the dialog open with the empty view, whose switch text still
            // calls goSwitch.
            if (TextUtils.isEmpty(code)){
                close();
            } else {
                if (binding != null){
                    binding.viewNot.getRoot().setVisibility(View.VISIBLE);
                    binding.rvForYouList.setVisibility(View.GONE);
                    binding.tvForYouSwitch.setVisibility(View.GONE);
                    binding.tvForYouFollow.setVisibility(View.GONE);
                }
            }

        }
    }

    private void onSwitchClick(View view){
        TrackDialogData data = new TrackDialogData();
        data.setTitle("为你推荐");
        data.setButtonName("换一批");
        // The click report is given a new RelativeLayout, not a view from this dialog.
        TrackUtil.get().report().uploadDialogClick(new RelativeLayout(getContext()), data);
        goSwitch();
    }

    /**
     * Does nothing when no listener is set. Otherwise it passes the current code, which may
     * already have been cleared by a follow result.
     */
    private void goSwitch(){
        if (onForYouDialog != null){
            onForYouDialog.toSwitch(code);
        }
    }

    private void onSwitchTextClick(View view){
        goSwitch();
    }

    private void onCloseClick(View view){
        close();
    }

    private void onFollowClick(View view){
        TrackDialogData data = new TrackDialogData();
        data.setTitle("为你推荐");
        data.setButtonName("一键关注");
        TrackUtil.get().report().uploadDialogClick(new RelativeLayout(getContext()), data);
        // An empty id list shows a prompt toast and sends no follow request.
        List<String> allList = adapter.getUserIds();
        if (allList.size() > 0){
            Map<String,Object> map = new HashMap<>();
            map.put("userIds",allList);
            FollowHelper.batchFollow(map, new FollowHelper.IFollowCallback() {
                @Override
                public void onError(String msg) {
                    // On error the dialog stays open, but with code cleared a later empty list
                    // closes it instead of showing the empty view.
                    code = "";
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onSuccess(Object o) {
                    ToastUtil.showToast("关注成功！");
                    code = "";
                    close();
                }
            });
        }else {
            ToastUtil.showToast("请选择要一键关注的用户");
        }
    }


    @Override
    public int getDialogWidth() {
        // Width is 0.85 times ScreenUtils.getScreenWidth(), truncated. For example, 1080 gives 918.
        return (int) (ScreenUtils.getScreenWidth() * 0.85);
    }

    public interface OnForYouDialog{
        void toSwitch(String code);
    }

    public void setOnForYouDialog(OnForYouDialog onForYouDialog) {
        this.onForYouDialog = onForYouDialog;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Before initView the adapter is null, so the model is only stored. After that the list is
     * rebuilt, but the title, subtitle and code are left as they were.
     */
    public void setRecommendModel(ForYouRecommendModel recommendModel) {
        this.recommendModel = recommendModel;
        if (adapter != null && recommendModel != null){
            addList(recommendModel.getUsers());
        }
    }
}
