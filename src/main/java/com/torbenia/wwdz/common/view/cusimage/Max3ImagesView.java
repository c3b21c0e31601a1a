/*
 * A RecyclerView for a post's images that shows either one image in a fixed-size box or the first
 * three images in a three-column grid. Each setImageData call builds a new Max3ImagesAdapter,
 * resizes this view, picks a layout manager, then installs the adapter. Item taps are forwarded to
 * the registered OnImageItemClickListener, which is dropped when the view detaches.
 */
package com.torbenia.wwdz.common.view.cusimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class Max3ImagesView extends RecyclerView {
    private static final String TAG = "CommunityNewItemImagesV";

    private static final float transverseScale = 2f / 3f;
    private static final float verticalScale = 3f / 2f;

    private final float imageHorizontalWidth;
    private final float imageVerticalWidth;
    private OnImageItemClickListener onImageItemClickListener;

    public Max3ImagesView(Context context) {
        this(context,null);
    }

    public Max3ImagesView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public Max3ImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageHorizontalWidth = UIUtil.dp2px(240);
        imageVerticalWidth = UIUtil.dp2px(160);
        initView();
    }

    private void initView(){
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false means the list itself never consumes a touch event, so touches are left
        // to its parent.
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once the view is detached it no longer holds the caller's listener, so a view attached
        // again gets no click callbacks until setOnImageItemClickListener is called again.
        if (onImageItemClickListener != null) {
            onImageItemClickListener = null;
        }
    }

    /**
     * maxWidth and maxHeight are used only to pick the single-image box shape. The method writes
     * to getLayoutParams() directly, so the view must already have layout params.
     */
    public void setImageData(List<String> images, int maxWidth, int maxHeight) {

        final Max3ImagesAdapter imagesAdapter = new Max3ImagesAdapter(getContext());
        // Visibility is set before the empty check, so a null or empty list hides the view and
        // returns without touching the adapter.
        ViewUtil.showHideView(this, !WwdzCommonUtils.isEmpty(images));

        if (WwdzCommonUtils.isEmpty(images) || images.size() <= 0) {
            return;
        }

        if (images.size() == 1) {
            // 单张图片类型
            imagesAdapter.setImagesType(10);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // For example, 800x1200 gives a 150x200 dp portrait box, 1200x800 gives 200x150 dp,
            // and equal sides give 200x200 dp.
            if(maxWidth < maxHeight){
                layoutParams.width = UIUtil.dp2px(150);
                layoutParams.height = UIUtil.dp2px(200);
            }else if(maxWidth == maxHeight){
                layoutParams.width = UIUtil.dp2px(200);
                layoutParams.height = UIUtil.dp2px(200);
            }else{
                layoutParams.width = UIUtil.dp2px(200);
                layoutParams.height = UIUtil.dp2px(150);
            }
            setLayoutParams(layoutParams);
            setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            // 最多显示3张，总数仍传给适配器
            List<String> shownImages = images;
            if (images.size() >= 3) {
                // subList is a view backed by the caller's list. With five images, three cells are
                // bound and setLastNum receives 5.
                shownImages = images.subList(0, 3);
            }
            imagesAdapter.setLastNum(images.size());
            // 多张图片类型
            imagesAdapter.setImagesType(20);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
            setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The reassignment makes the shared add step below bind only the shown subset.
            images = shownImages;
        }

        imagesAdapter.cleanData();
        imagesAdapter.addData(images);
        // The reported position is the adapter position within the bound list, so it is 0 to 2 in
        // grid mode.
        imagesAdapter.setOnItemClickListener(position -> notifyImageClicked(position));
        setAdapter(imagesAdapter);
    }

    private void notifyImageClicked(int position) {
        if (onImageItemClickListener != null) {
            onImageItemClickListener.itemImage(position);
        }
    }

    private void preview(int position, ArrayList<String> urlImages) {
        JumpUrlSpliceUtil.preview(position, urlImages);
    }

    public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }


    public interface OnImageItemClickListener {

        void itemImage(int position);
    }
}
