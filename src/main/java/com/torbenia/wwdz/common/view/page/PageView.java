/*
 * Wraps a page's content view together with a shared state overlay and switches between them
 * according to a PageState. The overlay is an image plus a tip inside a linear layout, inflated
 * once in init. Callers add the content with setLayoutView, which inserts it at index 0 so the
 * overlay stays on top, then call changePageState. Loading and error states hide the content and
 * show the overlay, while the content state hides the overlay and empties its layout. A custom
 * empty view takes the place of the image and tip in the linear layout until restoreStateViews
 * puts them back.
 */
package com.torbenia.wwdz.common.view.page;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.R;

public class PageView extends FrameLayout {

    private ImageView stateIv;
    private TextView stateTv;
    private View contentView;
    /**
     * Last state passed to changePageState; every constructor starts it as CONTENT.
     */
    private PageState pageState;
    private View stateView;
    private LinearLayout pageStateLl;

    public PageView(@NonNull Context context) {
        super(context);
        pageState = PageState.content();
        init();
    }

    public PageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pageState = PageState.content();
        init();
    }

    public PageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pageState = PageState.content();
        init();
    }

    public PageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        pageState = PageState.content();
        init();
    }

    private void init(){
        // Guard so the overlay is inflated and added only once per instance.
        if (stateView != null){
            return;
        }
        setBackgroundResource(R.color.base_bg_default);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated with a null parent, so the MATCH_PARENT params passed to addView on the next
        // line decide its size.
        stateView = LayoutInflater.from(getContext()).inflate(R.layout.base_page_view_state, null);
        addView(stateView,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hidden until changePageState selects a state other than CONTENT.
        stateView.setVisibility(GONE);
        // These lookups search this view's own tree, which at this point holds only the inflated
        // overlay.
        stateIv = findViewById(R.id.page_state_iv);
        stateTv = findViewById(R.id.page_state_tv);
        pageStateLl = findViewById(R.id.page_state_ll);

    }

    /**
     * Re-attaches the image and tip to the linear layout when something else has taken their
     * place, either a custom empty view or an emptied layout after CONTENT. The parent check makes
     * repeated calls do nothing.
     */
    private void restoreStateViews(){
        if (null != pageStateLl && null != stateIv && stateIv.getParent() != pageStateLl){
            pageStateLl.removeAllViews();
            pageStateLl.addView(stateIv);
            pageStateLl.addView(stateTv);
        }
    }

    public void changePageState(PageState pageState){
        this.pageState = pageState;
        if (pageState.getState() == PageState.LOADING){
            if (null != contentView) {
                contentView.setVisibility(GONE);
            }
            if (null != stateView) {
                stateView.setVisibility(VISIBLE);
            }
            restoreStateViews();
            if (null != stateIv) {
                // Loading shows its drawable as a background and clears any tip left over from an
                // earlier state.
                stateIv.setBackgroundResource(R.drawable.base_icon_loading);
                stateTv.setText("");
            }
            // Resets gravity that a custom empty view may have set to CENTER_HORIZONTAL.
            pageStateLl.setGravity(Gravity.CENTER);

        } else if (pageState.getState() == PageState.CONTENT){
            if (null != contentView){
                contentView.setVisibility(VISIBLE);
            }
            if(null != stateView){
                stateView.setVisibility(GONE);
            }
            if (null != stateIv){
                stateIv.setBackground(null);
                stateTv.setText("");
            }
            if (null != pageStateLl){
                // With the image and tip removed here, the next loading or error state adds them
                // back through restoreStateViews.
                pageStateLl.removeAllViews();
            }
        } else {
            if (null != contentView){
                contentView.setVisibility(GONE);
            }
            if(null != stateView){
                stateView.setVisibility(VISIBLE);
                // A custom view takes priority: it replaces the image and tip entirely, and that
                // state's resource ids and tip text are not applied.
                if (null != pageState.getCustomEmptyView()){
                    if (null != pageStateLl){
                        pageStateLl.removeAllViews();
                        pageStateLl.addView(pageState.getCustomEmptyView());
                        pageStateLl.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                } else {
                    restoreStateViews();
                    // Ids of 0 are skipped, so these views keep whatever an earlier state left in
                    // them; for example, new PageState(NET_ERROR) with nothing set shows the
                    // previous image and tip unchanged.
                    if (pageState.getImgResId() > 0){
                        stateIv.setBackgroundResource(pageState.getImgResId());
                    }
                    if (pageState.getTipResId() > 0){
                        stateTv.setText(pageState.getTipResId());
                    }
                    // Applied after the resource tip, so non-empty literal text overrides it.
                    if (!TextUtils.isEmpty(pageState.getTipContent())){
                        stateTv.setText(pageState.getTipContent());
                    }
                }
            }
        }
    }

    public void setLayoutView(View contentView){
        // Index 0 places the content below the overlay added in init; visibility is not set here,
        // so the content stays visible until changePageState hides it.
        this.contentView = contentView;
        addView(contentView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
