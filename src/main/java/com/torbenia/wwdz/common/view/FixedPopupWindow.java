/*
 * Base for full-width popups whose content comes from a subclass layout. The constructor inflates
 * bindLayout(), sets a transparent background and focus, turns off dismissal by outside touch,
 * resizes for the soft keyboard, then calls initView(). showDrop places the popup just below a
 * trigger view and stretches a given view inside it down to the screen bottom, above the
 * navigation bar.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.lib.utils.NavgationbarUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

public abstract class FixedPopupWindow extends PopupWindow {
    private Context context;
    private View contentView;

    public FixedPopupWindow(Context context) {
        super(context);
        this.context = context;
        // bindLayout() and initView() run inside this base constructor, before any subclass field
        // initialisers have run, so subclass overrides must not depend on those fields.
        contentView = LayoutInflater.from(context).inflate(bindLayout(), null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable drawable = new ColorDrawable(context.getResources().getColor(R.color.base_transparent));
        setBackgroundDrawable(drawable);
        setFocusable(true);
        setOutsideTouchable(false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    public Context getContext() {
        return context;
    }

    /**
     * @param triggerView 触发view
     * @param searchView  搜索结果列表view
     */
    public void showDrop(View triggerView, View searchView) {
        int[] location = new int[2];
        triggerView.getLocationOnScreen(location);
        // y is the trigger's bottom edge in screen coordinates. For example, top 200 plus height
        // 100 gives 300.
        int y = location[1] + triggerView.getHeight();

        ViewGroup.LayoutParams searchViewLayoutParams = searchView.getLayoutParams();
        int h = WwdzScreenUtils.getScreenRealHeight(getContext());
        // Continuing the example, a real screen height of 2400 gives 2100. A navigation bar of 120
        // then leaves 1980.
        searchViewLayoutParams.height = h - y;//search view 铺满至底部
        searchViewLayoutParams.height -= NavgationbarUtils.getNavigationBarHeightIfRoom(context);
        searchView.setLayoutParams(searchViewLayoutParams);
        // With NO_GRAVITY, x 0 and y are absolute screen offsets, so the popup's top edge sits at
        // the trigger's bottom.
        showAtLocation(triggerView, Gravity.NO_GRAVITY, 0, y);
    }

    /**
     * Must return the layout resource id that the constructor inflates as the content view.
     */
    public abstract int bindLayout();

    public abstract void initView();

}
