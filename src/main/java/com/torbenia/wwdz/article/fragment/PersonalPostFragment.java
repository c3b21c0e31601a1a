/*
 * Shows a user's posts in a RecyclerView that switches between a two-column staggered grid and a
 * single-column list, loading pages by cursor. userId and mySelf come from the fragment arguments.
 * next holds the cursor: each response stores its own next value, and the following load-more
 * sends it. When a response reports the end, load-more is stopped through the Present object,
 * which receives the binding in initView. An empty result shows an empty view whose text and post
 * button depend on mySelf.
 */
package com.torbenia.wwdz.article.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.adapter.PersonalPostAdapter;
import com.torbenia.wwdz.article.contact.PersonalPostContact;
import com.torbenia.wwdz.article.databinding.ArticleFragmentPersonalPostBinding;
import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.view.PersonalityHoverView;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.recyclerview.ItemOffsetsGridUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

@Route(path = "/article/fragment/personalityPost")
public class PersonalPostFragment extends BaseFragment<PersonalPostContact.Present, ArticleFragmentPersonalPostBinding>
        implements PersonalityHoverView.OnSelectModeInterface, PersonalPostContact.IView, OnLoadMoreListener {
    private final static String TAG = "PersonalPostFragment";
    @Autowired
    public String userId;
    @Autowired
    public boolean mySelf;
    private PersonalPostAdapter personalPostAdapter;
    /**
     * The cursor sent with each request; it starts empty and is overwritten by every response's
     * getNext().
     */
    private String next = "";

    private void getPersonalityData() {
        getP().getPersonalityData(next, userId);
    }

    /**
     * Opens the release-post page only for the user's own profile; the button is also shown only
     * in that case.
     */
    private void onReleasePostClick(View v) {
        if (mySelf) {
            JumpUrlSpliceUtil.toJumpUrl(H5UrlPaths.H5_RELEASE_POST);
        }
    }

    /**
     * Reuses the empty view from the layout rather than creating one. The text and the button's
     * visibility change with mySelf.
     */
    private void loadEmpty() {
        RVEmptyView rvEmptyView = binding.viewEmpty;
        rvEmptyView.setVisibility(View.VISIBLE);
        rvEmptyView.setText(mySelf ? "暂无帖子" : "TA今天歇业了～");
        rvEmptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
        rvEmptyView.setContentTopPadding(SizeUtils.dp2px(50.0F));
        rvEmptyView.showBtnClick(mySelf);
        rvEmptyView.setBgColor(Color.parseColor("#F8F8F7"));
        rvEmptyView.setBtnStyle(R.drawable.base_release_auction_btn_bg, "立即发帖", Color.parseColor("#8D5734"), this::onReleasePostClick);
    }

    @Override
    public void initData() {
        getPersonalityData();
    }

    @Override
    public void initView() {
        // The Present object receives the binding here; end-of-list is later signalled through
        // getP().finishLoadMoreWithNoMoreData() rather than on the view directly.
        getP().setBinding(binding);
        binding.viewHover.setOnSelectModeInterface(this);
        personalPostAdapter = new PersonalPostAdapter(getContext());
        // The staggered-grid offsets are applied in both modes, because selectMode never removes
        // this decoration.
        binding.rvItyData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                ItemOffsetsGridUtil.setStaggeredGridLayoutOffsets(outRect, view, parent, state);
            }
        });
        binding.rvItyData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                personalPostAdapter.onScrollStateChanged(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Registers the adapter as a lifecycle observer so it receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(personalPostAdapter);
        binding.viewItyRefresh.setOnLoadMoreListener(this);
        // Must come after the adapter is created, because selectMode calls it. Double-column is
        // the starting mode.
        selectMode(PersonalityHoverView.MODE_DOUBLE);
        binding.rvItyData.setAdapter(personalPostAdapter);
    }

    /**
     * Replaces the layout manager on each call and passes the same mode to the adapter through
     * setLayoutViewType.
     */
    @Override
    public void selectMode(int mode) {
        if(mode == PersonalityHoverView.MODE_DOUBLE) {
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            binding.rvItyData.setLayoutManager(gridLayoutManager);
        } else {
            binding.rvItyData.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        personalPostAdapter.setLayoutViewType(mode);
    }

    @Override
    public void onPersonaPostListData(BaseListData<ForumModel> data) {
        // Expects a non-null response. Any result hides the empty view, and its items are appended
        // after those already shown.
        next = data.getNext();
        binding.viewEmpty.setVisibility(View.GONE);
        personalPostAdapter.addData(data.getDataList());
        if(data.isEnd()) {
            getP().finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Only shows the empty view; next and the items already shown are left unchanged.
     */
    @Override
    public void onPersonaPostListEmpty() {
        loadEmpty();
    }

    /**
     * Continues from the cursor stored by the last response.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getPersonalityData();
    }
}
