/*
 * Row of share actions shown under a share sheet. initData loads ShareBottomModel items into a
 * grid RecyclerView, and a tap sends a tracking click before dispatching on the item's ShareType
 * to the matching IShareBottomInterface method. The XML attribute showHint is read before
 * inflation and decides whether the hint text starts visible; showHintView can change it later.
 * The listener is read on each tap, so setShareBottomInterface may be called before or after
 * initData.
 */
package com.torbenia.wwdz.social.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.adapter.ShareBottomAdapter;
import com.torbenia.wwdz.social.databinding.SocialViewShareBottomBinding;
import com.torbenia.wwdz.social.model.base.IShareBottomInterface;
import com.torbenia.wwdz.social.model.base.ShareBottomModel;
import com.torbenia.wwdz.social.model.base.ShareType;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享底部按钮图
 */
public class ShareBottomView extends ConstraintLayout {

    private SocialViewShareBottomBinding binding;

    /**
     * Created on the first non-empty initData call and reused afterwards.
     */
    private ShareBottomAdapter shareBottomAdapter;

    private IShareBottomInterface iShareBottomInterface;

    private final int[] resArr = {
            R.mipmap.social_share_wechat_friend,
            R.mipmap.social_share_save_image};

    private final String[] textArr = {"好友分享", "保存海报"};

    private final ShareType[] shareType = {ShareType.WX_FRIENDS_SHARE, ShareType.SAVE_POSTERS};

    /**
     * Read from the layout attribute; false when the attribute is absent.
     */
    private boolean showHintView;

    public ShareBottomView(Context context) {
        this(context, null);
    }

    public ShareBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initView because initView applies showHintView to the freshly
        // inflated hint.
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Null attrs, as passed by the one-argument constructor, still give a TypedArray whose
        // lookups return the supplied defaults.
        TypedArray ta=context.getTheme().obtainStyledAttributes(attrs, R.styleable.social_share_bottom_style,0,0);
        showHintView = ta.getBoolean(R.styleable.social_share_bottom_style_showHint, false);
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line.
        ta.recycle();
    }

    private void initView() {
        binding = SocialViewShareBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        showHintView(showHintView);
    }

    public void initData(List<ShareBottomModel> dataList) {
        // A null or empty list leaves the grid and its current items as they were.
        if (WwdzCommonUtils.isNotEmpty(dataList)) {
            int maxSize = 4;
            // Columns equal the item count, capped at four: 3 items give 3 columns, and 6 items
            // give 4 columns over two rows.
            int spanCount = Math.min(dataList.size(), maxSize);
            // The layout manager is set only here, so the column count fixed by the first call
            // stays for later calls with a different number of items.
            if (shareBottomAdapter == null) {
                shareBottomAdapter = new ShareBottomAdapter(getContext());
                binding.rvBottomList.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
                binding.rvBottomList.setAdapter(shareBottomAdapter);
            }
            // Old items are cleared before the new ones are added, so each call replaces the list
            // instead of extending it.
            shareBottomAdapter.cleanData();
            shareBottomAdapter.addData(dataList);
            // The listener is reattached on every call and looks the item up in the adapter by
            // position when the tap happens.
            shareBottomAdapter.setOnItemClickListener(this::onShareItemClick);
        }
    }

    public void setShareBottomInterface(IShareBottomInterface iShareBottomInterface) {
        this.iShareBottomInterface = iShareBottomInterface;
    }

    private void onShareItemClick(int position) {
        ShareBottomModel shareBottomModel = shareBottomAdapter.getItem(position);
        //上报点击
        TrackViewData trackViewData = new TrackViewData();
        // Button name joins sub-text and text with a hyphen: sub-text A and text B give "A-B".
        trackViewData.setButtonName(shareBottomModel.getSubText()+"-"+shareBottomModel.getText());
        trackViewData.setAgentTraceInfo_(shareBottomModel.getAgentTraceInfo_());
        TrackUtil.get().report().uploadElementClick(this,trackViewData);
        // The click is reported before dispatch, whether or not a listener is set. Share types
        // without a case here only produce the report.
        switch (shareBottomModel.getShareType()) {
            case SAVE_POSTERS:
                if (iShareBottomInterface != null) {
                    iShareBottomInterface.savePosters();
                }
                break;
            case WX_CIRCLE_SHARE:
                if (iShareBottomInterface != null) {
                    iShareBottomInterface.wxFriendsCircle();
                }
                break;
            case WX_FRIENDS_SHARE:
                if (iShareBottomInterface != null) {
                    iShareBottomInterface.wxFriendsShare();
                }
                break;
            case WX_XCX:
                if (iShareBottomInterface != null) {
                    iShareBottomInterface.wxMini();
                }
                break;
        }
    }

    /** 默认数据 **/
    private void defaultData() {
        List<ShareBottomModel> list = new ArrayList<>();
        for (int i = 0; i < resArr.length; i++) {
            list.add(new ShareBottomModel(resArr[i], textArr[i], shareType[i]));
        }
        initData(list);
    }

    /** 显示底部提示文本 **/
    public void showHintView(boolean show) {
        // The binding exists from construction onward, so this can be called at any time after the
        // view is built.
        ViewUtil.showHideView(binding.tvBottomHint, show);
    }
}
