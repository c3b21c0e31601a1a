/*
 * Shows a horizontal strip of a user's albums on a profile page, with entries to create, manage or
 * view them. init inflates the layout, styles the empty-state hint and attaches an empty
 * AlbumAdapter. setData then either hides the whole view or chooses which entries and list to
 * show, based on the model's whitelist flag, whether the page is the viewer's own, the album list
 * and a count. All three entries navigate to the same folderListUrl stored by setData, and each
 * reports a click under its own label. They do nothing while that URL is empty.
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.personal.databinding.PersonalActivitySampleReelsBinding;
import com.torbenia.wwdz.personal.selfdom.adapter.AlbumAdapter;
import com.torbenia.wwdz.personal.selfdom.model.FolderModel;
import com.torbenia.wwdz.personal.selfdom.model.FolderVOS;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * @Describe: 样品卷
 */

public class SampleReelsView extends FrameLayout {
    public PersonalActivitySampleReelsBinding binding;
    private AlbumAdapter albumAdapter;
    private String userId;
    /**
     * Set only in the whitelisted branch of setData. It stays null until then, so the click
     * handlers skip navigation.
     */
    private String folderListUrl;

    public SampleReelsView(@NonNull Context context) {
        super(context);
        init();
    }

    public SampleReelsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SampleReelsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = PersonalActivitySampleReelsBinding.inflate(LayoutInflater.from(getContext()), this, true);

        String partString = "尚未添加专辑，快来新建专辑吧～";
        SpannableString spannableString = new SpannableString(partString);
        // Indices 9 to 13, end exclusive, cover the four characters 新建专辑 of the 15-character hint.
        // They are drawn in the given color with no underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#875D39"));
            }

            @Override
            public void onClick(View widget) {

            }
        }, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvNew.setText(spannableString);

        binding.recycleviewAlbum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Turns off nested scrolling so this horizontal list does not take part in an enclosing
        // scroll container's nested scrolling.
        binding.recycleviewAlbum.setNestedScrollingEnabled(false);
        // Placeholder adapter, replaced by a new one in setData whenever albums are listed.
        albumAdapter = new AlbumAdapter(getContext());
        binding.recycleviewAlbum.setAdapter(albumAdapter);

        binding.llCreateNew.setOnClickListener(view -> onCreateAlbumClick(view));
        binding.myselfLl.setOnClickListener(view -> onManageAlbumClick(view));
        binding.moreLl.setOnClickListener(view -> onViewAlbumClick(view));
    }

    private void onCreateAlbumClick(View view) {
        if (!TextUtils.isEmpty(folderListUrl)) {
            // Navigation happens first. The tracked click then records the same URL, with the
            // entry's label as both content and button name.
            RouterUtil.get().navigation(folderListUrl);

            TrackViewData data = new TrackViewData();
            data.setJumpUrl(folderListUrl);
            data.setContent("新建专辑");
            data.setButtonName("新建专辑");
            TrackUtil.get().report().uploadElementClick(view, data);
        }
    }

    private void onManageAlbumClick(View view) {
        if (!TextUtils.isEmpty(folderListUrl)) {
            // Same target and reporting as the create entry; only the tracked label differs.
            RouterUtil.get().navigation(folderListUrl);

            TrackViewData data = new TrackViewData();
            data.setJumpUrl(folderListUrl);
            data.setContent("专辑管理");
            data.setButtonName("专辑管理");
            TrackUtil.get().report().uploadElementClick(view, data);
        }
    }

    private void onViewAlbumClick(View view) {
        if (!TextUtils.isEmpty(folderListUrl)) {
            // Same target and reporting as the create entry; only the tracked label differs.
            RouterUtil.get().navigation(folderListUrl);

            TrackViewData data = new TrackViewData();
            data.setJumpUrl(folderListUrl);
            data.setContent("查看专辑");
            data.setButtonName("查看专辑");
            TrackUtil.get().report().uploadElementClick(view, data);
        }
    }

    /**
     * A null model, or one that is not whitelisted, hides the view. Example: own page with two
     * albums hides the create and view entries and shows the manage entry beside a list of those
     * two albums.
     */
    public void setData(FolderModel folderModel) {
        if (null != folderModel) {
            if (!folderModel.isWhiteList()) {
                ViewUtil.showHideView(SampleReelsView.this, false);
            } else {
                userId = folderModel.getUserId();
                folderListUrl = folderModel.getFolderListUrl();
                List<FolderVOS> albumList = folderModel.getFolderVOS();
                // On another user's page, a null list and an empty list both hide the whole view.
                if (!folderModel.isMySelf() && (null == albumList || albumList.size() <= 0)) {
                    ViewUtil.showHideView(SampleReelsView.this, false);
                } else {
                    // On one's own page where CollectionUtils.isEmpty(albumList) holds, a positive getNum() shows the
                    // scroller with only the manage entry. The list is INVISIBLE there, so it
                    // keeps its space. A count of zero shows only the create entry.
                    if(folderModel.isMySelf() && CollectionUtils.isEmpty(albumList)){
                        if(0 < folderModel.getNum()){
                            binding.llCreateNew.setVisibility(View.GONE);
                            binding.horizontalSview.setVisibility(View.VISIBLE);
                            binding.moreLl.setVisibility(View.GONE);
                            binding.myselfLl.setVisibility(View.VISIBLE);
                            binding.recycleviewAlbum.setVisibility(View.INVISIBLE);
                        }else{
                            binding.llCreateNew.setVisibility(View.VISIBLE);
                            binding.horizontalSview.setVisibility(View.GONE);
                        }
                    }else if(folderModel.isMySelf() && !CollectionUtils.isEmpty(albumList)){
                        binding.llCreateNew.setVisibility(View.GONE);
                        binding.moreLl.setVisibility(View.GONE);
                        binding.myselfLl.setVisibility(View.VISIBLE);
                        binding.horizontalSview.setVisibility(View.VISIBLE);
                        binding.recycleviewAlbum.setVisibility(View.VISIBLE);
                        albumAdapter = new AlbumAdapter(getContext());
                        albumAdapter.addData(albumList);
                        binding.recycleviewAlbum.setAdapter(albumAdapter);
                    }else {
                        // Reached for another user's page with at least one album: only the view
                        // entry is shown next to the list.
                        binding.llCreateNew.setVisibility(View.GONE);
                        binding.moreLl.setVisibility(View.VISIBLE);
                        binding.myselfLl.setVisibility(View.GONE);

                        binding.horizontalSview.setVisibility(View.VISIBLE);
                        binding.recycleviewAlbum.setVisibility(View.VISIBLE);
                        albumAdapter = new AlbumAdapter(getContext());
                        albumAdapter.addData(albumList);
                        binding.recycleviewAlbum.setAdapter(albumAdapter);
                    }
                    // Runs at the end of every branch that is not hidden, so it undoes an earlier
                    // hide when the same view gets new data.
                    ViewUtil.showHideView(SampleReelsView.this, true);
                }
            }
        } else {
            ViewUtil.showHideView(SampleReelsView.this, false);
        }
    }
}
