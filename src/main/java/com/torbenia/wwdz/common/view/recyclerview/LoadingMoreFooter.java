/*
 * Builds a footer row for a list: a small indeterminate progress spinner followed by status text.
 * They are laid out horizontally and centered in a 35dp-high strip. setState switches the footer
 * between loading, complete and no-more by toggling the spinner and changing the text. Each of
 * these three states makes the footer visible, and any other code changes nothing.
 */
package com.torbenia.wwdz.common.view.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torbenia.wwdz.common.R;

public class LoadingMoreFooter extends LinearLayout {

    public final static int STATE_COMPLETE = 1;
    public final static int STATE_LAODING = 0;
    public final static int STATE_NOMORE = 2;

    private Context mContext;
    private TextView mText;
    private ProgressBar progressCon;

    public LoadingMoreFooter(Context context) {
        super(context);
        initView(context);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {

        super(context, attrs);
        initView(context);
    }

    /**
     * Empties the text without touching the spinner or the footer's visibility.
     */
    public void clearText(){
        if (mText != null){
            mText.setText("");
        }
    }

    @SuppressLint("NewApi")
    public void initView(Context context) {
        mContext = context;
        setGravity(Gravity.CENTER);

        // The height comes from a dimension resource and is truncated to whole pixels by the int
        // cast.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_35dp)));

        progressCon = new ProgressBar(context);
        progressCon.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.base_loading_more_progress_bg));
        ViewGroup.LayoutParams pbParams = new ViewGroup.LayoutParams(
                (int) getResources().getDimension(R.dimen.dimen_15dp),
                (int) getResources().getDimension(R.dimen.dimen_15dp));
        progressCon.setLayoutParams(pbParams);

        addView(progressCon);

        mText = new TextView(context);
        // Initial text shown before setState is first called; setState(STATE_LAODING) replaces it
        // with a longer loading message.
        mText.setText("正在加载...");
        mText.setTextColor(ContextCompat.getColor(context, R.color.base_color_777777));
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10dp left margin separates the text from the spinner.
        params.setMargins((int) getResources().getDimension(R.dimen.dimen_10dp),0,0,0);
        mText.setLayoutParams(params);
        addView(mText);

    }

    public void setState(int state) {
        switch (state) {
            case STATE_LAODING:
                progressCon.setVisibility(View.VISIBLE);
                mText.setText("正在加载更多...");
                this.setVisibility(View.VISIBLE);
                break;
            case STATE_COMPLETE:
                // Complete keeps the footer visible but empty, so it still takes up its 35dp
                // height.
                mText.setText("");
                progressCon.setVisibility(View.GONE);
                this.setVisibility(View.VISIBLE);
                break;
            case STATE_NOMORE:
                // No-more hides the spinner and shows a final message in its place.
                mText.setText("没有更多数据了");
                progressCon.setVisibility(View.GONE);
                this.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
