/*
 * Full-screen dialog that shows one medal with one or two action buttons and lets the user wear
 * the medal or follow a link. Callers construct it, call setData, then show; show runs initView to
 * bind the data, so data set after show appears only on the next show. A button of type 0 posts a
 * wear request and closes on the reply; any other type opens its URL and closes at once. Every
 * call to dismiss posts MAIN_SHOW_SHOP_GUIDE on the event bus, besides triggering any
 * OnDismissListener the caller set.
 */
package com.torbenia.wwdz.common.helper.medal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.MedalVO;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class MedalDialog extends Dialog {
    private MedalDialogModel data;

    /**
     * Chains to the two-argument constructor first, so the dialog style is applied before the
     * layout and window are configured here. The window is stretched to MATCH_PARENT in both
     * directions and given the base_color_99000000 background.
     */
    public MedalDialog(@NonNull Context context) {
        this(context, 0);
        setContentView(R.layout.base_medal_dialog);
        Window window = getWindow();
        window.setWindowAnimations(R.style.base_DialogMedalAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.base_color_99000000);
    }

    /**
     * The themeResId argument is not used; the style is always Base_bottomTipDialog.
     */
    public MedalDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.Base_bottomTipDialog);
    }

    private void onRootClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The three click handlers differ only in which ButtonVo they pass on; medalId is null when
     * there is no MedalVO.
     */
    private void onSingleButtonClick(ButtonVo data, MedalVO medalVO, View view) {
        jump(view, data, medalVO == null ? null : medalVO.getMedalId());
    }

    /**
     * Index 0 and 1 are reached only from the two-button layout, where the list held exactly two
     * entries when the listeners were set.
     */
    private void onFirstButtonClick(List<ButtonVo> buttonVO, MedalVO medalVO, View view) {
        jump(view, buttonVO.get(0), medalVO == null ? null : medalVO.getMedalId());
    }

    private void onSecondButtonClick(List<ButtonVo> buttonVO, MedalVO medalVO, View view) {
        jump(view, buttonVO.get(1), medalVO == null ? null : medalVO.getMedalId());
    }

    /**
     * Type 0 waits for the wear reply and leaves dismissal to getWear. Any other type reads the
     * URL that initView stored as the clicked view's tag, jumps there and closes.
     */
    private void jump(View view, ButtonVo button, String medalId) {
        if (button.getButtonType() == 0) {
            getWear(medalId, view);
        } else {
            JumpUrlSpliceUtil.toJumpUrl((String) view.getTag());
            dismiss();
        }
    }

    /**
     * Posting here makes the shop-guide event fire for the close icon, background taps, button
     * jumps and wear results alike.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtil.sendEvent(new EventMessage<>(EventCodes.MAIN_SHOW_SHOP_GUIDE));
    }

    public MedalDialogModel getData() {
        return data;
    }

    /**
     * Posts medalId with wearType 1. On failure nothing happens and the dialog stays open; a reply
     * without data also leaves it open.
     */
    public void getWear(String medalId,View view) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("medalId", medalId);
        paramMap.put("wearType", 1);// 1-佩戴
        WwdzServiceManager.getInstance().create(IMedalService.class)
                .wearOrTakeOff(paramMap)
                .subscribe(new WwdzObserver<WwdzNetResponse<TipModel>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<TipModel> response) {
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<TipModel> response) {
                        TipModel data = response.getData();
                        if (data == null) {
                            return;
                        }
                        // A successful wear just closes. Otherwise the user is sent to the
                        // button's URL before closing. In both cases the server message is toasted
                        // afterwards.
                        if (data.isWearSuccess()) {
                            MedalDialog.this.dismiss();
                        } else {
                            JumpUrlSpliceUtil.toJumpUrl((String) view.getTag());
                            MedalDialog.this.dismiss();
                        }
                        ToastUtil.showToast(data.getMessage());
                    }
                });
    }

    /**
     * The close and background listeners are set even when data is null, so those taps always
     * dismiss.
     */
    public void initView() {
        ImageView ivClose = findViewById(R.id.close_im);
        ImageView ivMedalIcon = findViewById(R.id.medal_icon);
        TextView tvMedalName = findViewById(R.id.medal_name);
        TextView tvTaskDesc = findViewById(R.id.task_desc);
        TextView tvBtn1 = findViewById(R.id.dialog_btn1);
        TextView tvBtn2 = findViewById(R.id.dialog_btn2);
        TextView tvBtn3 = findViewById(R.id.dialog_btn3);
        LinearLayout llCenter = findViewById(R.id.center_ll);
        ConstraintLayout rootView = findViewById(R.id.root_view);
        // An empty listener consumes taps on the centre card so they do not fall through to
        // rootView, whose click dismisses the dialog.
        llCenter.setOnClickListener(v -> {
        });
        rootView.setOnClickListener(this::onRootClick);
        ivClose.setOnClickListener(this::onCloseClick);

        if (data != null) {
            MedalVO medalVO = data.getMedalVO();
            if (medalVO != null) {
                tvMedalName.setText(medalVO.getMedalName());
                tvTaskDesc.setText(medalVO.getTaskDesc());
                ImageLoader.show(ImageLoader.Builder.withString(getContext(), medalVO.getMedalIcon())
                        .placeholderAndError(R.drawable.base_icon_loading_square)
                        .centerCrop(true)
                        .build(), ivMedalIcon);
            }

            List<ButtonVo> buttonVO = data.getButtonVO();
            if (buttonVO != null) {
                // One button uses the btn3 slot and hides btn1 and btn2; two buttons use btn1 and
                // btn2 and hide btn3. Any other count, including an empty list, sets no
                // visibility, text or listener, leaving the layout's defaults.
                if (buttonVO.size() == 1) {
                    ButtonVo buttonVo = buttonVO.get(0);
                    tvBtn1.setVisibility(View.GONE);
                    tvBtn2.setVisibility(View.GONE);
                    tvBtn3.setVisibility(View.VISIBLE);
                    tvBtn3.setText(buttonVo.getButtonName());
                    // The URL travels as the view tag; jump and getWear read it back with a String
                    // cast.
                    tvBtn3.setTag(buttonVo.getButtonUrl());
                    if (buttonVo.isHighlight()) {
                        tvBtn3.setBackground(getContext().getResources().getDrawable(R.drawable.base_medal_pd_bg));
                        tvBtn3.setTextColor(getContext().getResources().getColor(R.color.base_btn_white));
                    } else {
                        tvBtn3.setBackground(getContext().getResources().getDrawable(R.drawable.base_setting_medal));
                        tvBtn3.setTextColor(getContext().getResources().getColor(R.color.base_color_262626));
                    }
                    tvBtn3.setOnClickListener(view ->onSingleButtonClick(buttonVo, medalVO, view));
                } else if (buttonVO.size() == 2) {
                    tvBtn1.setVisibility(View.VISIBLE);
                    tvBtn2.setVisibility(View.VISIBLE);
                    tvBtn3.setVisibility(View.GONE);
                    tvBtn1.setText(buttonVO.get(0).getButtonName());
                    tvBtn1.setTag(buttonVO.get(0).getButtonUrl());
                    tvBtn2.setText(buttonVO.get(1).getButtonName());
                    tvBtn2.setTag(buttonVO.get(1).getButtonUrl());
                    if (buttonVO.get(0).isHighlight()) {
                        tvBtn1.setBackground(getContext().getResources().getDrawable(R.drawable.base_medal_pd_bg));
                        tvBtn1.setTextColor(getContext().getResources().getColor(R.color.base_btn_white));
                    } else {
                        tvBtn1.setBackground(getContext().getResources().getDrawable(R.drawable.base_setting_medal));
                        tvBtn1.setTextColor(getContext().getResources().getColor(R.color.base_color_262626));
                    }
                    if (buttonVO.get(1).isHighlight()) {
                        tvBtn2.setBackground(getContext().getResources().getDrawable(R.drawable.base_medal_pd_bg));
                        tvBtn2.setTextColor(getContext().getResources().getColor(R.color.base_btn_white));
                    } else {
                        tvBtn2.setBackground(getContext().getResources().getDrawable(R.drawable.base_setting_medal));
                        tvBtn2.setTextColor(getContext().getResources().getColor(R.color.base_color_262626));
                    }

                    tvBtn1.setOnClickListener(view -> onFirstButtonClick(buttonVO, medalVO, view));
                    tvBtn2.setOnClickListener(view -> onSecondButtonClick(buttonVO, medalVO, view));
                }
            }
        }
    }

    public void setData(MedalDialogModel data) {
        this.data = data;
    }

    @Override
    public void show() {
        initView();
        super.show();
    }

    /**
     * Wear/take-off endpoint; getWear only ever sends wearType 1.
     */
    public interface IMedalService {
        @NetConfig
        @POST("/b2b/medal/wearOrTakeOff")
        Observable<WwdzNetResponse<TipModel>> wearOrTakeOff(@Body Map<String, Object> paramMap);
    }
}
