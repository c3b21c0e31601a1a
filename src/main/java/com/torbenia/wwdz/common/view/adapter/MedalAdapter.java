/*
 * A single-layout list adapter that shows each medal's icon. Tapping any item opens the one URL
 * given through setJumpUrl, not a per-medal link.
 */
package com.torbenia.wwdz.common.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.MedalVO;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;

public class MedalAdapter extends BaseRAdapter<MedalVO> {

    /**
     * Shared by all items and null until setJumpUrl is called; it is read at click time, so it can
     * be set after binding.
     */
    private String medalJumpUrl;

    public MedalAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.base_medal_item;
    }

    @Override
    public int onSetItemViewType(MedalVO medalVO, int position) {
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, MedalVO medalVO, int position) {
        ImageView image_icon = holder.$(R.id.image_icon);

        // Center-cropped, with a loading placeholder that also serves as the error image.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), medalVO.getMedalIcon())
                .placeholderAndError(R.drawable.base_icon_loading_square)
                .centerCrop(true)
                .build(), image_icon);

        // Set again on every bind, so a recycled holder gets a fresh listener.
        holder.itemView.setOnClickListener(view -> jumpToMedalUrl(view));

    }

    private void jumpToMedalUrl(View view) {
        // The clicked view is not used; every item leads to the same URL.
        JumpUrlSpliceUtil.toJumpUrl(medalJumpUrl);
    }

    public void setJumpUrl(String jumpUrl) {
        this.medalJumpUrl = jumpUrl;

    }
}
