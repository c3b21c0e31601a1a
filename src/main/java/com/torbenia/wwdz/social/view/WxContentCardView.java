/*
 * Card preview for a WeChat share that stacks shop, goods and personal layouts in one view.
 * setTypeCard shows the layout matching a type code and sets the other two INVISIBLE, so all three
 * keep their space. Each setTypeCard*Data method fills one layout, loading images through
 * ImageLoader and setting text. Filling a card does not change which card is showing, so
 * setTypeCard must also be called for it to appear.
 */
package com.torbenia.wwdz.social.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.social.databinding.SocialViewWxContentCardBinding;

import com.torbenia.wwdz.common.utils.UIUtil;

/**
 * 微信卡片view
 */
public class WxContentCardView extends ConstraintLayout {

    private SocialViewWxContentCardBinding binding;

    /** 店铺卡片 **/
    public static final int TYPE_CARD_SHOP = 10;

    /** 商品卡片 **/
    public static final int TYPE_CARD_GOODS = 20;

    /** 个人卡片 **/
    public static final int TYPE_CARD_PERSONAL = 30;

    public WxContentCardView(Context context) {
        this(context, null);
    }

    public WxContentCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxContentCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = SocialViewWxContentCardBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Exactly one card is VISIBLE for each of the three known codes; any other code, such as 0,
     * hides all three. INVISIBLE rather than GONE keeps the hidden cards' space, so the view's
     * size does not depend on the type.
     */
    public void setTypeCard(int typeCard) {
        switch (typeCard) {
            case TYPE_CARD_SHOP:
                binding.clCardGoods.setVisibility(INVISIBLE);
                binding.clCardShop.setVisibility(VISIBLE);
                binding.clCardPersonal.setVisibility(INVISIBLE);
                break;
            case TYPE_CARD_GOODS:
                binding.clCardGoods.setVisibility(VISIBLE);
                binding.clCardShop.setVisibility(INVISIBLE);
                binding.clCardPersonal.setVisibility(INVISIBLE);
                break;
            case TYPE_CARD_PERSONAL:
                binding.clCardPersonal.setVisibility(VISIBLE);
                binding.clCardGoods.setVisibility(INVISIBLE);
                binding.clCardShop.setVisibility(INVISIBLE);
                break;
            default:
                binding.clCardGoods.setVisibility(INVISIBLE);
                binding.clCardShop.setVisibility(INVISIBLE);
                binding.clCardPersonal.setVisibility(INVISIBLE);
                break;
        }
    }

    public void setTypeCardGoodsData(String imageUrl, String goodsText, String time, String price) {
        // The image is center-cropped into the goods image view; text values are set as given,
        // with no formatting of time or price.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), imageUrl).centerCrop(true).build(), binding.ivGoodsImage);
        binding.tvGoodsText.setText(goodsText);
        binding.tvGoodsTime.setText(time);
        binding.tvGoodsPrice.setText(price);
    }

    public void setTypeCardPersonalData(String bgUrl, String headUrl, String name, String content) {
        ImageLoader.show(
                ImageLoader.Builder.withString(getContext(), bgUrl).centerCrop(true).build(), binding.ivPersonalBg);
        // The head image is cropped to a circle with a white border one dp wide. UIUtil.dp2px
        // turns that width into pixels, so the border looks the same across screen densities.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), headUrl)
                .centerCrop(true).circle(true).circleBorderColor(Color.parseColor("#ffffff"))
                .circleBorderWidth(UIUtil.dp2px(1.0F)).build(), binding.ivPersonalHead);

        binding.tvPersonalName.setText(name);
        binding.tvPersonalDesc.setText(content);
    }

    public void setTypeCardShopData(String bgUrl, String nickName, String headUrl, String isFollowHintUrl, boolean isFollow) {
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), bgUrl).centerCrop(true).build(), binding.ivShopBg);
        binding.tvShopName.setText(nickName);
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), headUrl).centerCrop(true).build(), binding.ivShopImage);
        // Unlike the other loads in this class, this one passes an explicit size to the builder.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), isFollowHintUrl).size(Integer.MIN_VALUE, Integer.MIN_VALUE).centerCrop(true).build(), binding.ivShopFollowHint);
        // The follow hint and the shop head image both show only when isFollow is false. Once the
        // shop is followed both are hidden, while the name and background stay.
        ViewUtil.showHideView(binding.ivShopFollowHint, !isFollow);
        ViewUtil.showHideView(binding.ivShopImage, !isFollow);
    }

}
