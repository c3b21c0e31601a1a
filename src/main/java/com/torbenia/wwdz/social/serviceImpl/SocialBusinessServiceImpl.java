/*
 * Implements the social business service by turning each share request into either a newly built
 * share dialog shown on the given context or a router navigation carrying a Bundle. Six methods
 * return at once when the context is null, while shareGoodsDialog, shareGoodsMiniProgram and
 * shareShopMiniProgram pass the context on without that check. No state is shared between calls,
 * and each dialog is built and configured fresh per call.
 */
package com.torbenia.wwdz.social.serviceImpl;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.model.SubscriptionType;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.social.dialog.AuctionSpecialShareDialog;
import com.torbenia.wwdz.social.dialog.GoodsShareDialog;
import com.torbenia.wwdz.social.dialog.LiveShareDialog;
import com.torbenia.wwdz.social.dialog.PostShare2Dialog;
import com.torbenia.wwdz.social.dialog.ShareTipDialog;
import com.torbenia.wwdz.social.dialog.ShopShareFriendDialog;
import com.torbenia.wwdz.social.netService.ThePublicHelper;

import java.util.List;

/**
 * The router looks this implementation up by this path string, so callers reach it through the
 * common service interface.
 */
@Route(path = "/social/serviceBusinessImpl")
public class SocialBusinessServiceImpl implements SocialBusinessService {

    @Override
    public void auctionSpecialShare(Context context, String fragmentId, String userName) {
        // A null context ends the call before any dialog is created, so nothing is shown.
        if (context == null) {
            return;
        }
        AuctionSpecialShareDialog auctionSpecialShareDialog = new AuctionSpecialShareDialog();
        // The fragmentId argument becomes the dialog's detail id and userName becomes its user id.
        auctionSpecialShareDialog.setDetailId(fragmentId);
        auctionSpecialShareDialog.setUserId(userName);
        auctionSpecialShareDialog.show(context);
    }

    @Override
    public void followWxThePublic(Context context, SubscriptionType subscriptionType, FrameLayout frameLayout) {
        if (context == null) {
            return;
        }
        // The FrameLayout and subscription type are handed unchanged to ThePublicHelper, which
        // does all the subscription work.
        ThePublicHelper.onSubscription(context, subscriptionType, frameLayout);
    }

    @Override
    public void liveShare(Context context, String roomId, String shareFueId) {
        if (context == null) {
            return;
        }
        LiveShareDialog shareDialog = new LiveShareDialog();
        shareDialog.setRoomId(roomId);
        // The shareFueId argument is passed as the dialog's guess id.
        shareDialog.setGuessId(shareFueId);
        shareDialog.show(context);
    }

    @Override
    public void personalityShare(Context context, String userId, String shopTopTabId) {
        if (context == null) {
            return;
        }
        // This method opens a routed screen instead of a dialog; the context is only null-checked,
        // not passed to navigation.
        Bundle bundle = new Bundle();
        // The route reads these two keys, so renaming either key breaks the hand-off of userId and
        // shopTopTabId.
        bundle.putString("userId", userId);
        bundle.putString("currentActive", shopTopTabId);
        RouterUtil.get().navigation("/social/personalShare", bundle);
    }

    @Override
    public void postShare(Context context, String contentId) {
        if (context == null) {
            return;
        }
        // This dialog takes the context in its constructor and is then shown with the no-argument
        // show().
        PostShare2Dialog postShare2Dialog = new PostShare2Dialog(context);
        postShare2Dialog.setContentId(contentId);
        postShare2Dialog.show();
    }

    @Override
    public void shareGoodsDialog(Context context, String dataBeanId, String name, String photo, String agentTraceInfo) {
        GoodsShareDialog shareDialog = new GoodsShareDialog();
        // Scene 0 here versus scene 1 in shareGoodsMiniProgram is the main difference between the
        // two goods share paths.
        shareDialog.setScene(0);
        shareDialog.setInfo(dataBeanId, name, photo);
        shareDialog.setAgentTraceInfo_(agentTraceInfo);
        shareDialog.show(context);
    }

    @Override
    public void shareGoodsMiniProgram(Context context, String dataBeanId, String name, String photo, String agentTraceInfo, boolean isDetails) {
        GoodsShareDialog shareDialog = new GoodsShareDialog();
        shareDialog.setScene(1);
        shareDialog.setInfo(dataBeanId, name, photo);
        shareDialog.setAgentTraceInfo_(agentTraceInfo);
        // Only the mini-program path forwards the isDetails flag to the dialog.
        shareDialog.setDetails(isDetails);
        shareDialog.show(context);
    }

    @Override
    public void sharePlatforms(Context context, int shopId, String content, List<String> urlList) {
        if (context == null) {
            return;
        }
        ShareTipDialog dialog = new ShareTipDialog();
        // The int shopId, text content and image URL list are passed together in one setInfo call.
        dialog.setInfo(shopId, content, urlList);
        dialog.show(context);
    }

    @Override
    public void shareShopMiniProgram(Context context, String shopId, String agentTraceInfo) {
        ShopShareFriendDialog shareFriendDialog = new ShopShareFriendDialog();
        // The shop id and trace info are set before show, which receives the context as given.
        shareFriendDialog.setShopId(shopId);
        shareFriendDialog.setAgentTraceInfo_(agentTraceInfo);
        shareFriendDialog.show(context);
    }

    /**
     * The body is empty, so initialisation does nothing.
     */
    @Override
    public void init(Context context) {

    }
}
