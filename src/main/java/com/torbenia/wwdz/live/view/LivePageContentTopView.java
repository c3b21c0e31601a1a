/*
 * Shows the live room header, with a circular room image, the live theme as title and a
 * watch-count label, and handles its close button. A close click goes to the
 * ILiveTopActionListener when one has been set, and otherwise finishes the hosting activity.
 * setLiveTopData fills all three fields at once, while setWatchNum on its own refreshes only the
 * count as pushes arrive.
 */
package com.torbenia.wwdz.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.databinding.LiveViewTopPageContentBinding;
import com.torbenia.wwdz.live.listener.ILiveTopActionListener;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class LivePageContentTopView extends ConstraintLayout {

    private LiveViewTopPageContentBinding binding;

    private ILiveTopActionListener iLiveTopActionListener;

    public LivePageContentTopView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LivePageContentTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LivePageContentTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Reached from the close icon. With no listener set, the context is cast to FragmentActivity,
     * so that path needs the view to have been created with an activity context.
     */
    private void onCloseClick(View v) {
        if (iLiveTopActionListener != null) {
            iLiveTopActionListener.liveClose();
        }else {
            ((FragmentActivity)getContext()).finish();
        }
    }

    private void initView() {
        // Inflates the layout and attaches it to this view in one step. setListener has to run
        // after this because it reads binding.
        binding = LiveViewTopPageContentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setListener();
    }

    private void setListener() {
        binding.ivLiveClose.setOnClickListener(v -> onCloseClick(v));
    }

    public void setILiveTopActionListener(ILiveTopActionListener iLiveTopActionListener) {
        this.iLiveTopActionListener = iLiveTopActionListener;
    }

    /**
     * 初始化直播间数据
     */
    public void setLiveTopData(LiveInfoModel liveInfoModel) {
        // When the model check fails nothing is changed, so the header keeps its previous values.
        if (WwdzCommonUtils.isNotEmpty(liveInfoModel)) {
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), liveInfoModel.getRoomImg())
                    .circle(true)
                    .placeholderAndError(R.drawable.base_icon_loading_circle).build(), binding.ivLiveTopHead);
            binding.tvLiveTopName.setText(liveInfoModel.getLiveTheme());
            setWatchNum(liveInfoModel.getWatchNumStr());
        }
    }

    /**
     * 刷新直播间观看人数
     */
    public void setWatchNum(String watchNumStr) {
        binding.tvLiveTopNum.setText(watchNumStr);
    }

}
