/*
 * Rebuilds a LinearLayout with one TextResourceView per entry each time it binds, and hides the
 * layout when the list is empty.
 */
package com.torbenia.wwdz.article.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.TextResourceList;
import com.torbenia.wwdz.article.view.TextResourceView;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.List;

public class TextResourcePresent {
    public static void setData(WwdzRAdapter.ViewHolder holder, final List<TextResourceList> mData, int pos) {
        LinearLayout llTextResource = holder.$(R.id.ll_text_resource);
        // Old children are removed first, so rebinding does not stack views.
        llTextResource.removeAllViews();
        if (WwdzCommonUtils.isEmpty(mData)) {
            llTextResource.setVisibility(View.GONE);
        } else {
            llTextResource.setVisibility(View.VISIBLE);
            int with = 0;
            // One params object is shared by every child: width 0 and weight 1. In a horizontal
            // layout that gives each entry an equal share; for example, 3 entries each get a
            // third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(with, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            params.weight = 1;
            for (TextResourceList list : mData) {
                TextResourceView textResourceView = new TextResourceView(llTextResource.getContext());
                textResourceView.setData(list);
                llTextResource.addView(textResourceView, params);
            }
        }
    }
}
