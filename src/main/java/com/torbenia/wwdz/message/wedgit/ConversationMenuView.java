/*
 * Shows a pin button and a delete button for one conversation row, and forwards taps to an
 * IConversationMenuListener. updateOptions must run first: it stores the conversation, listener
 * and position that the click handlers read, and it chooses which buttons show. A tap before that,
 * or with a null listener, does nothing.
 */
package com.torbenia.wwdz.message.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.message.databinding.MessageViewSessionMenuBinding;
import com.torbenia.wwdz.message.uikit.modules.conversation.base.ConversationInfo;

public class ConversationMenuView extends LinearLayout {

    private ConversationInfo sessionInfo;
    private IConversationMenuListener menuListener;
    private int curPosition;

    private TextView tvTop;
    private TextView tvDelete;

    public ConversationMenuView(Context context) {
        super(context);
        init();
    }

    public ConversationMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the layout is inflated into this view and both TextView
     * fields are set before any other method runs.
     */
    private void init() {
        MessageViewSessionMenuBinding binding = MessageViewSessionMenuBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.tvTop = binding.tvTop;
        this.tvDelete = binding.tvDelete;

        tvTop.setOnClickListener(v -> top());
        tvDelete.setOnClickListener(v -> delete());
    }

    private void top(){
        if(menuListener != null && sessionInfo != null){
            menuListener.onTopClick(curPosition, sessionInfo);
        }
    }

    private void delete(){
        if(menuListener != null && sessionInfo != null){
            menuListener.onDeleteClick(curPosition, sessionInfo);
        }
    }

    /**
     * A null conversation hides both buttons and returns before the fields are replaced, so the
     * earlier values stay. Otherwise optionBoth is tested first, then optionTop, then
     * optionDelete. For example, a conversation with only optionDelete true shows the delete
     * button alone.
     */
    public void updateOptions(int curPostion, ConversationInfo sessionInfo, IConversationMenuListener menuListener){
        if(sessionInfo == null){
            tvTop.setVisibility(GONE);
            tvDelete.setVisibility(GONE);
            return;
        }
        this.sessionInfo = sessionInfo;
        this.menuListener = menuListener;
        this.curPosition = curPostion;
        if(sessionInfo.optionBoth()){
            // The pin label changes with isTop, so an already pinned conversation gets the un-pin
            // text.
            tvTop.setText(sessionInfo.isTop() ? "取消置顶" : "置顶");
            tvTop.setVisibility(VISIBLE);
            tvDelete.setVisibility(VISIBLE);
        } else if(sessionInfo.optionTop()){
            tvTop.setText(sessionInfo.isTop() ? "取消置顶" : "置顶");
            tvTop.setVisibility(VISIBLE);
            tvDelete.setVisibility(GONE);
        } else if(sessionInfo.optionDelete()){
            tvTop.setVisibility(GONE);
            tvDelete.setVisibility(VISIBLE);
        } else {
            tvTop.setVisibility(GONE);
            tvDelete.setVisibility(GONE);
        }
    }

}
