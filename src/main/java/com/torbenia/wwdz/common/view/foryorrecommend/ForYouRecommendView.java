/*
 * Shows a card of recommended users and lets the user follow the selected ones at once or request
 * another batch. goSwitch posts pageSize 6, the entrance type and, when non-empty, the code
 * returned by the previous response. setRecommendData then fills the adapter, shows the
 * empty-state panel, or hides the whole card. The code field is state shared across these calls:
 * goSwitch(true) clears it, each successful fetch replaces it, and a batch follow clears it. The
 * switch control and the empty panel's button feed into goSwitch. The follow-all button feeds into
 * completeSwitch, which asks the host to refresh through OnAuctionForYouInterface after success.
 */
package com.torbenia.wwdz.common.view.foryorrecommend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.databinding.BaseViewForYouRecommendBinding;
import com.torbenia.wwdz.common.helper.FollowHelper;
import com.torbenia.wwdz.common.model.ForYouRecommendModel;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推荐关注视图
 */
public class ForYouRecommendView extends ConstraintLayout {
    private BaseViewForYouRecommendBinding binding;
    private ForYouRecommendAdapter forYouRecommendAdapter;
    /**
     * Holds the code from the last successful fetch and is sent back on the next request; when it
     * is empty, the "code" key is left out of the request.
     */
    private String code;
    /**
     * When true, a non-empty remind text from the server overwrites the hint text.
     */
    private boolean isCustomize = true;

    public interface OnAuctionForYouInterface {
        void onRefreshAuctionHome();
    }

    private OnAuctionForYouInterface onAuctionForYouInterface;


    /**
     * The default means entranceType 1 is sent unless setForYouType is called before goSwitch.
     */
    private ForYouCommendHelper.EForYouType eForYouType = ForYouCommendHelper.EForYouType.PAGE_AUCTION;

    public ForYouRecommendView(@NonNull Context context) {
        this(context, null);
    }

    public ForYouRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForYouRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Reports the click first, then fetches with the current code kept, which asks for the batch
     * that follows the one shown.
     */
    private void refreshRecommendData() {
        //埋点换一批
        TrackViewData trackViewData = new TrackViewData() ;
        trackViewData.setButtonName("推荐关注-换一批");
        TrackUtil.get().report().uploadElementClick(binding.tvAuctionRecommendSwitch, trackViewData);
        goSwitch(false);
    }

    /**
     * Does the same fetch as the switch control but without tracking.
     */
    private void onEmptyRefreshClick(View view) {
        goSwitch(false);
    }

    /**
     * 一键关注选中的用户
     */
    private void completeSwitch() {
        //埋点一键关注
        TrackViewData trackViewData = new TrackViewData() ;
        trackViewData.setButtonName("一键关注按钮");
        TrackUtil.get().report().uploadElementClick(binding.tvAuctionRecommendGoSwitch, trackViewData);
        // initView always creates the adapter, so this check only matters if that assignment ever
        // changes.
        if (forYouRecommendAdapter != null) {
            LogUtils.e("选择的用户id:" + forYouRecommendAdapter.getUserIds());
            // getUserIds builds a new list on each call; here it is called three times, and each
            // list reflects the same map.
            if (forYouRecommendAdapter.getUserIds().size() > 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("userIds", forYouRecommendAdapter.getUserIds());

                // The ids are sent as a list under "userIds".
                FollowHelper.batchFollow(map, new FollowHelper.IFollowCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showToast("关注成功！");
                        // Cleared so the next goSwitch(false) omits "code"; this is the only
                        // result path that triggers the host refresh.
                        code = "";
                        if (onAuctionForYouInterface != null) {
                            onAuctionForYouInterface.onRefreshAuctionHome();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // The code is cleared on failure too, so a retry of the batch starts
                        // without one.
                        code = "";
                        ToastUtil.showToast(error);
                    }
                });
            } else {
                ToastUtil.showToast("请选择要一键关注的用户");
            }
        }
    }

    private void onFollowAllClick(View view) {
        completeSwitch();
    }

    private void initView() {
        // Passing this with true attaches the inflated layout directly as this view's child.
        binding = BaseViewForYouRecommendBinding.inflate(LayoutInflater.from(getContext()), this, true);
        forYouRecommendAdapter = new ForYouRecommendAdapter(getContext());
        binding.rvAuctionRecommendData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvAuctionRecommendData.setAdapter(forYouRecommendAdapter);
        binding.tvAuctionRecommendSwitch.setOnSwitchInterface(() -> refreshRecommendData());
        binding.viewRecommendNot.tvAuctionRecommendSwitch2.setOnClickListener(this::onEmptyRefreshClick);
        binding.tvAuctionRecommendGoSwitch.setOnClickListener(this::onFollowAllClick);


    }

    public void showHintImage(boolean isShow) {
        ViewUtil.showHideView(binding.ivAuctionRecommendHintImage, isShow);

    }

    /**
     * True when the last setRecommendData call received a non-empty list.
     */
    private boolean showData = false;

    public boolean isShowData() {
        return showData;
    }

    /**
     * 设置数据
     */
    public void setRecommendData(String code, List<ForYouRecommendModel.ForYouChildUser> users) {
        // Rows and selection are both cleared before adding the new list, because the adapter's
        // map only accumulates ids as rows bind.
        forYouRecommendAdapter.cleanData();
        if (forYouRecommendAdapter.getMap() != null) {
            forYouRecommendAdapter.getMap().clear();
        }
        // A null list and an empty list both count as no data.
        showData = users != null && users.size() > 0;
        if (showData) {
            forYouRecommendAdapter.addData(users);
            if (binding != null) {
                this.setVisibility(VISIBLE);
                binding.viewRecommendNot.getRoot().setVisibility(GONE);
                binding.rvAuctionRecommendData.setVisibility(VISIBLE);
                binding.tvAuctionRecommendGoSwitch.setVisibility(VISIBLE);
            }
        } else {
            // This parameter shadows the field. With no users and an empty code the whole card
            // goes GONE; with a code the card stays visible and shows the empty panel, whose
            // button can fetch again.
            if (TextUtils.isEmpty(code)) {
                this.setVisibility(GONE);
            } else {
                this.setVisibility(VISIBLE);
                if (binding != null) {
                    binding.tvAuctionRecommendGoSwitch.setVisibility(GONE);
                    binding.rvAuctionRecommendData.setVisibility(GONE);
                    binding.viewRecommendNot.getRoot().setVisibility(VISIBLE);
                }
            }
        }
    }

    public void goSwitch(boolean isInit) {
        if (isInit) {
            // Clearing the code makes the request omit it, so the first batch is requested.
            code = "";
        }
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        map.put("pageSize", 6);
        map.put("entranceType",eForYouType.getPageType());
        ForYouCommendHelper.getForYouCommendData(map, new ForYouCommendHelper.IForYouCallback() {
            @Override
            public void onSuccess(ForYouRecommendModel forYouRecommendModel) {
                // With users, the server's new code is passed. Otherwise the field's current code,
                // the one just sent, is passed. For example, a first fetch sends no code and gets
                // no users, so setRecommendData("", null) hides the card; a later fetch that sent
                // "x" and got nothing calls setRecommendData("x", null) and shows the empty panel.
                if (forYouRecommendModel.getUsers() != null && forYouRecommendModel.getUsers().size() > 0) {
                    setRecommendData(forYouRecommendModel.getCode(), forYouRecommendModel.getUsers());
                } else {
                    setRecommendData(code, null);
                }
                // The field is replaced after rendering whether or not users came back, so the
                // next request sends whatever the server returned.
                code = forYouRecommendModel.getCode();
                binding.tvAuctionRecommendTitle.setText(forYouRecommendModel.getTitle());
                binding.tvAuctionRecommendSubTitle.setText(forYouRecommendModel.getSubTitle());
                // Falls back to the fixed follow-all label when the server sends no button text.
                if (!TextUtils.isEmpty(forYouRecommendModel.getButtonText())) {
                    setBottomBtnText(forYouRecommendModel.getButtonText());
                } else {
                    setBottomBtnText("一键关注");
                }
                // The hint text is left unchanged when remind is empty or when setCustomize(false)
                // was called before the response arrived.
                if (!TextUtils.isEmpty(forYouRecommendModel.getRemind()) && isCustomize) {
                    setHintBtnText(forYouRecommendModel.getRemind());
                }

            }

            @Override
            public void onError(String message) {
                // Only a toast is shown; the card, its list and the code keep their previous
                // state.
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * 设置底部文字
     */
    public void setBottomBtnText(String buttonText) {
        binding.tvAuctionRecommendGoSwitch.setText(buttonText);
    }

    /**
     * 是否使用接口返回的提示文字
     */
    public void setCustomize(boolean isCustomize) {
        this.isCustomize = isCustomize;
    }

    public boolean isCustomize() {
        return isCustomize;
    }

    public void setHintBtnText(String remind) {
        binding.tvAuctionRecommendHint.setText(remind);
    }

    public void setOnAuctionForYouInterface(OnAuctionForYouInterface onAuctionForYouInterface) {
        this.onAuctionForYouInterface = onAuctionForYouInterface;
    }

    public void setForYouType(ForYouCommendHelper.EForYouType forYouType) {
        this.eForYouType = forYouType;
    }

    /**
     * 设置提示按钮高度
     */
    public void setBtnHight(int height){
        ViewGroup.LayoutParams params = binding.tvAuctionRecommendHint.getLayoutParams();
        if(params != null) {
            params.height = height;
            binding.tvAuctionRecommendHint.setLayoutParams(params);
        }
    }
}
