/*
 * Bottom tab bar that lays out one equally weighted item per configured tab and restyles items
 * when the selection changes. Callers fill two index-aligned lists of normal and selected Config
 * through addConfig, then call init to inflate the children, whose view ids are their indexes.
 * select draws the old item with its normal config and the new one with its selected config, then
 * notifies OnCallback. Before every render, preConfig overlays text, icons and a badge from a
 * per-tab JSON model kept in preferences, limited to a version range. An optional ViewPager is
 * kept in sync in both directions.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.update.UpdateApkUtil;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.LinkedList;

public class BottomOptView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Tab indexes double as child positions: preConfig maps each one to its preferences key, and
     * setUnread finds the message item at TAB_MESSAGE.
     */
    public final static int TAB_HOME = 0;
    public final static int TAB_AUCTION = 1;
    public final static int TAB_RELEASE = 2;
    public final static int TAB_MESSAGE = 3;
    public final static int TAB_MINE = 4;
    //类型
    public static int BOTTOM_TYPE_IMAGE_OR_TEXT = 0;
    /**
     * init inflates the text layout only for type 0 and the image layout for any other value,
     * while configItem uses the image view ids only for type 1.
     */
    public static int BOTTOM_TYPE_IMAGE = 1;
    public static final String BOTTOM_TAB_COMM = "bottom_tab_community";
    public static final String BOTTOM_TAB_AUCTION = "bottom_tab_auction";
    public static final String BOTTOM_TAB_PUBLISH = "bottom_tab_publish";
    public static final String BOTTOM_TAB_NEWS = "bottom_tab_news";
    public static final String BOTTOM_TAB_MINE = "bottom_tab_mine";

    /**
     * The two lists must keep the same length and order: entry i styles child i when it is
     * unselected or selected.
     */
    private LinkedList<Config> normalConfigList = new LinkedList<>();
    private LinkedList<Config> selectConfigList = new LinkedList<>();
    private OnCallback onCallback;
    /**
     * Index of the child drawn as selected. It starts at 0, so init draws the first tab selected,
     * and cleanConfig leaves it unchanged.
     */
    private int selectIndex = 0;
    private ViewPager viewPager;

    public BottomOptView(Context context) {
        super(context);
    }

    public BottomOptView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private static final String TAG = "BottomOptView --- >";
    public BottomOptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomOptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The item's id is its index, and a listener returning true consumes the click. Otherwise the
     * bar selects the tab with a callback and then moves the pager. The resulting page change
     * calls select again without a callback, which returns early because selectIndex already
     * matches.
     */
    private void onItemClick(OnPreSelect onPreSelect, View item) {
        int tag = item.getId();
        if (null != onPreSelect) {
            if (onPreSelect.onPreSelect(tag)) {
                return;
            }
        }
        select(tag);
        if (viewPager != null) {
            viewPager.setCurrentItem(tag, true);
        }
    }

    /**
     * Finds the icon, label and badge views for the item's layout type, then applies the config.
     * That means the remote icon URL for the given state or else the local resource, the label
     * text, color and size, and an optional badge.
     */
    private void configItem(View contentView, Config config, boolean isSelect) {
        ImageView imageView;
        TextView name;
        ImageView badgeImageView;
        UnreadNumTextView tvNums = null;
        if (config.type == BOTTOM_TYPE_IMAGE) {
            imageView = contentView.findViewById(R.id.app_item_opt_image_iv);
            name = contentView.findViewById(R.id.tv_item_opt_text);
            badgeImageView = contentView.findViewById(R.id.badge);
        } else {
            imageView = contentView.findViewById(R.id.app_item_opt_iv);
            name = contentView.findViewById(R.id.app_item_opt_tv);
            tvNums = contentView.findViewById(R.id.app_v_unread);
            badgeImageView = contentView.findViewById(R.id.badge);
            // Text-type items get a square icon of iconSize dp; the cast requires the icon's
            // parent in that layout to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = layoutParams.height = SizeUtils.dp2px(config.iconSize);
            imageView.setLayoutParams(layoutParams);
        }
        //设置name
        String nameStr = config.getName();
        String nameId = config.getNameId();

        if (!TextUtils.isEmpty(nameStr)) {
            name.setText(nameStr);
        } else {
            name.setText(config.name);
        }

        String rightTopIcon = config.getBadgeUrl();
        // The badge is shown and loaded only when a badge URL is set; otherwise its visibility is
        // left as it was. On the message tab, identified by nameId "news", the unread count is
        // hidden in favour of the badge.
        if (badgeImageView != null && !TextUtils.isEmpty(rightTopIcon)) {
            if (!TextUtils.isEmpty(nameId) &&
                    nameId.equals("news") &&
                    tvNums != null) {
                //如果是消息tab有头像可用，文本红点不显示
                tvNums.setVisibility(GONE);
            }
            badgeImageView.setVisibility(VISIBLE);
            LogUtils.e("底部角标:" + rightTopIcon);
            ImageLoader.show(ImageLoader.Builder
                    .withString(getContext(), rightTopIcon)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .build(), new DrawableImageViewTarget(badgeImageView) {
                @Override
                public void setResource(@Nullable Drawable resource) {
                    // Bitmap and WebP badges keep their aspect ratio at a fixed 12 dp height. A
                    // 60x20 image has ratio 3, so at 12 dp = 36 px the width becomes 108 px. Other
                    // drawable types keep the current layout params.
                    if (resource instanceof BitmapDrawable || resource instanceof WebpDrawable) {
                        float aspectRatio = resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
                        int height = WwdzScreenUtils.dp2px(BottomOptView.this.getContext(), 12);
                        ViewGroup.LayoutParams layoutParams = badgeImageView.getLayoutParams();
                        layoutParams.width = (int) (height * aspectRatio);
                        layoutParams.height = height;
                        badgeImageView.setLayoutParams(layoutParams);
                        badgeImageView.setAdjustViewBounds(true);
                    }
                    badgeImageView.setImageDrawable(resource);
                }
            });
        }

        //设置icon
        String iconStr;
        if (isSelect) {
            iconStr = config.getSelectIcon();
        } else {
            iconStr = config.getNormalIcon();
        }

        // A remote icon for the current state takes priority; otherwise the local resource in
        // config.icon is shown, so normal and selected configs each carry their own resource.
        if (!TextUtils.isEmpty(iconStr)) {
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), iconStr).centerCrop(true).build(), imageView);
        } else {
            imageView.setImageResource(config.icon);
        }
        name.setTextColor(config.nameColor);
        name.setTextSize(config.nameSize);
    }

    /**
     * Appends one tab; add every tab before init, since only init creates the child views.
     */
    public void addConfig(@NonNull Config normalConfig, @NonNull Config selectConfig) {
        normalConfigList.add(normalConfig);
        selectConfigList.add(selectConfig);
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Each call registers a new listener that selects the pager's current item without a callback;
     * the view's own OnPageChangeListener methods are not registered here. Passing null only
     * clears the stored pager.
     */
    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (null == viewPager) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                select(viewPager.getCurrentItem(), false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Removes all tabs and children. selectIndex keeps its old value, so a later init draws that
     * index as selected.
     */
    public void cleanConfig() {
        normalConfigList.clear();
        selectConfigList.clear();
        removeAllViews();
    }

    public View getBottomChild(int index) {
        return getChildAt(index);
    }

    public void init() {
        init(null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //NO_OPERATION
    }

    @Override
    public void onPageSelected(int position) {
        if (viewPager != null) {
            select(viewPager.getCurrentItem(), false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //NO_OPERATION
    }

    public void select(int index) {
        select(index, true);
    }

    /**
     * Ignores indexes outside the current children and the one already selected. The lists must
     * therefore hold at least as many entries as there are children, which init ensures. Overrides
     * are reapplied on every switch, so newly stored preferences take effect. The callback
     * receives the old and new index before selectIndex is updated.
     */
    public void select(int index, boolean callback) {
        if (index < 0 || index >= getChildCount() || selectIndex == index) {
            return;
        }

        View curSelectContentView = getChildAt(selectIndex);
        View selectContentView = getChildAt(index);

        Config preCurSelectConfig = normalConfigList.get(selectIndex);
        Config preSelectConfig = selectConfigList.get(index);

        preCurSelectConfig = preConfig(preCurSelectConfig, selectIndex);
        preSelectConfig = preConfig(preSelectConfig, index);

        configItem(curSelectContentView, preCurSelectConfig, false);
        configItem(selectContentView, preSelectConfig, true);

        if (callback) {
            if (null != onCallback) {
                onCallback.onSelect(selectIndex, index);
            }
        }
        selectIndex = index;
    }

    /**
     * 设置未读
     */
    public void setUnread(int unreadNum) {
        // The count's visibility changes only when news JSON is stored and parses: hidden if the
        // message tab's current config has a badge URL, shown otherwise. Text size, padding and
        // number are applied either way.
        if (getBottomChild(TAB_MESSAGE) != null) {
            View childView = getBottomChild(TAB_MESSAGE);
            if (childView != null) {
                UnreadNumTextView unreadNumTextView = childView.findViewById(R.id.app_v_unread);
                String newsJson = WwdzSPUtils.get().getString(BOTTOM_TAB_NEWS);
                if (!TextUtils.isEmpty(newsJson)) {
                    BannerModel bannerModel = GsonUtils.fromJson(newsJson, BannerModel.class);
                    if (bannerModel != null) {
                        // Uses the selected config when the message tab is current, matching how
                        // select styles it.
                        Config messageConfig = selectIndex == TAB_MESSAGE
                                ? selectConfigList.get(TAB_MESSAGE) : normalConfigList.get(TAB_MESSAGE);
                        if (!TextUtils.isEmpty(messageConfig.getBadgeUrl())) {
                            Log.d("==>TAG", "   unreadView  隐藏");
                            unreadNumTextView.setVisibility(GONE);
                        } else {
                            Log.d("==>TAG", "   unreadView  显示");
                            unreadNumTextView.setVisibility(VISIBLE);
                        }
                    }
                }
                unreadNumTextView.setTextSize(10f);
                unreadNumTextView.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(0), SizeUtils.dp2px(5), SizeUtils.dp2px(0.5f));
                unreadNumTextView.setNum(unreadNum);
            }
        }
    }

    /**
     * Rebuilds every child from normalConfigList. Width 0 with weight 1 gives each item an equal
     * share of the width. Text items fill the bar's height, image items are 68 dp tall, and all
     * items are aligned to the bottom.
     */
    public void init(OnPreSelect onPreSelect) {
        removeAllViews();
        for (int i = 0; i < normalConfigList.size(); i++) {
            View contentView;
            //类型
            if (normalConfigList.get(i).type == BOTTOM_TYPE_IMAGE_OR_TEXT) {
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.base_item_opt_view, null);
            } else {
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.base_item_opt_view_image, null);
            }
            // The id is the list index; onItemClick reads it back as the tab index.
            contentView.setId(i);

            LayoutParams layoutParams = new LayoutParams(0,
                    normalConfigList.get(i).type == BOTTOM_TYPE_IMAGE_OR_TEXT ? LayoutParams.MATCH_PARENT : SizeUtils.dp2px(68));
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.BOTTOM;
            addView(contentView, layoutParams);

            Config config = i == selectIndex ? selectConfigList.get(i) : normalConfigList.get(i);
            config = preConfig(config, i);

            configItem(contentView, config, i == selectIndex);

            // The same onPreSelect is captured for every item and consulted on each click.
            contentView.setOnClickListener(v -> onItemClick(onPreSelect, contentView));
        }
    }

    /**
     * Overlays a stored per-tab BannerModel onto config. When no model parses, or the installed
     * version name falls outside the range, config comes back unchanged. Only non-empty fields
     * overwrite, and they are written into the passed object, which is the list entry itself. An
     * override therefore stays even after the stored JSON drops that field.
     */
    private Config againConfig(String tabTag, Config config) {
        String data = WwdzSPUtils.get().getString(tabTag);
        BannerModel bannerModel = GsonUtils.fromJson(data, BannerModel.class);
        if (bannerModel == null) {
            return config;
        }

        String iconNormal = bannerModel.getIcon();
        String iconSelect = bannerModel.getSelectedIcon();
        String text = bannerModel.getText();
        String nameId = bannerModel.getName();
        String badge = bannerModel.getBadge();

        String versionName = null;
        String minVersion;
        String maxVersion;
        // A missing bound defaults to "1.0.0" for the minimum or "9.9.9" for the maximum.
        if (!TextUtils.isEmpty(bannerModel.getMinAndroidVersion())) {
            minVersion = bannerModel.getMinAndroidVersion();
        } else {
            minVersion = "1.0.0";
        }
        if (!TextUtils.isEmpty(bannerModel.getMaxAndroidVersion())) {
            maxVersion = bannerModel.getMaxAndroidVersion();
        } else {
            maxVersion = "9.9.9";
        }
        versionName = UpdateApkUtil.getVersionName(AppUtil.get().getApplication());
        // The override applies only when needUpdateApk returns false for the minimum and true for
        // the maximum against the current version name.
        boolean isLarge = !UpdateApkUtil.needUpdateApk(minVersion, versionName);
        boolean isSmall = UpdateApkUtil.needUpdateApk(maxVersion, versionName);

        LogUtils.e(TAG + "当前版本：" + versionName + " - " + "最小版本：" + minVersion + " - /" + isLarge +
                " - " + "最大版本：" + maxVersion + " - /" + isSmall);
        if (!isLarge || !isSmall) {
            return config;
        }

        if (!TextUtils.isEmpty(iconNormal)) {
            config.setNormalIcon(iconNormal);
        }
        if (!TextUtils.isEmpty(nameId)) {
            config.setNameId(nameId);
        }
        if (!TextUtils.isEmpty(iconSelect)) {
            config.setSelectIcon(iconSelect);
        }
        if (!TextUtils.isEmpty(text)) {
            config.setName(text);
        }
        if (!TextUtils.isEmpty(badge)) {
            config.setBadgeUrl(badge);
        }
        return config;
    }

    /**
     * Maps tab indexes 0 to 4 to their preferences keys; any other index keeps its config
     * unchanged.
     */
    private Config preConfig(Config config, int index) {
        if (index == TAB_HOME) {
            return againConfig(BOTTOM_TAB_COMM, config);
        } else if (index == TAB_AUCTION) {
            return againConfig(BOTTOM_TAB_AUCTION, config);
        } else if (index == TAB_RELEASE) {
            return againConfig(BOTTOM_TAB_PUBLISH, config);
        } else if (index == TAB_MESSAGE) {
            return againConfig(BOTTOM_TAB_NEWS, config);
        } else if (index == TAB_MINE) {
            return againConfig(BOTTOM_TAB_MINE, config);
        }
        return config;
    }

    /**
     * Per-tab appearance: the constructor values are the local defaults, the string fields can
     * come from the stored overrides, and type picks the item layout.
     */
    public static class Config {
        private String name;
        private String normalIcon;
        private String selectIcon;
        private String nameId;
        private String badgeUrl;
        private int nameColor;
        private int nameSize;
        private int icon;
        private int iconSize;
        private int type;

        public Config(String name, int nameColor, int nameSize, int icon, int iconSize, int type) {
            this.name = name;
            this.nameColor = nameColor;
            this.nameSize = nameSize;
            this.icon = icon;
            this.iconSize = iconSize;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getNormalIcon() {
            return normalIcon;
        }

        public void setNormalIcon(String normalIcon) {
            this.normalIcon = normalIcon;
        }

        public String getSelectIcon() {
            return selectIcon;
        }

        public void setSelectIcon(String selectIcon) {
            this.selectIcon = selectIcon;
        }

        public String getNameId() {
            return nameId;
        }

        public void setNameId(String nameId) {
            this.nameId = nameId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNameColor() {
            return nameColor;
        }

        public void setNameColor(int nameColor) {
            this.nameColor = nameColor;
        }

        public int getNameSize() {
            return nameSize;
        }

        public void setNameSize(int nameSize) {
            this.nameSize = nameSize;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public int getIconSize() {
            return iconSize;
        }

        public void setIconSize(int iconSize) {
            this.iconSize = iconSize;
        }

        public String getBadgeUrl() {
            return badgeUrl;
        }

        public void setBadgeUrl(String badgeUrl) {
            this.badgeUrl = badgeUrl;
        }
    }

    /**
     * orgIndex is the previously selected tab and newIndex the new one; this is not called for
     * select(index, false).
     */
    public interface OnCallback {
        void onSelect(int orgIndex, int newIndex);
    }

    /**
     * tag is the clicked tab's index; returning true stops both the selection and the pager move.
     */
    public interface OnPreSelect {
        boolean onPreSelect(int tag);
    }
}
