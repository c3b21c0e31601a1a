/*
 * Shows the prompt for a signed-out user at the head of a follow feed: the constructors inflate
 * the layout into this view, fetch the account service by its router path, and wire the prompt
 * text's click to that service's checkLogin.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.databinding.ArticleViewFollowHeadNotLoginBinding;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;

public class FollowHeadNotLoginView extends ConstraintLayout {

    private ArticleViewFollowHeadNotLoginBinding binding;
    private AccountService accountService;

    public FollowHeadNotLoginView(Context context) {
        this(context, null);
    }

    public FollowHeadNotLoginView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowHeadNotLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The boolean returned by checkLogin is ignored; the click only hands control to the account
     * service.
     */
    private void checkLoginOnClick(View view) {
        accountService.checkLogin();
    }

    private void initClick() {
        binding.tvNotLogin.setOnClickListener(this::checkLoginOnClick);
    }

    private void initView() {
        // Inflating with attach set to true adds the layout as a child of this view, so no
        // separate addView call is needed.
        binding = ArticleViewFollowHeadNotLoginBinding.inflate(LayoutInflater.from(getContext()), this, true);
        accountService = (AccountService) RouterUtil.get().getObject("/account/serviceImpl");
        initClick();
    }
}
