/*
 * Bottom dialog asking whether to keep a draft: cancel only closes, while the not-save and save
 * buttons report false or true through OnPublishSaveInterface and then close.
 */
package com.torbenia.wwdz.article.publish.dialog;

import android.view.View;

import com.torbenia.wwdz.article.databinding.ArticleDialogPublishSaveBinding;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;

public class PublishSaveDialog extends WwdzBaseBottomDialog<ArticleDialogPublishSaveBinding> {
    private OnPublishSaveInterface onPublishSaveInterface;

    @Override
    public void initView() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvNotSave.setOnClickListener(this::onNotSaveClick);
        binding.tvSave.setOnClickListener(this::onSaveClick);
    }

    private void onCancelClick(View view) {
        close();
    }

    private void onNotSaveClick(View view) {
        toSave(false);
    }

    private void onSaveClick(View view) {
        toSave(true);
    }

    /**
     * The listener is optional; the dialog closes whether or not one was set.
     */
    private void toSave(boolean isSave) {
        if (onPublishSaveInterface != null) {
            onPublishSaveInterface.toSave(isSave);
        }
        close();
    }

    public interface OnPublishSaveInterface {
        void toSave(boolean isSave);
    }

    public void setOnPublishSaveInterface(OnPublishSaveInterface onPublishSaveInterface) {
        this.onPublishSaveInterface = onPublishSaveInterface;
    }
}
