/*
 * Lays out the page's sections in a vertical list. For each content model it picks a section view
 * by the model's code, fills it and appends it at full width. The forum code, the buy, sell and
 * service codes, and the guide code each get their own view. Any other code gets an empty
 * TextView, so the list still holds one child per model in input order. Each call removes the old
 * children first.
 */
package com.torbenia.wwdz.personal.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.personal.my.model.MineContentCode;
import com.torbenia.wwdz.personal.my.model.MineContentModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.List;

public class MyIndexContentView extends LinearLayout {
    public MyIndexContentView(Context context) {
        this(context,null);
    }

    public MyIndexContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyIndexContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }


    public void setContentData(List<MineContentModel> list) {
        // Removing first means a null or empty list leaves the view with no children.
        removeAllViews();
        if (WwdzCommonUtils.isNotEmpty(list)) {
            // One params object, match-parent width and wrap-content height, is passed to every
            // addView in the loop.
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (WwdzCommonUtils.isNotEmpty(list)) {
                for (MineContentModel data : list) {
                    // Replacing a null code with "" lets the equals calls below run without a null
                    // check.
                    String code = data.getCode() == null ? "" : data.getCode();
                    View addView;
                    // A model without a code falls through to the placeholder view.
                    // Buy, sell and service all map to the toolbar view.
                    if (code.equals(MineContentCode.CODE_POST.getCode())) {
                        MyIndexContentForumView myIndexContentForumView = new MyIndexContentForumView(getContext());
                        myIndexContentForumView.setContentData(data);
                        addView = myIndexContentForumView;
                    } else if (code.equals(MineContentCode.CODE_BUY.getCode())
                            || code.equals(MineContentCode.CODE_SELL.getCode())
                            || code.equals(MineContentCode.CODE_SERVICE.getCode())) {
                        MyIndexToolbarView myIndexToolbarView = new MyIndexToolbarView(getContext());
                        myIndexToolbarView.setContentData(data);
                        addView = myIndexToolbarView;
                    } else if (code.equals(MineContentCode.CODE_GUIDE.getCode())) {
                        MyIndexCenterBannerView myIndexCenterBannerView = new MyIndexCenterBannerView(getContext());
                        myIndexCenterBannerView.setBannerData(data);
                        addView = myIndexCenterBannerView;
                    } else {
                        // unknown code: empty placeholder view
                        TextView textView = new TextView(getContext());
                        addView = textView;
                    }
                    // Example: codes [post, guide, unknown] produce a forum view, a banner view
                    // and an empty text view, stacked in that order.
                    addView(addView, layoutParams);
                }
            }
        }
    }


}
