/*
 * Hosts two areas of an auction page: a strip of resource entries built from banner models, and a
 * banner carousel. Each area is filled by its own setter, and clear empties both at once. The
 * layout is inflated once in the constructor chain, and every public method works through that
 * binding. A setter given a null or empty list hides its own container or separator view.
 */
package com.torbenia.wwdz.product.view.newauction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.common.view.banner.SingeBannerView;
import com.torbenia.wwdz.product.databinding.ProductViewNewAuctionBannerResourceBinding;

import java.util.List;

public class AuctionBannerOrResourceView extends ConstraintLayout {

    private ProductViewNewAuctionBannerResourceBinding binding;

    public AuctionBannerOrResourceView(@NonNull Context context) {
        this(context, null);
    }

    public AuctionBannerOrResourceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionBannerOrResourceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true puts the layout's views straight under this
        // ConstraintLayout, and binding keeps the references that every later call uses.
        binding = ProductViewNewAuctionBannerResourceBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * 清楚布局数据
     */
    public void clear(){
        //清除资源位
        binding.viewSpecialLine.setVisibility(View.GONE);
        // clear hides the separator and drops the resource children, but it only hides clBanner
        // and leaves the banner's data as it was. A later setBannerData with a non-empty list
        // shows the banner again.
        binding.llNewAuctionResource.removeAllViews();
        //清除banner位
        ViewUtil.showHideView(binding.clBanner,false);
    }

    /**
     * 展示资源位
     */

    public void onSloganData(List<BannerModel> bannerModels){
        // Old entries are removed first, so repeated calls replace the entries instead of
        // appending. With two models the container ends with exactly two SingeBannerView children.
        binding.llNewAuctionResource.removeAllViews();
        if(bannerModels != null&&bannerModels.size()>0){
            for (BannerModel item: bannerModels) {
                SingeBannerView singeBannerView = new SingeBannerView(getContext());
                singeBannerView.setBannerData(item);
                binding.llNewAuctionResource.addView(singeBannerView);
            }
            binding.viewSpecialLine.setVisibility(View.VISIBLE);
        }else {
            binding.viewSpecialLine.setVisibility(View.GONE);
        }
    }

    /**
     * 展示banner位
     */
    public void setBannerData(List<BannerModel> bannerModels) {
        // Visibility and data use the same non-empty test. For an empty list the banner is hidden,
        // and whatever data it held before stays in place.
        ViewUtil.showHideView(binding.clBanner,bannerModels!=null&&bannerModels.size()>0);
        if(bannerModels != null&&bannerModels.size()>0){binding.viewNewAuctionBanner.setData(bannerModels, 0.2939481f);
            binding.viewNewAuctionBanner.setButtonName("拍卖一级页面banner位");
        }
    }
}
