/*
 * Presents a privacy consent dialog that cannot be cancelled, and reports the user's answer
 * through OnPrivacyDismissInterface as agree, reject or again. initView wires links to the privacy
 * and user agreements, picks one of two button layouts from the isGone flag, and hooks up the
 * buttons. Agreeing calls agree and closes the dialog, while closing or exiting swaps this dialog
 * for a confirmation dialog. That second dialog reports reject from its left action or again from
 * its highlighted action.
 */
package com.torbenia.wwdz.personal.privacy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.dialog.WwdzBaseTipsDialog;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.personal.databinding.PersonalDialogPrivacyBinding;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

public class PrivacyDialog extends WwdzBaseTipsDialog<PersonalDialogPrivacyBinding> {
    /**
     * Set through setViewGone and read only in initView, so it must be set before the dialog
     * builds its view.
     */
    private boolean isGone;

    private OnPrivacyDismissInterface onPrivacyDismissInterface;

    public static PrivacyDialog newInstance() {
        return new PrivacyDialog();
    }

    /**
     * Dismisses this dialog first, then shows a confirmation that cannot be cancelled or closed by
     * an outside tap, leaving only its two actions. The left action reports reject without
     * dismissing the confirmation here. The highlighted action dismisses it and reports again.
     */
    private void onClickReject() {
        dismiss();
        WwdzCommonDialog.newInstance()
                .setContent("您需要同意本隐私保护政策才能继续使用收藏集市\n" +
                        "若您不同意本隐私保护政策，很遗憾我们将无法为您提供服务")
                .setLeftAction("不同意并退出")
                .setLeftActionListener(new WwdzCommonDialog.ActionListener() {
                    @Override
                    public void onClick(WwdzCommonDialog dialog) {
                        if (onPrivacyDismissInterface != null) {
                            onPrivacyDismissInterface.reject();
                        }
                    }
                })
                .setCanCancel(false)
                .setCanDismissOutSide(false)
                .setCommonActionColor(Color.parseColor("#EA3131"))
                .setCommonAction("查看协议")
                .setCommonActionListener(new WwdzCommonDialog.ActionListener() {
                    @Override
                    public void onClick(WwdzCommonDialog dialog) {
                        dialog.dismiss();
                        if (onPrivacyDismissInterface != null) {
                            onPrivacyDismissInterface.again();
                        }
                    }
                })
                .show(getContext());
    }

    private void onViewClick() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReject();
            }
        });
        binding.tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReject();
            }
        });
        // The acknowledge button and the agree text behave the same way: they notify agree first,
        // then dismiss.
        binding.tvPrivacyKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPrivacyDismissInterface != null) {
                    onPrivacyDismissInterface.agree();
                }
                dismiss();
            }
        });
        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPrivacyDismissInterface != null) {
                    onPrivacyDismissInterface.agree();
                }
                dismiss();
            }
        });
    }

    /**
     * With outside taps and cancel both disabled, the dialog closes only through its own buttons.
     */
    @Override
    public boolean canDismissOutSide() {
        return false;
    }

    @Override
    public boolean canCancel() {
        return false;
    }


    @Override
    public void initView() {
        binding.tvAgreement1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so the agreement page is not opened twice.
                if (WwdzFastClickUtils.filterRepeat()) {
                    return;
                }
                // The h5 and title keys match the ones the privacy page route reads.
                Bundle bundle = new Bundle();
                bundle.putString("h5", H5UrlPaths.H5_AGREEMENT_PRIVACY);
                bundle.putString("title", "收藏集市用户隐私政策");
                RouterUtil.get().navigation("/personal/privacyH5", bundle);
            }
        });
        binding.tvAgreement2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WwdzFastClickUtils.filterRepeat()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("h5", H5UrlPaths.H5_AGREEMENT_USER);
                bundle.putString("title", "收藏集市用户协议");
                RouterUtil.get().navigation("/personal/privacyH5", bundle);
            }
        });
        // Starts from the full layout. When isGone is set, it hides that layout and the divider
        // and shows only the acknowledge button.
        binding.llPrivacy.setVisibility(View.VISIBLE);
        binding.tvPrivacyKnow.setVisibility(View.GONE);

        if (isGone) {
            binding.llPrivacy.setVisibility(View.GONE);
            binding.viewDivider.setVisibility(View.GONE);
            binding.tvPrivacyKnow.setVisibility(View.VISIBLE);
        }

        onViewClick();
    }

    public void setOnPrivacyDismissInterface(OnPrivacyDismissInterface onPrivacyDismissInterface) {
        this.onPrivacyDismissInterface = onPrivacyDismissInterface;
    }

    public void setViewGone(boolean isGone) {
        this.isGone = isGone;
    }

    public interface OnPrivacyDismissInterface {
        void agree();

        void reject();

        void again();
    }

}
