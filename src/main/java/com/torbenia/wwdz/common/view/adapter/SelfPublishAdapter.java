/*
 * A single-layout list adapter that shows publish entries as image tiles. A tap hands the entry's
 * publish URL either to PublishEntranceHelper.beforeTakePicture or to JumpUrlSpliceUtil.toJumpUrl,
 * depending on isNeedOpen.
 */
package com.torbenia.wwdz.common.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.helper.PublishEntranceHelper;
import com.torbenia.wwdz.common.helper.PublishEntranceHelper.PublishModel;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;

public class SelfPublishAdapter extends BaseRAdapter<PublishModel> {

    public SelfPublishAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.personal_item_my_self_publish;
    }

    @Override
    public int onSetItemViewType(PublishModel publishModel, int position) {
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, PublishModel publishModel, int position) {

        ImageView imageView = holder.$(R.id.iv_item_image);
        // Center-cropped, with no placeholder or error image, unlike MedalAdapter.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), publishModel.getPublishTextImg())
                .centerCrop(true)
                .build(), imageView);

        // The lambda captures this position's model, and each bind replaces the holder's previous
        // listener.
        holder.itemView.setOnClickListener(view -> {
            // Both branches receive the same getPublishUrl value; only the handler differs.
            if (publishModel.isNeedOpen()) {
                PublishEntranceHelper.beforeTakePicture(publishModel.getPublishUrl());
            } else {
                JumpUrlSpliceUtil.toJumpUrl(publishModel.getPublishUrl());
            }
        });

    }
}
