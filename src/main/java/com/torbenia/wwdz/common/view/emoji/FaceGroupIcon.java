/*
 * Compound view that shows one face group's tab icon. Each constructor calls init, which inflates
 * the layout into this RelativeLayout and keeps its inner ImageView so that setFaceTabIcon can
 * swap the bitmap later.
 */
package com.torbenia.wwdz.common.view.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torbenia.wwdz.common.databinding.BaseFaceGroupIconBinding;

public class FaceGroupIcon extends RelativeLayout {
    private ImageView faceTabIcon;

    public FaceGroupIcon(Context context) {
        super(context);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated layout becomes a child of this view and
        // faceTabIcon is set after any constructor.
        this.faceTabIcon = BaseFaceGroupIconBinding.inflate(LayoutInflater.from(getContext()), this, true).faceGroupTabIcon;
    }

    public void setFaceTabIcon(Bitmap bitmap) {
        this.faceTabIcon.setImageBitmap(bitmap);
    }

    public FaceGroupIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public FaceGroupIcon(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }
}
