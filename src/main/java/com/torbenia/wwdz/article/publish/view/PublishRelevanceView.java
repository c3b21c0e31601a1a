/*
 * A publish-page panel that lets the user attach a circle, a topic and optionally an album to a
 * post, each shown as a chip in the binding's flow container, plus a trading toggle flag. Tapping
 * a chip opens a selection dialog for circles or topics, or routes to an album page with a request
 * code. Chosen models come back through addCircle, addTopic and addAlbum, which store the model
 * and switch the chip between its placeholder text and the chosen title with a close icon. The
 * close icon calls the same add methods with null to clear. Getters expose the stored selections
 * and the trading flag to the host.
 */
package com.torbenia.wwdz.article.publish.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewPublishRelevanceBinding;
import com.torbenia.wwdz.article.publish.dialog.SelectCircleDialog;
import com.torbenia.wwdz.article.publish.dialog.SelectTopicDialog;
import com.torbenia.wwdz.article.publish.model.SelectAlbumModel;
import com.torbenia.wwdz.article.publish.model.SelectCircleModel;
import com.torbenia.wwdz.article.publish.model.SelectTopicModel;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.ConstantUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

public class PublishRelevanceView extends ConstraintLayout {
    /**
     * View binding inflated in initView; its viewRelevanceFlow holds the chips.
     */
    private ArticleViewPublishRelevanceBinding binding;
    private LinearLayout llCircle;
    private LinearLayout llTopic;
    private LinearLayout llAlbum;
    /**
     * Trading toggle; its left icon reflects tradingClick and is swapped by tradingState.
     */
    private TextView trading = null;
    private SelectCircleModel circle;
    private SelectTopicModel topic;
    private SelectAlbumModel album;
    /**
     * Album page route, set only by addAlbumLayout with a non-empty url; used as the base of the
     * album navigation path.
     */
    private String jumpUrl;
    /**
     * Current trading choice, false until tradingState or a tap flips it.
     */
    private boolean tradingClick = false;

    public PublishRelevanceView(@NonNull Context context) {
        this(context, null);
    }

    public PublishRelevanceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishRelevanceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToParent is true, so the inflated layout becomes this view's child.
        binding = ArticleViewPublishRelevanceBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Each lambda is wired to the chip's close icon, not to the chip itself; chip taps are
        // wired below.
        llCircle = (LinearLayout) cusChildView(R.drawable.icon_publish_circle, "添加圈子", view -> {
            onCircleClick(view);
        });
        llTopic = (LinearLayout) cusChildView(R.drawable.icon_publish_totic, "添加话题", view -> {
            onTopicClick(view);
        });
        llAlbum = (LinearLayout) cusChildView(R.drawable.article_icon_album, "添加专辑", view -> {
            onAlbumClick(view);
        });

        trading = getChildView(R.drawable.icon_publish_un_trading);
        trading.setText("支持交易");
        llCircle.setOnClickListener(view -> {
            showCircleDialog(view);
        });
        llTopic.setOnClickListener(view -> {
            showTopicDialog(view);
        });
        llAlbum.setOnClickListener(view -> {
            openAlbumPicker(view);
        });
        trading.setOnClickListener(view -> {
            toggleTrading(view);
        });

        // Must run after the chips exist, since it adds them to the flow container.
        defaultData();
    }

    private void defaultData() {
        // Clearing first keeps the flow holding exactly the circle and topic chips, in that order;
        // the album chip is added only by addAlbumLayout.
        binding.viewRelevanceFlow.removeAllViews();
        binding.viewRelevanceFlow.addView(llCircle);
        binding.viewRelevanceFlow.addView(llTopic);
    }


    /**
     * Builds a chip as a horizontal LinearLayout whose child 0 is the titled TextView and child 1
     * is the hidden close ImageView. The add methods read the children by those indexes, so the
     * order of the addView calls must stay. The given listener goes on the close icon only.
     */
    private View cusChildView(int iconId, String title, OnClickListener onClickListener) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Right margin of 8dp and bottom margin of 11dp space the chips apart in the flow.
        layoutParams.setMargins(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(8f), SizeUtils.dp2px(11f));

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.article_relevance_bg);
        linearLayout.setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(6f), SizeUtils.dp2px(10f), SizeUtils.dp2px(6f));

        TextView textView = new TextView(getContext());
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#B66F1E"));
        textView.setGravity(Gravity.CENTER);
        Drawable drawable = AppUtil.get().getApplication().getDrawable(iconId);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // applied first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(SizeUtils.dp2px(4f));
        textView.setText(title);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.icon_publish_close);
        // Hidden until a selection with a title is shown.
        imageView.setVisibility(GONE);
        imageView.setPadding(SizeUtils.dp2px(5f), SizeUtils.dp2px(3f), SizeUtils.dp2px(5f), SizeUtils.dp2px(4f));
        imageView.setOnClickListener(onClickListener);

        linearLayout.setLayoutParams(layoutParams);
        linearLayout.removeAllViews();
        linearLayout.addView(textView);
        linearLayout.addView(imageView);
        return linearLayout;
    }

    /**
     * onClick：清除专辑
     */
    private void onAlbumClick(View view) {
        // Clears only when nothing is stored or the stored album allows changes; a locked album
        // stays.
        if (album == null || album.isAlbumCanUpdate()) {
            addAlbum(null);
        }
    }

    /**
     * onClick：清除圈子
     */
    private void onCircleClick(View view) {
        if (circle == null || circle.isCircleCanUpdate()) {
            addCircle(null);
        }
    }

    /**
     * onClick：清除话题
     */
    private void onTopicClick(View view) {
        if (topic == null || topic.isCanUpdate()) {
            addTopic(null);
        }
    }

    private void showCircleDialog(View view) {
        SelectCircleDialog circleDialog = new SelectCircleDialog();
        // Passing the current id lets the dialog start from the existing choice; with no circle or
        // an empty id the dialog gets none.
        if (circle != null && !TextUtils.isEmpty(circle.getCircleId())) {
            circleDialog.setCircleId(circle.getCircleId());
        }
        circleDialog.show(getContext());
        // The result callback stores the choice and then closes this same dialog instance.
        circleDialog.setOnSelectCircleResultInterface(selectCircleModel -> onCircleSelected(circleDialog, selectCircleModel));
    }

    private void showTopicDialog(View view) {
        SelectTopicDialog topicDialog = new SelectTopicDialog();
        if (topic != null && !TextUtils.isEmpty(topic.getTopicId())) {
            topicDialog.setTopicId(topic.getTopicId());
        }
        topicDialog.show(getContext());
        topicDialog.setOnSelectTopicResultInterface(selectTopicModel -> onTopicSelected(topicDialog, selectTopicModel));
    }

    /**
     * With jumpUrl "u" and an album whose folder id is 7, the path is
     * "u?isChoose=1&oldFolderId=7"; with no album it ends at "?isChoose=1". getContext() must be
     * an Activity or the cast fails.
     */
    private void openAlbumPicker(View view) {
        // 专辑页跳转
        RouterUtil.get().navigation((Activity) getContext(), (jumpUrl + "?isChoose=" + 1 + (album != null ? "&oldFolderId=" + album.getFolderId() : "")), ConstantUtil.REQUEST_ALUM_CODE);
    }

    private void toggleTrading(View view) {
        // Flips the current flag and redraws the icon through tradingState.
        tradingState(!tradingClick);
    }

    /**
     * Builds a single TextView styled like the chips, with the given icon on its left and no close
     * icon.
     */
    private TextView getChildView(int iconId) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(8f), SizeUtils.dp2px(11f));
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#B66F1E"));
        textView.setBackgroundResource(R.drawable.article_relevance_bg);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(6f), SizeUtils.dp2px(10f), SizeUtils.dp2px(6f));
        this.setTvDrawables(textView, iconId);
        return textView;
    }


    // 设置圈子
    private void onCircleSelected(SelectCircleDialog dialog, SelectCircleModel selectCircleModel) {
        // The model is applied before the dialog closes.
        addCircle(selectCircleModel);
        dialog.close();
    }

    // 设置话题
    private void onTopicSelected(SelectTopicDialog dialog, SelectTopicModel selectTopicModel) {
        addTopic(selectTopicModel);
        dialog.close();
    }

    /**
     * 设置左侧drawable
     *
     * @param tv       目标TextView
     * @param drawable drawable资源id
     */
    private void setTvDrawables(TextView tv, int drawable) {
        // Bounds are set from the minimum size because setCompoundDrawables uses the bounds as
        // given.
        Drawable leftDrawable = AppUtil.get().getApplication().getDrawable(drawable);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        tv.setCompoundDrawables(leftDrawable, null, null, null);
        tv.setCompoundDrawablePadding(SizeUtils.dp2px(4f));
    }

    /**
     * 添加专辑
     *
     * @param selectAlbumModel selectAlbumModel
     */
    public void addAlbum(SelectAlbumModel selectAlbumModel) {
        // The field is written before the guards, so getAlbum returns this value even when the
        // chip is disabled and its display is left unchanged.
        album = selectAlbumModel;
        if (llAlbum == null) {
            return;
        }
        // A chip disabled by an earlier album with isAlbumCanUpdate false keeps showing that
        // album; later calls, including clearing with null, only change the field.
        if (!llAlbum.isEnabled()) {
            return;
        }
        TextView tvAlbum = (TextView) llAlbum.getChildAt(0);
        ImageView ivClose = (ImageView) llAlbum.getChildAt(1);
        // An empty model, per WwdzCommonUtils.isNotEmpty, or an empty title resets the chip to its
        // placeholder and hides the close icon.
        if (!WwdzCommonUtils.isNotEmpty(selectAlbumModel) || TextUtils.isEmpty(selectAlbumModel.getTitle())) {
            if (tvAlbum != null) {
                tvAlbum.setText("添加专辑");
            }
            if (ivClose != null) {
                ivClose.setVisibility(GONE);
            }
        } else {
            boolean albumCanUpdate = selectAlbumModel.isAlbumCanUpdate();
            // Locks the chip when the album may not be changed, which blocks the guard above on
            // later calls.
            llAlbum.setEnabled(albumCanUpdate);
            if (tvAlbum != null) {
                tvAlbum.setText(selectAlbumModel.getTitle());
            }
            if (ivClose != null) {
                ivClose.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 添加专辑入口
     *
     * @param show show
     * @param url  跳转路径
     */
    public void addAlbumLayout(boolean show, String url) {
        // Removing before adding keeps the album chip single and last in the flow across repeated
        // calls; with show false nothing changes.
        if (show) {
            binding.viewRelevanceFlow.removeView(llAlbum);
            binding.viewRelevanceFlow.addView(llAlbum);
            // An empty url keeps any earlier jumpUrl.
            if (!TextUtils.isEmpty(url)) {
                this.jumpUrl = url;
            }
        }
    }

    /**
     * 添加圈子
     *
     * @param selectCircleModel selectCircleModel
     */
    public void addCircle(SelectCircleModel selectCircleModel) {
        // Stored before the guards, as in addAlbum, so getCircle reflects the latest call even
        // when the display is locked.
        circle = selectCircleModel;
        if (llCircle == null) {
            return;
        }
        if (!llCircle.isEnabled()) {
            return;
        }
        TextView tvCircle = (TextView) llCircle.getChildAt(0);
        ImageView iv = (ImageView) llCircle.getChildAt(1);
        // Null, empty or untitled models reset the chip to "添加圈子" and hide the close icon.
        if (!WwdzCommonUtils.isNotEmpty(selectCircleModel) || TextUtils.isEmpty(selectCircleModel.getTitle())) {
            if (tvCircle != null) {
                tvCircle.setText("添加圈子");
            }
            if (iv != null) {
                iv.setVisibility(GONE);
            }
        } else {
            boolean circleCanUpdate = selectCircleModel.isCircleCanUpdate();
            // A circle with isCircleCanUpdate false disables the chip, after which addCircle no
            // longer updates its display.
            llCircle.setEnabled(circleCanUpdate);
            if (tvCircle != null) {
                tvCircle.setText(selectCircleModel.getTitle());
            }
            if (iv != null) {
                iv.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 添加话题
     *
     * @param selectTopicModel selectTopicModel
     */
    public void addTopic(SelectTopicModel selectTopicModel) {
        // Same order as addCircle: the field always takes the argument, the display only while the
        // chip is enabled.
        topic = selectTopicModel;
        if (llTopic == null) {
            return;
        }
        if (!llTopic.isEnabled()) {
            return;
        }
        TextView tvTopic = (TextView) llTopic.getChildAt(0);
        ImageView iv = (ImageView) llTopic.getChildAt(1);
        if (!WwdzCommonUtils.isNotEmpty(selectTopicModel) || TextUtils.isEmpty(selectTopicModel.getTitle())) {
            if (tvTopic != null) {
                tvTopic.setText("添加话题");
            }
            if (iv != null) {
                iv.setVisibility(GONE);
            }
        } else {
            boolean canUpdate = selectTopicModel.isCanUpdate();
            // isCanUpdate false locks the chip against later display changes.
            llTopic.setEnabled(canUpdate);
            if (tvTopic != null) {
                tvTopic.setText(selectTopicModel.getTitle());
            }
            if (iv != null) {
                iv.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 获取专辑
     *
     * @return album专辑
     */
    public SelectAlbumModel getAlbum() {
        return album;
    }

    /**
     * 获取圈子
     *
     * @return circle圈子
     */
    public SelectCircleModel getCircle() {
        return circle;
    }

    /**
     * 获取话题
     *
     * @return topic话题
     */
    public SelectTopicModel getTopic() {
        return topic;
    }

    /**
     * Returns the flag last set by tradingState or by tapping the toggle.
     */
    public boolean getTradingClick() {
        return tradingClick;
    }

    /**
     * 设置交易状态
     */
    public void tradingState(boolean trading) {
        // The flag is stored even if the toggle view is missing; only the icon update is guarded.
        tradingClick = trading;
        if (this.trading != null) {
            if (!tradingClick) {
                setTvDrawables(this.trading, R.drawable.icon_publish_un_trading);
            } else {
                setTvDrawables(this.trading, R.drawable.icon_publish_trading);
            }
        }

    }
}
