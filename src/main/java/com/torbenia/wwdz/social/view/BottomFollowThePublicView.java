/*
 * Bottom banner that invites the user to follow a subscription. setData fills its text and keeps a
 * link, and tapping follow opens that link through JumpUrlSpliceUtil. Both the follow and close
 * buttons then notify the registered OnPublicInterface, and the host decides what closing means,
 * since the view never hides itself.
 */
package com.torbenia.wwdz.social.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.social.databinding.SocialViewBottomFollowPublicBinding;
import com.torbenia.wwdz.social.model.ThePublicBean;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

@Deprecated
public class BottomFollowThePublicView extends ConstraintLayout {

    private SocialViewBottomFollowPublicBinding binding;

    /**
     * Link from the last setData call that had a subscription. It stays null until then, and keeps
     * the earlier value when later data lacks one.
     */
    private String jumpUrl;
    private OnPublicInterface onPublicInterface;
    /**
     * Single callback, fired after either button is tapped.
     */
    public interface OnPublicInterface {
        void close();
    }
    public void setOnPublicInterface(OnPublicInterface onPublicInterface) {
        this.onPublicInterface = onPublicInterface;
    }

    public BottomFollowThePublicView(Context context) {
        this(context, null);
    }

    public BottomFollowThePublicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomFollowThePublicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates the layout and attaches it to this view, so the click listeners below can be
        // set during construction.
        binding = SocialViewBottomFollowPublicBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivPublicClose.setOnClickListener(this::onCloseClick);
        binding.tvPublicFollow.setOnClickListener(this::onFollowClick);
    }

    public void setData(ThePublicBean thePublicBean) {
        // Both the bean and its subscription part must be present; otherwise the text and the link
        // keep their previous values.
        if (WwdzCommonUtils.isNotEmpty(thePublicBean) && WwdzCommonUtils.isNotEmpty(thePublicBean.getSubscriptionBaseVO())) {
            ThePublicBean.ThePublicChildModel childModel = thePublicBean.getSubscriptionBaseVO();

            binding.tvPublicText.setText(childModel.getSubscriptionDesc());
            jumpUrl = childModel.getSubscriptionUrl();
        }
    }

    private void onFollowClick(View view) {
        JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
        // Following also dismisses: the close callback runs after the jump has been requested.
        close();
    }

    private void onCloseClick(View view) {
        close();
    }

    private void close() {
        // With no listener registered, close taps do nothing and follow taps only make the jump.
        if (onPublicInterface != null) {
            onPublicInterface.close();
        }
    }
}
