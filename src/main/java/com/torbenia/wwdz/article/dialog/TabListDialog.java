/*
 * Shows a grid of interest labels that cannot be cancelled, taken from a UserTabModel, lets the
 * user pick some, and saves the picked label ids through the forum service. setData must run
 * before the view is built, because initView binds the views, builds the grid and then fills it
 * from the stored model. The adapter reports each selection change, and the done button is enabled
 * once the required count is reached. Done posts the selection and, on a true result, reports
 * done(false) to the OnSelectDoneInterface listener. Skip reports done(true), and the listener's
 * close runs whenever the view is destroyed.
 */
package com.torbenia.wwdz.article.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.adapter.InterestLabelAdapter;
import com.torbenia.wwdz.article.databinding.ArticleDialogInterestGuideBinding;
import com.torbenia.wwdz.article.service.IForumService;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.dialog.WwdzBaseTipsDialog;
import com.torbenia.wwdz.common.model.UserTabModel;
import com.torbenia.wwdz.common.model.UserTabModel.UserTabList;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.utils.GsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 弹窗
 *
 */
@Route(path = "/article/dialog/tabList")
public class TabListDialog extends WwdzBaseTipsDialog<ArticleDialogInterestGuideBinding> {

    private static final String TAG = "TabListDialog ---- >";
    /**
     * Created in initRecyclerView; initData relies on that call having run first.
     */
    private InterestLabelAdapter mAdapter;

    /**
     * Only the non-default tabs of the model, in model order; used as the grid data and as the
     * tracking choice when the done button is not involved.
     */
    private final List<UserTabList> models = new ArrayList<>();
    /**
     * Set by setData and read by initData, the selection listener and the tracking data.
     */
    private UserTabModel mInterestGuideModel;

    private RecyclerView recyclerView;
    private TextView tvTip;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvSelectDone;
    private TextView tvSkip;
    private OnSelectDoneInterface onSelectDoneInterface;
    /**
     * Created lazily and reused, so each makeTrackData call overwrites the fields of the same
     * object.
     */
    private TrackDialogData trackDialogData;

    @Override
    public int getDialogWidth() {
        // Screen width less a fixed margin computed by SizeUtils.dp2px(28.0F), so the dialog never spans the
        // full screen.
        return WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication()) - SizeUtils.dp2px(28.0F);
    }

    @Override
    public void initView() {
        recyclerView = binding.recyclerView;
        tvTip = binding.tvTip;
        tvTitle = binding.tvTitle;
        tvSubTitle = binding.tvSubTitle;
        tvSelectDone = binding.tvSelectDone;
        tvSkip = binding.tvSkip;
        // Outside touches and cancel are ignored, and the key listener consumes every back key
        // event, so only done or skip can dismiss the dialog.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            setCancelable(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        tvSelectDone.setOnClickListener(this::onDoneClicked);
        tvSkip.setOnClickListener(this::onSkipClicked);
        // Runs after the views are bound, since initViewData writes to them.
        initViewData();
    }

    public void initViewData() {
        // The adapter must exist before initData clears and fills it.
        initRecyclerView();
        initData(mInterestGuideModel);
    }

    private void initData(UserTabModel interestGuideModel) {
        // A null model or one with no tabs leaves the title, tip, button and grid unchanged.
        if (interestGuideModel == null || WwdzCommonUtils.isEmpty(interestGuideModel.getHomePageTabs())) {
            return;
        }

        for (UserTabList list : interestGuideModel.getHomePageTabs()) {
            if (!list.isDefault()) {
                models.add(list);
            }
        }
        // If every tab is a default one, the method stops here, before clearing the adapter or
        // setting any text.
        if (models.size() <= 0) {
            return;
        }
        mAdapter.cleanData();
        int needSelectNum = interestGuideModel.getNeedSelectNum();
        // An empty title or subtitle from the model falls back to a fixed greeting.
        tvTitle.setText(TextUtils.isEmpty(interestGuideModel.getTitle()) ? "Hi,欢迎来到兴趣广场！" : interestGuideModel.getTitle());
        tvSubTitle.setText(TextUtils.isEmpty(interestGuideModel.getSubTitle()) ? " 选择你喜欢看到的内容吧" : interestGuideModel.getSubTitle());
        if (needSelectNum > 0) {
            String readyText = "至少选择" + needSelectNum + "个感兴趣的标签";
            SpannableString spannableString = new SpannableString(readyText);
            // The highlight starts after the four leading characters and spans the digits of the
            // number. For example, needSelectNum 12 colours indices 4 to 6.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CF142B")), 4, String.valueOf(needSelectNum).length() + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvTip.setText(spannableString);
        } else {
            // A count of zero or below falls back to a fixed text asking for two labels; for zero
            // the span covers indices 4 to 5, the digit 2.
            SpannableString spannableString = new SpannableString("至少选择2个感兴趣的标签");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CF142B")), 4, String.valueOf(needSelectNum).length() + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvTip.setText(spannableString);
        }
        // The selected list is rebuilt from the tabs flagged as selected, so preselected labels
        // count toward the requirement: 3 preselected with needSelectNum 2 starts enabled, and a
        // count of zero or below enables done even with nothing picked.
        if (mAdapter.getSelectedList() != null) {
            mAdapter.getSelectedList().clear();
            for (UserTabList list : models) {
                if (list.isSelect()) {
                    mAdapter.getSelectedList().add(list);
                }
            }
            setDoneEnabled(mAdapter.getSelectedList().size() >= interestGuideModel.getNeedSelectNum());
        }
        setDoneText("完成");
        // The grid is filled after the selection is restored, then redrawn in full.
        mAdapter.addData(models);
        mAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        // Three columns with 6 dp spacing; vertical scrolling is forced on.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, UIUtil.dp2px(6.0F), false));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new InterestLabelAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // Each selection change from the adapter re-checks the done button against the required
        // count.
        mAdapter.setLabelSelectListener(this::onLabelSelectionChanged);
    }

    /**
     * Receives the adapter's current selection; done turns on once its size reaches needSelectNum,
     * for example 2 picked of 2 required.
     */
    private void onLabelSelectionChanged(List<UserTabList> selectedLabelList) {
        setDoneEnabled(selectedLabelList.size() >= mInterestGuideModel.getNeedSelectNum());
        setDoneText("完成");
        LogUtils.e(TAG + "选择的列表数组：" + selectedLabelList.toString());
    }

    private void onDoneClicked(View view) {
        guideClick();
    }


    private void onSkipClicked(View view) {
        toSkip(true);
    }

    private void setDoneEnabled(boolean enabled) {
        tvSelectDone.setEnabled(enabled);
    }

    private void setDoneText(String doneText) {
        tvSelectDone.setText(doneText);
    }


    /**
     * Sends the detail ids of the selected labels under the key labelIds; with nothing selected an
     * empty list is sent.
     */
    private void guideClick() {
        Map<String, Object> map = new HashMap<>();
        List<Object> list = new ArrayList<>();
        list.clear();
        if (mAdapter.getSelectedList() != null && mAdapter.getSelectedList().size() > 0) {
            for (int x = 0; x < mAdapter.getSelectedList().size(); x++) {
                list.add(mAdapter.getSelectedList().get(x).getDetailId());
            }
        }
        map.put("labelIds", list);
        WwdzServiceManager.getInstance().create(IForumService.class)
                .saveUserLabel(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(getActivity()) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<Boolean> response) {
                        // The dialog reports done(false) only when isSuccess is true and the data
                        // is true. Any other combination closes silently.
                        if (!response.isSuccess() || !Boolean.TRUE.equals(response.getData())) {
                            TabListDialog.this.close();
                        } else {
                            toSkip(false);
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<Boolean> errorResponse) {
                        NetErrorUtil.toastErrorMessage(errorResponse);
                        TabListDialog.this.close();
                    }
                });
    }

    /**
     * The listener is told before the dialog closes: true comes from skip, false from a successful
     * save.
     */
    private void toSkip(boolean isSkip) {
        if (onSelectDoneInterface != null) {
            onSelectDoneInterface.done(isSkip);
        }
        close();
    }

    @Override
    public TrackDialogData makeTrackData(View dialogRootView, boolean isDoneButton) {
        if (trackDialogData == null) {
            trackDialogData = new TrackDialogData();
        }
        trackDialogData.setTitle("弹窗设置兴趣");
        if (mInterestGuideModel != null && !TextUtils.isEmpty(mInterestGuideModel.getTitle())) {
            trackDialogData.setContent(mInterestGuideModel.getTitle());
        } else {
            trackDialogData.setContent("Hi,欢迎来到兴趣广场！");
        }
        if (isDoneButton) {
            if (mAdapter != null) {
                if (mAdapter.getSelectedList() != null) {
                    trackDialogData.setChoose(GsonUtils.toJson(mAdapter.getSelectedList()));
                }
            }
        } else {
            trackDialogData.setChoose(GsonUtils.toJson(models));
        }
        // Only the done button is bound, by its id, to the root view under its name.
        if (isDoneButton) {
            trackDialogData.bindButtonName(R.id.tv_select_done, "完成设置").toBind(dialogRootView);
        }
        return trackDialogData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (null != onSelectDoneInterface) {
            onSelectDoneInterface.close();
        }
        super.onDestroyView();
    }

    /**
     * Must be called before the view is built, because the model is read into the grid only once,
     * through initViewData.
     */
    public void setData(final UserTabModel interestGuideModel) {
        mInterestGuideModel = interestGuideModel;
    }

    public void setOnSelectDoneInterface(final OnSelectDoneInterface onSelectDoneInterface) {
        this.onSelectDoneInterface = onSelectDoneInterface;
    }

    /**
     * done gets true for skip and false for a successful save; close is called when the dialog's
     * view is destroyed.
     */
    public interface OnSelectDoneInterface {

        void done(boolean isSkip);

        void close();
    }
}
