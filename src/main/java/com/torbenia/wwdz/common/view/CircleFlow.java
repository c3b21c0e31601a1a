/*
 * Fills a flow layout with one CommonCircleView per circle, each opening that circle's link when
 * tapped. The view hides itself when the list is null or empty.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.torbenia.wwdz.common.model.CircleVO;

import java.util.List;

import com.blankj.utilcode.util.SizeUtils;

/**
 * The circles a user belongs to, one CommonCircleView each, wrapping like a FlowLayout. Hidden
 * when there are none.
 */
public class CircleFlow extends FlowLayout {

    public CircleFlow(Context context) {
        super(context);
    }

    public CircleFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<CircleVO> circleList) {
        // Old labels are removed first, on the empty path too, so a reused view never keeps an
        // earlier list's circles.
        removeAllViews();
        if (circleList == null || circleList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (CircleVO circleVO : circleList) {
            // Null entries are skipped rather than added as empty labels.
            if (circleVO == null) {
                continue;
            }
            CommonCircleView circleView = new CommonCircleView(getContext());
            // Prefers circleJumpUrl and falls back to jumpUrl when circleJumpUrl is null or empty.
            String jumpUrl = TextUtils.isEmpty(circleVO.getCircleJumpUrl()) ? circleVO.getJumpUrl() : circleVO.getCircleJumpUrl();
            circleView.setCircleText(circleVO.getTitle(), jumpUrl);
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // An 8dp right margin and a 4dp bottom margin separate the labels; FlowLayout counts
            // these margins in both measure and layout.
            lp.rightMargin = SizeUtils.dp2px(8F);
            lp.bottomMargin = SizeUtils.dp2px(4F);
            addView(circleView, lp);
        }
    }
}
