/*
 * Wraps a Banner from the youth banner library, inflated through a view binding. It shows
 * NewIndicator dots and one SingeBannerView per page, supplied by NewBannerAdapter. setData with a
 * ratio derives the banner height from a width, applies it to this view's layout params and to
 * page views created afterwards, then sets a new adapter. setData without a ratio only swaps the
 * adapter and keeps whatever height is stored. A null or empty list hides the view. isStarted lets
 * start and stop calls reach the Banner only when the play state changes.
 */
package com.torbenia.wwdz.common.view.banner;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.databinding.BaseViewWheelBannerBinding;
import com.torbenia.wwdz.common.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class WheelBannerView extends FrameLayout {
    /**
     * Public so callers can reach the inflated layout directly, including viewBanner.
     */
    public BaseViewWheelBannerBinding binding;
    private List<BannerModel> bannerModelList = new ArrayList<>();
    /**
     * Starts true, so startAutoPlay does nothing until stopAutoPlay has run once.
     */
    private boolean isStarted = true;
    /**
     * 0 means unset; once set it is both the layout width and the base width for the ratio.
     */
    private int bWidth = 0; // 宽
    /**
     * Pixel height that onCreateHolder applies to each page view created after it is set.
     */
    private int bHeight = 0; // 高
    private String buttonName;

    public WheelBannerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public WheelBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The binding inflates its layout straight into this FrameLayout.
        binding = BaseViewWheelBannerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // 指示器
        binding.viewBanner.setIndicator(new NewIndicator(getContext()));
        // NewIndicator's drawing uses its drawables' sizes, not these widths.
        binding.viewBanner.setIndicatorNormalWidth(0);
        binding.viewBanner.setIndicatorSelectedWidth(0);
    }

    private void setParamRatio(float ratio) {
        // The measured width is 0 before the first layout pass, so the stored width is tried next
        // and then the screen width.
        int w = getMeasuredWidth();
        if (w == 0) {// 获取宽度 需要在视图绘制结束后才能获取 否则为0
            if (bWidth > 0) {
                w = bWidth;
            } else {
                Point screenProperty = CommonUtil.getScreenProperty(getContext());
                if (screenProperty != null) {
                    w = screenProperty.x;
                }
            }
        }
        // Example: unmeasured, no bWidth, screen width 1080 and ratio 0.4 give bHeight 432. If no
        // width is found, w stays 0 and the height becomes 0.
        this.bHeight = Math.round(w * ratio);// 高度
    }

    public Banner getBanner() {
        return binding.viewBanner;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setData(List<BannerModel> bannerModelList, float ratio) {
        if (bannerModelList == null || bannerModelList.size() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.bannerModelList = bannerModelList;
        setParamRatio(ratio);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // A view not yet attached to a parent has no params, so plain ones are created here.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(bWidth > 0 ? bWidth : ViewGroup.LayoutParams.MATCH_PARENT, bHeight);
        }
        int w = bWidth > 0 ? bWidth : ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = w;
        layoutParams.height = bHeight;
        setLayoutParams(layoutParams);
        // A new adapter is set on every call, and page views it creates read bHeight at creation
        // time.
        binding.viewBanner.setAdapter(new NewBannerAdapter(this.bannerModelList));
        binding.viewBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setData(List<BannerModel> bannerModelList) {
        if (bannerModelList == null || bannerModelList.size() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.bannerModelList = bannerModelList;
        // No height is computed here, so pages use whatever bHeight was last set by setHeight or
        // the ratio overload.
        binding.viewBanner.setAdapter(new NewBannerAdapter(bannerModelList));
        binding.viewBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setDelayTime(long milliseconds) {
        if (binding.viewBanner != null) {
            // Sets the library's loop time in milliseconds, the delay between automatic page
            // turns.
            binding.viewBanner.setLoopTime(milliseconds);
        }
    }

    public void setHeight(int bHeight) {
        // Reaches only page views created later, and the ratio overload of setData overwrites it.
        this.bHeight = bHeight;
    }

    public void setIndicateBottomMargin(int margin) {
        // The margin is given in dp and converted to pixels before the bottom margin is applied.
        binding.viewBanner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, ScreenUtils.dip2px(getContext(), margin)));
    }

    public void setWidth(int bWidth) {
        // Must be called before the ratio overload of setData to affect the computed size.
        this.bWidth = bWidth;
    }

    public void startAutoPlay() {
        if (!isStarted) {
            // isStarted is updated only after the call to the library, keeping the flag in step
            // with real playback.
            binding.viewBanner.start();
            isStarted = true;
        }
    }

    public void stopAutoPlay() {
        if (isStarted) {
            binding.viewBanner.stop();
            isStarted = false;
        }
    }

    /**
     * An inner class, so each page view created picks up the outer view's current bHeight and
     * buttonName.
     */
    public class NewBannerAdapter extends BannerAdapter<BannerModel, NewBannerAdapter.ViewHolder> {

        public NewBannerAdapter(List<BannerModel> mDatas) {
            super(mDatas);
        }

        @Override
        public void onBindView(ViewHolder holder, BannerModel data, int position, int size) {
            // Null entries are skipped, leaving the holder's view as it was.
            if (data == null) {
                return;
            }
            // The single-argument form is used, so pages keep the height set in onCreateHolder
            // rather than fitting to a fixed dp height.
            holder.bannerIv.setBannerData(data);
        }

        @Override
        public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.base_view_child_banner, parent, false);
            // Full width, with the height captured at creation time.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, bHeight);
            SingeBannerView bannerView = view.findViewById(R.id.banner_iv);
            bannerView.setOpenDefaultFit(false);
            bannerView.setButtonName(WheelBannerView.this.buttonName);
            // The params are applied to the same SingeBannerView that was already found a few
            // lines up.
            view.findViewById(R.id.banner_iv).setLayoutParams(layoutParams); // 直接修改imageView的高度
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public SingeBannerView bannerIv;

            public ViewHolder(@NonNull View view) {
                super(view);
                bannerIv = view.findViewById(R.id.banner_iv);
            }
        }
    }
}
