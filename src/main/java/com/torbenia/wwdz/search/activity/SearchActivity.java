/*
 * Drives the search page, switching between a pre-search front view (hot searches and history) and
 * a tabbed result view. A query comes either from the keyboard's search action in the search box
 * or from a tap in the hot-search or history views via searchResult. Both paths go through
 * toSearchNow, which logs a click, hides the front view, selects the starting tab once and passes
 * the text to each result fragment. The clear callback from the search box brings the front view
 * back and makes it reload its data.
 */
package com.torbenia.wwdz.search.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.ClearEditText;
import com.torbenia.wwdz.search.R;
import com.torbenia.wwdz.search.contact.SearchContact;
import com.torbenia.wwdz.search.databinding.SearchActivityPageBinding;
import com.torbenia.wwdz.search.fragment.SearchAuctionResultFragment;
import com.torbenia.wwdz.search.fragment.SearchUserResultFragment;
import com.torbenia.wwdz.search.service.ISearchResultInterface;

/**
 * <p>
 * 描述：搜索 activity
 */
@Route(path = "/search/activity/page")
public class SearchActivity extends BaseActivity<SearchContact.Present, SearchActivityPageBinding>
        implements SearchContact.IView, TextView.OnEditorActionListener, ClearEditText.OnClearEditInterface, ISearchResultInterface {

    /**
     * Index of the result tab to open on the first search; 0 also selects the friend-search hint
     * in initView. After first use it is set to -1, so later searches stay on whichever tab the
     * user is on.
     */
    @Autowired
    public int curPosition = 0;

    private void addTrack() {
        TrackViewData trackViewData = new TrackViewData();
        // This runs before searchSwitch(true) in toSearchNow, so a search started from the front
        // view logs "正常搜索" and one started while results are showing logs "重新搜索"; reversing that
        // order would always log the second name.
        trackViewData.setButtonName(binding.viewFront.getVisibility() == View.VISIBLE ? "正常搜索" : "重新搜索");
        TrackUtil.get().report()
                .uploadElementClick(binding.viewSearch, trackViewData);
    }

    @Override
    public void clearText() {
        searchSwitch(false);
    }

    @Override
    public void initData() {
        // Shows the front view at start; if it is not visible yet, searchSwitch also asks it to
        // fetch its data.
        searchSwitch(false);
    }

    @Override
    public void initView() {
        // Position 0 is the friend-search case and gets its own hint; any other value gets the
        // general hint.
        if (curPosition == 0) {
            binding.viewSearch.setHintText("请输入关键词搜索好友");
        } else {
            binding.viewSearch.setHintText("请输入搜索关键词");
        }
        binding.viewSearch.setDrawablesLeftImage(R.drawable.base_icon_search_gray);
        binding.viewSearch.setOnClearEditInterface(this);
        binding.viewSearch.setOnEditorActionListener(this);
        binding.viewFront.getHotSearchView().setSearchResultInterface(this);
        binding.viewFront.getSearchHistoryView().setSearchResultInterface(this);

        binding.tvSearchCancel.setOnClickListener(v -> {
            onCancelClick(v);
        });
    }

    private void onCancelClick(View v) {
        // While results are showing, cancel only empties the search box; on the front view it
        // closes the page.
        if (binding.viewFront.getVisibility() != View.VISIBLE) {
            binding.viewSearch.clearContent();
        } else {
            finish();
        }
    }

    private void hideKeyboard() {
        KeyboardUtils.hideSoftInput(binding.viewSearch);
    }

    private void searchSwitch(boolean isSearched) {
        //从结果页返回搜索前页时，重新拉取数据
        if(!isSearched && binding.viewFront.getVisibility() != View.VISIBLE){
            binding.viewFront.getAllData();
        }
        //已搜索
        ViewUtil.showHideView(binding.viewFront, !isSearched);
        // Hides the front view when isSearched is true and shows it when false; ViewUtil picks the
        // visibility from the second argument.
        if(isSearched){
            // 切换到指定的结果页，只切换一次
            if(curPosition>=0) {
                binding.viewResult.setCurPage(curPosition);
                curPosition = -1;
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Handles only the IME search action, and only while the box is clickable; returning true
        // consumes the action, and false lets other actions through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.viewSearch.isClickable()) {
            //搜索框的内容
            String title = binding.viewSearch.getText() != null ? binding.viewSearch.getText().toString().trim() : "";
            toSearchNow(title);
            return true;
        }
        return false;
    }

    /**
     * 搜索结果
     *
     * @param title
     */
    private void toSearchNow(String title) {
        addTrack();
        searchSwitch(true);
        // Hiding the keyboard is posted, so it runs on a later pass of the main thread after the
        // view switch above.
        binding.viewSearch.post(() -> hideKeyboard());
        binding.viewSearch.setCursorVisible(false);

        // A null or empty fragment list skips distribution; fragments of other types are ignored,
        // and each of the two result types gets the same query.
        if (binding.viewResult.getFragmentList() != null && binding.viewResult.getFragmentList().size() > 0) {
            for (Fragment fragment : binding.viewResult.getFragmentList()) {
                if (fragment instanceof SearchUserResultFragment) {
                    ((SearchUserResultFragment) fragment).setSearchName(title);
                } else if (fragment instanceof SearchAuctionResultFragment) {
                    ((SearchAuctionResultFragment) fragment).setSearchName(title);
                }
            }
        }
    }

    @Override
    public void searchResult(String title) {
        // Fills the box with the tapped keyword first, so it shows the query being searched.
        binding.viewSearch.setText(title);
        toSearchNow(title);
    }

    @Override
    public String getPageTitle() {
        return "搜索页";
    }

}
