/*
 * Binds folder items into rows of a single type that show each title. Tapping a row opens the
 * folder's detail link and reports the click to the tracker, labelled with the title and that
 * link.
 */
package com.torbenia.wwdz.personal.selfdom.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.selfdom.model.FolderVOS;

public class AlbumAdapter extends BaseRAdapter<FolderVOS> {

    public AlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.personal_album_item;
    }

    @Override
    public int onSetItemViewType(FolderVOS item, int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, FolderVOS data, int position) {
        TextView tvAlbum = (TextView) holder.$(R.id.tv_album_item);
        tvAlbum.setText(data.getTitle());
        // The listener captures this row's data, so a rebound holder gets a new listener for its
        // new item.
        holder.itemView.setOnClickListener(v -> {
            JumpUrlSpliceUtil.toJumpUrl(data.getFolderDetailUrl());

            TrackViewData viewData = new TrackViewData();
            viewData.setJumpUrl(data.getFolderDetailUrl());
            viewData.setContent(data.getTitle());
            viewData.setButtonName("查看专辑");
            TrackUtil.get().report().uploadElementClick(v, viewData);
        });
    }

}
