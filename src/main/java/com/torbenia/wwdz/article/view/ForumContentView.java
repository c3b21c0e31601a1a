/*
 * Renders one forum post card with avatar, name, time, certification tag, title with topic suffix,
 * item icon, circle entry, sign-in badge and an optional follow button. The two setData overloads
 * fill the same binding, one from a ForumVideoVO and one from a FollowAuctionVO, and store userId
 * and contentUrl for the click handlers to read later. Avatar, name and time clicks all go through
 * toDetail to the personal page. Title, topic and circle clicks open URLs only when isLogin or
 * checkLogin returns true, and each of these clicks also feeds the tracker.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewVideoContentBinding;
import com.torbenia.wwdz.article.model.FollowAuctionVO;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.article.model.TopicVO;
import com.torbenia.wwdz.article.model.UserVO;
import com.torbenia.wwdz.article.model.VideoCircleVO;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.elementstv.ISuffixTextViewInterface;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.torbenia.wwdz.common.utils.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumContentView extends ConstraintLayout {

    /**
     * Tag under which JSON failures in toDetail are passed to ExceptionUploadUtil.
     */
    private static final String TAG = "ForumContentView";
    private ArticleViewVideoContentBinding binding;
    private AccountService accountService;
    /**
     * Defaults to true; when false, setData skips binding the follow view and getFollowView
     * returns null.
     */
    private boolean showFollow = true;
    /**
     * Topic URL taken from a ForumVideoVO topic and opened by the topic suffix click; only the
     * ForumVideoVO overload assigns it.
     */
    private String topicUrlPrefix;
    /**
     * Detail URL opened by a click on the title text; both setData overloads assign it.
     */
    private String contentUrl;
    /**
     * Author id that toDetail puts into the tracking payload and toPersonalDetail passes to the
     * personal page.
     */
    private String userId;

    public ForumContentView(Context context) {
        this(context, null);
    }

    public ForumContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForumContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The caller picks the URL recorded here: onCircleClick passes the circle's getJumpUrl,
     * onCircleJumpClick its getCircleJumpUrl, while the button name is always the circle title.
     */
    private void addCircleTrack(String buttonName, String jumpUrl) {
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setJumpUrl(jumpUrl);
        trackViewData.setButtonName(buttonName);
        TrackUtil.get().report().uploadElementClick(binding.viewNewCircle, trackViewData);
    }

    /**
     * The avatar, name and time handlers share toDetail and differ only in which view the tracking
     * event is attached to.
     */
    private void onHeadClick(View view) {
        toDetail(binding.ivHead);
    }

    private void onNameClick(View view) {
        toDetail(binding.tvName);
    }

    private void onTimeClick(View view) {
        toDetail(binding.tvTime);
    }

    /**
     * Tracking is sent before the login check, so the click is recorded even when no jump follows.
     */
    private void onCircleClick(VideoCircleVO circleVO, View view) {
        addCircleTrack(circleVO.getTitle(), circleVO.getJumpUrl());
        if (accountService != null
                && accountService.checkLogin()) {
            JumpUrlSpliceUtil.toJumpUrl(circleVO.getJumpUrl());
        }
    }

    private void initClick() {
        binding.ivHead.setOnClickListener(this::onHeadClick);
        binding.tvName.setOnClickListener(this::onNameClick);
        binding.tvTime.setOnClickListener(this::onTimeClick);
        // The description view reports two click targets: the topic suffix and the title itself.
        binding.tvDesc.setSuffixTextViewInterface(new ISuffixTextViewInterface() {
            @Override
            public void subTitleClick() {
                // The label binding below runs after the jump attempt, whether or not the login
                // check passed.
                if (isLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(topicUrlPrefix);
                }
                TrackUtil.get().bindButtonName(binding.tvDesc, "论坛首页列表对应帖子内话题点击");
            }

            @Override
            public void titleClick() {
                if (isLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(contentUrl);
                }
                TrackUtil.get().bindButtonName(binding.tvDesc, "论坛首页帖子点击");
            }
        });
    }

    private void initView() {
        binding = ArticleViewVideoContentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        accountService = (AccountService) RouterUtil.get().getObject("/account/serviceImpl");
        initClick();
    }

    /**
     * Returns false when the router gave no account service, so every guarded jump is then skipped
     * instead of throwing.
     */
    private boolean isLogin() {
        return accountService != null && accountService.checkLogin();
    }

    /**
     * Callers get null after setShowFollow(false), so they must check the result before using it.
     */
    public MyFollowView getFollowView() {
        return showFollow ? binding.viewFollow : null;
    }

    /**
     * getContext() is cast to FragmentActivity for the image loader, so this overload needs a
     * FragmentActivity context; any other context throws ClassCastException at the cast.
     */
    public void setData(ForumVideoVO videoVO) {
        userId = videoVO.getUserId();
        contentUrl = videoVO.getContentDetailJumpUrl();
        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(),
                videoVO.getAvatar())
                .placeholderAndError(R.drawable.base_icon_loading_circle)
                .circle(true)
                .build(), binding.ivHead);
        binding.tvName.setText(videoVO.getUnick());
        binding.tvTime.setText(videoVO.getPassTime());
        // The icon is set only when present, and the next line toggles visibility on the same
        // test, so an empty icon leaves the tag hidden.
        if (!TextUtils.isEmpty(videoVO.getCertificationIcon())) {
            binding.ivTag.setCertificationIcon(videoVO.getCertificationIcon(), videoVO.getContentDetailJumpUrl(), 14);
        }
        ViewUtil.showHideView(binding.ivTag, !TextUtils.isEmpty(videoVO.getCertificationIcon()));

        // topicName stays an empty string when the post has no topic and is handed to setContent
        // as such.
        String topicName = "";
        if (WwdzCommonUtils.isNotEmpty(videoVO.getTopic())) {
            TopicVO topicVO = videoVO.getTopic();
            topicName = topicVO.getTitle();
            topicUrlPrefix = topicVO.getTopicUrl();
        }

        // Visibility and the text shown both follow the title. A post with an empty title shows no
        // text.
        boolean hideDesc = TextUtils.isEmpty(videoVO.getTitle());
        ViewUtil.showHideView(binding.tvDesc, !hideDesc);
        String desc = TextUtils.isEmpty(videoVO.getTitle()) ? "" : videoVO.getTitle();

        binding.tvDesc.setContent(desc, topicName, videoVO.getFineIcon());
        // Bound under the same condition that getFollowView uses to hand the follow view out.
        if (showFollow) {
            binding.viewFollow.setData(videoVO);
        }

        // Binds the topic-exposure label to tvDesc on every bind; the title and topic click
        // handlers later bind their own labels to the same view.
        TrackUtil.get().bindButtonName(binding.tvDesc, "论坛首页列表对应帖子内话题曝光");

        // The item icon is loaded and shown only when a bargain icon URL exists; GONE otherwise
        // also removes its space from the layout.
        if (!TextUtils.isEmpty(videoVO.getBargainIcon())) {
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), videoVO.getBargainIcon()).build(), binding.ivItemIcon);
            binding.ivItemIcon.setVisibility(VISIBLE);
        } else {
            binding.ivItemIcon.setVisibility(GONE);
        }

        // Each bind installs a new listener that captures this post's circle; with no circle the
        // entry is hidden, so an older listener cannot be reached by a tap.
        boolean notEmpty = WwdzCommonUtils.isNotEmpty(videoVO.getCircleVO());
        if (notEmpty) {
            VideoCircleVO circleVO = videoVO.getCircleVO();
            binding.viewNewCircle.setCircleContent(circleVO.getTitle());
            binding.viewNewCircle.setOnClickListener(view -> {
                onCircleClick(circleVO, view);
            });
        }
        ViewUtil.showHideView(binding.viewNewCircle, notEmpty);

        // Without a user object no badge is filled, and the name gets the full 200dp width.
        boolean hasUser = WwdzCommonUtils.isNotEmpty(videoVO.getUser());
        if (hasUser) {
            UserVO userVO = videoVO.getUser();
            binding.tvSignLogin.setData(userVO.getCrownImage(), userVO.getLoginRank(), userVO.getLoginDays());
            // Rank text is #C08C5E when a crown image exists and #919191 otherwise; day text is
            // always #919191.
            binding.tvSignLogin.setRankColor(Color.parseColor(!TextUtils.isEmpty(userVO.getCrownImage()) ? "#C08C5E" : "#919191"));
            binding.tvSignLogin.setDaysColor(Color.parseColor("#919191"));
            // The name is narrowed to 80dp whenever a crown image or a login rank is present; for
            // example, empty crown and rank "5" gives 80dp, while both empty gives 200dp.
            if (TextUtils.isEmpty(userVO.getCrownImage()) && TextUtils.isEmpty(userVO.getLoginRank())) {
                binding.tvName.setMaxWidth(UIUtil.dp2px(200.0F));
            } else {
                binding.tvName.setMaxWidth(UIUtil.dp2px(80.0F));
            }
        } else {
            binding.tvName.setMaxWidth(UIUtil.dp2px(200.0F));
        }

    }

    /**
     * Auction overload: uses the plain context for images, passes an empty jump URL to the tag and
     * empty topic and icon to the description, and leaves topicUrlPrefix and the follow view
     * untouched.
     */
    public void setData(FollowAuctionVO followAuctionVO) {
        userId = followAuctionVO.getUserId();
        contentUrl = followAuctionVO.getJumpUrl();
        ImageLoader.show(ImageLoader.Builder.withString(getContext(),
                followAuctionVO.getAvatar())
                .placeholderAndError(R.drawable.base_icon_loading_circle)
                .circle(true)
                .build(), binding.ivHead);
        binding.tvName.setText(followAuctionVO.getUsername());
        binding.tvTime.setText(followAuctionVO.getStartStr());
        if (!TextUtils.isEmpty(followAuctionVO.getIcon())) {
            binding.ivTag.setCertificationIcon(followAuctionVO.getIcon(), "", 14);
        }
        ViewUtil.showHideView(binding.ivTag, !TextUtils.isEmpty(followAuctionVO.getIcon()));

        ViewUtil.showHideView(binding.tvDesc, !TextUtils.isEmpty(followAuctionVO.getTitle()));
        binding.tvDesc.setContent(followAuctionVO.getTitle(), "", "");

        if (!TextUtils.isEmpty(followAuctionVO.getIconUrl())) {
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), followAuctionVO.getIconUrl()).build(), binding.ivItemIcon);
            binding.ivItemIcon.setVisibility(VISIBLE);
        } else {
            binding.ivItemIcon.setVisibility(GONE);
        }

        boolean notEmpty = WwdzCommonUtils.isNotEmpty(followAuctionVO.getCircleVO());
        if (notEmpty) {
            VideoCircleVO circleVO = followAuctionVO.getCircleVO();
            binding.viewNewCircle.setCircleContent(circleVO.getTitle());
            binding.viewNewCircle.setOnClickListener(view -> {
                onCircleJumpClick(circleVO, view);
            });
        }
        ViewUtil.showHideView(binding.viewNewCircle, notEmpty);

        // Badge fields come straight from followAuctionVO, so this overload always fills the
        // badge; the colour and 80dp/200dp name rules match the post overload.
        binding.tvSignLogin.setData(followAuctionVO.getCrownImage(), followAuctionVO.getLoginRank(), followAuctionVO.getLoginDays());
        binding.tvSignLogin.setRankColor(Color.parseColor(!TextUtils.isEmpty(followAuctionVO.getCrownImage()) ? "#C08C5E" : "#919191"));
        binding.tvSignLogin.setDaysColor(Color.parseColor("#919191"));
        if (TextUtils.isEmpty(followAuctionVO.getCrownImage()) && TextUtils.isEmpty(followAuctionVO.getLoginRank())) {
            binding.tvName.setMaxWidth(UIUtil.dp2px(200.0F));
        } else {
            binding.tvName.setMaxWidth(UIUtil.dp2px(80.0F));
        }

    }

    /**
     * Same login gate and navigation as onCircleClick; only the URL given to tracking differs.
     */
    private void onCircleJumpClick(VideoCircleVO circleVO, View view) {
        addCircleTrack(circleVO.getTitle(), circleVO.getCircleJumpUrl());
        if (accountService != null
                && accountService.checkLogin()) {
            JumpUrlSpliceUtil.toJumpUrl(circleVO.getJumpUrl());
        }
    }

    private void toDetail(View view) {
        // checkLogin receives toPersonalDetail as a callback, and a true result opens the page
        // right here; the tracking below runs whatever the login result was.
        if (accountService != null && accountService.checkLogin(this::toPersonalDetail) ) {
            toPersonalDetail();
        }

        try {
            TrackViewData data = new TrackViewData();
            data.setButtonName("帖子跳转至个人主页");
            JSONObject jsonObject = new JSONObject();
            // The author id travels as a one-field JSON object in the agent trace info, for
            // example {"userId":"42"} when userId is "42".
            jsonObject.put("userId", userId);
            data.setAgentTraceInfo_(jsonObject.toString());
            TrackUtil.get().report().uploadElementClick(view, data);
        } catch (JSONException e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    private void toPersonalDetail() {
        // Does nothing when userId is empty, so a card that was never bound cannot open a personal
        // page without an id.
        if (WwdzCommonUtils.isNotEmpty(userId)) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userId);
            JumpUrlSpliceUtil.toJumpUrl("/personal/activity/personalityIndex", bundle);
        }
    }

    /**
     * Also toggles visibility at once; call it before setData so the follow view is bound or
     * skipped to match.
     */
    public void setShowFollow(boolean showFollow) {
        this.showFollow = showFollow;
        ViewUtil.showHideView(binding.viewFollow, showFollow);
    }
}
