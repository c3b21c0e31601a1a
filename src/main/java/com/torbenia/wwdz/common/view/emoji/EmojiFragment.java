/*
 * Shows emojis in an eight-column grid and forwards taps to an optional listener. initView builds
 * the adapter and wires item clicks and the delete button, then initData refills the adapter from
 * the presenter's list. Selected Emoji objects and delete taps reach the host only through
 * IEmojiListenerInterface, set with setEmojiListenerInterface; until it is set, taps are ignored.
 */
package com.torbenia.wwdz.common.view.emoji;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.databinding.BaseFragmentEmojiBinding;
import com.torbenia.wwdz.lib.utils.LogUtils;

@Route(path = "/base/fragment/emoji")
public class EmojiFragment extends BaseFragment<EmojiContact.Present, BaseFragmentEmojiBinding>
        implements EmojiContact.IView {
    private EmojiAdapter emojiAdapter;
    private IEmojiListenerInterface emojiListenerInterface;

    /**
     * Binds each Emoji to one icon cell; every item uses view type 0 and the same layout.
     */
    public static class EmojiAdapter extends BaseRAdapter<Emoji> {
        public EmojiAdapter(Context context) {
            super(context);
        }

        @Override
        public int onBindView(int viewType) {
            return R.layout.base_item_face_icon;
        }

        @Override
        public void onConvertView(WwdzRAdapter.ViewHolder viewHolder, Emoji emoji, int position) {
            ((ImageView) viewHolder.$(R.id.iv_face_icon)).setImageBitmap(emoji.getIcon());
        }

        @Override
        public int onSetItemViewType(Emoji emoji, int position) {
            return 0;
        }
    }

    private void onDeleteClick(View view) {
        IEmojiListenerInterface iEmojiListenerInterface = this.emojiListenerInterface;
        if (iEmojiListenerInterface != null) {
            iEmojiListenerInterface.emojiDelete();
        }
    }

    /**
     * Looks up the Emoji at the tapped grid position reported by the adapter's click callback and
     * hands it to the listener.
     */
    private void onEmojiItemClick(int position) {
        IEmojiListenerInterface iEmojiListenerInterface = this.emojiListenerInterface;
        if (iEmojiListenerInterface != null) {
            iEmojiListenerInterface.emojiClick(this.emojiAdapter.getItem(position));
        }
    }

    @Override
    public void initData() {
        this.emojiAdapter.cleanData();
        // getEmoji is called anew for each check and for the add; a null or empty list skips the
        // add and leaves the adapter as cleanData left it.
        if (getP().getEmoji() != null && getP().getEmoji().size() > 0) {
            this.emojiAdapter.addData(getP().getEmoji());
        }
        // Fetches the list once more through the presenter just for this error-level log line.
        LogUtils.e("表情：" + getP().getEmoji());
    }

    @Override
    public void initView() {
        this.emojiAdapter = new EmojiAdapter(getActivity());
        // Eight columns, so 32 emojis fill four rows.
        this.binding.rvEmojiData.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        this.binding.rvEmojiData.setAdapter(this.emojiAdapter);
        this.emojiAdapter.setOnItemClickListener(i -> onEmojiItemClick(i));
        this.binding.ivFaceDelete.setOnClickListener(view -> onDeleteClick(view));
    }

    public void setEmojiListenerInterface(IEmojiListenerInterface iEmojiListenerInterface) {
        this.emojiListenerInterface = iEmojiListenerInterface;
    }
}
