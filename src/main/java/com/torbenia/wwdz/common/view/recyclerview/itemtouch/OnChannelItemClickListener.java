package com.torbenia.wwdz.common.view.recyclerview.itemtouch;

import android.view.View;

/**
 * A channel was tapped; position counts channels only, without the list's header rows.
 */
public interface OnChannelItemClickListener {
    void OnItemClick(View view, int position);
}
