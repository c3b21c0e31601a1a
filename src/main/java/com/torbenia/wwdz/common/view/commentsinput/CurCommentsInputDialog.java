/*
 * A bottom dialog for typing a comment, with a toolbar and an emoji panel in a container under the
 * input. initView wires the input, toolbar and emoji fragment to this dialog as their listener.
 * The toolbar's emoji toggle either hides the keyboard and shows the emoji panel, or hides the
 * panel and brings the keyboard back. Emoji clicks insert a code at the cursor, and emoji delete
 * removes a whole bracketed code when one ends at the cursor. Releasing back in the input method
 * closes the dialog. The keyboard is requested both in onResume and through a post 100 ms after
 * onStart.
 */
package com.torbenia.wwdz.common.view.commentsinput;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.KeyboardUtils;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.databinding.BaseDialogCurCommentsInputBinding;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.emoji.Emoji;
import com.torbenia.wwdz.common.view.emoji.EmojiFragment;
import com.torbenia.wwdz.common.view.emoji.FaceManager;
import com.torbenia.wwdz.common.view.emoji.IEmojiListenerInterface;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.util.ArrayList;
import java.util.List;

public class CurCommentsInputDialog extends WwdzBaseBottomDialog<BaseDialogCurCommentsInputBinding> implements CommentsCusSelectView.OnCommentsCusSelectInterface,
        IEmojiListenerInterface, CommentsInputEditView.OnKeyBoardHideListener {

    /**
     * Preference key under which putText stores text.
     */
    public static final String SEND_CONTENT_KEY = "sendContentKey";
    private View curMore;
    private EditText inputText;
    /**
     * The fragment last shown in the rlCusMore container; switchFragment hides it before showing
     * another.
     */
    private Fragment currentFragment = null;
    /**
     * Index 0 holds the emoji fragment added in initView; selectEmoji reads it by that index.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Set true in initView, which makes onResume ask for the keyboard.
     */
    private boolean isFirst = false;

    private String getMsgText() {
        return WwdzSPUtils.get().getString("switch_account", "");
    }

    private void showKeyboard() {
        onKeyboard(true);
    }

    public static CurCommentsInputDialog newInstance() {
        CurCommentsInputDialog curCommentsInputDialog = new CurCommentsInputDialog();
        return curCommentsInputDialog;
    }

    private void onKeyboard(boolean isShow) {
        if (isShow) {
            KeyboardUtils.showSoftInput(binding.etCusInput);
        } else {
            KeyboardUtils.hideSoftInput(binding.etCusInput);
        }
    }

    private void putText(String s) {
        WwdzSPUtils.get().putString(SEND_CONTENT_KEY, s);
    }

    @Override
    public void emojiClick(Emoji emoji) {
        // Inserts the emoji's filter string at the cursor, then passes the whole text to
        // FaceManager.handlerEmojiText to render it again.
        int index = inputText.getSelectionStart();
        Editable editable = inputText.getText();
        editable.insert(index, emoji.getFilter());
        FaceManager.handlerEmojiText(inputText, editable.toString(), true);
    }

    @Override
    public void emojiDelete() {
        // Backspace that understands bracketed codes. For example, with "ab[x]" and the cursor at
        // 5, the character before the cursor is ']'. The scan goes back to the '[' at 2 and tests
        // "[x]" with isFaceChar; if it matches, positions 2 to 5 are removed. Otherwise only the
        // ']' is removed. With the cursor at 0 nothing happens.
        int selectionStart = inputText.getSelectionStart();
        Editable editable = inputText.getText();
        if (selectionStart > 0) {
            if (editable.charAt(selectionStart - 1) == ']') {
                boolean find = false;
                // Stops at the nearest '[' whether or not it forms a known code, so a longer code
                // cannot end up matched from an earlier bracket.
                for (int i = selectionStart - 2; i >= 0; i--) {
                    if (editable.charAt(i) == '[') {
                        CharSequence charSequence = editable.subSequence(i, selectionStart);
                        if (FaceManager.isFaceChar(charSequence.toString())) {
                            editable.delete(i, selectionStart);
                            find = true;
                        }
                        break;
                    }
                }
                if (!find) {
                    editable.delete(selectionStart - 1, selectionStart);
                }
            } else {
                editable.delete(selectionStart - 1, selectionStart);
            }
        }
    }

    @Override
    public void initView() {
        isFirst = true;
        curMore = binding.rlCusMore;
        inputText = binding.etCusInput;
        binding.etCusInput.setOnKeyBoardHideListener(this);
        binding.viewCusSelect.setOnCommentsCusSelectInterface(this);
        // Looked up by route path and cast; the cast assumes the router returns an EmojiFragment
        // there.
        EmojiFragment emojiFragment = (EmojiFragment) RouterUtil.get().getObject("/base/fragment/emoji");
        emojiFragment.setEmojiListenerInterface(this);
        fragments.add(emojiFragment);
        initClick();
    }


    private void initClick() {
    }

    @Override
    public void selectImage() {

    }

    /**
     * With isEmoji true the keyboard is hidden and the emoji panel is shown; with false the
     * keyboard is shown and the panel is hidden.
     */
    @Override
    public void selectEmoji(boolean isEmoji) {
        // 选择表情时收起软键盘，否则弹起
        onKeyboard(!isEmoji);
        if (isEmoji) {
            switchFragment(fragments.get(0), 0);
        } else {
            // 关闭表情包
            curMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void selectOther() {

    }


    /**
     * Shows a fragment in rl_cus_more under the tag "fragment" plus the id. When this instance is
     * not yet added, any fragment already under that tag is removed first, so two fragments never
     * share the tag. An instance that is already added is shown again and the previous one is
     * hidden. The commits allow state loss, so calling this after state is saved does not throw.
     */
    public void switchFragment(Fragment fragment, int id) {
        curMore.setVisibility(View.VISIBLE);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        String tag = "fragment" + id;
        Fragment restored = manager.findFragmentByTag(tag);
        if (!fragment.isAdded()) {
            if (restored != null) {
                ft.remove(restored);
            }
            if (currentFragment != null) {
                ft.hide(currentFragment).add(R.id.rl_cus_more, fragment, tag).commitAllowingStateLoss();
            } else {
                ft.add(R.id.rl_cus_more, fragment, tag).commitAllowingStateLoss();
            }
        } else {
            ft.hide(currentFragment).show(fragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }


    @Override
    public void onKeyHide() {
        // Called when back is released in the input method; the dialog closes.
        this.close();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog's cancel hides the soft keyboard with the content view's window token first,
        // but only while an activity and view exist, and then cancels as usual.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void cancel() {
                if (getActivity() != null && getView() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
                super.cancel();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // A second keyboard request besides the delayed one in onStart; both call showSoftInput on
        // the same field.
        if (isFirst) {
            // 如果需要强制弹起键盘
            onKeyboard(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted to the main handler 100 ms after onStart rather than called at once.
        AppUtil.get().getMainHandler().postDelayed(this::showKeyboard, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
