/*
 * Deprecated header view that inflates its tools layout. setMyIndexToolsData loads an empty image
 * string into the head image with center crop and sets the name to empty text.
 */
package com.torbenia.wwdz.personal.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.databinding.PersonalMyViewIndexToolsBinding;

/**
 * @deprecated  头部原信息视图---废弃
 */
@Deprecated
public class MyIndexToolView extends ConstraintLayout {

    private PersonalMyViewIndexToolsBinding binding;

    public MyIndexToolView(Context context) {
        this(context,null);
    }

    public MyIndexToolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndexToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = PersonalMyViewIndexToolsBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * It takes no model, so every call produces the same blank state.
     */
    public void setMyIndexToolsData(){
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), "")
                        .centerCrop(true)
                        .build(),
                binding.ivHead);
        binding.tvName.setText("");
    }
}
