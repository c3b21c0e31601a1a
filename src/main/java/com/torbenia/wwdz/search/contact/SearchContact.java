/*
 * Presenter for the search screen that manages local search history through a
 * SearchHistoryController built from the attached view's context. Each history method checks the
 * controller first. Calls made before initSearchController, or after an init done while no view
 * was attached, therefore do nothing.
 */
package com.torbenia.wwdz.search.contact;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.search.db.SearchHistoryController;

public class SearchContact {

    public interface IView extends IBaseView {
    }

    public static class Present extends BasePresent<IView> {
        private SearchHistoryController searchHistoryController;

        public void initSearchController() {
            if (getV() != null) {
                searchHistoryController = new SearchHistoryController(getV().getCtx());
            }
        }

        public void closeDB() {
            if (searchHistoryController != null) {
                searchHistoryController.closeDB();
            }
        }

        public void getLocalSearch() {
        }

        public void deleteAllLocalSearch() {
            if (searchHistoryController != null) {
                searchHistoryController.deleteAllSearch();
            }
            getLocalSearch();
        }

        public void addLocalSearch(String name) {
            if (searchHistoryController != null) {
                searchHistoryController.addSearch(name);
            }
            getLocalSearch();
        }
    }
}
