/*
 * Holds search filters as a tree in which each ListObjectVOS node carries string fields plus a
 * child list of its own type, so nesting can go to any depth. String getters return an empty
 * string for null or empty values, but list getters may return null.
 */
package com.torbenia.wwdz.product.model.filter;

import android.text.TextUtils;

import java.util.List;

public class SearchFilterModel {
    private List<ListObjectVOS> filterObjectVOS;

    public List<ListObjectVOS> getFilterObjectVOS() {
        return filterObjectVOS;
    }

    public static class ListObjectVOS {
        private String filed;
        private String title;
        private String name;
        private String value;
        private List<ListObjectVOS> listObjectVOS;

        public String getFiled() {
            return TextUtils.isEmpty(filed) ? "" : filed;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        public String getName() {
            return TextUtils.isEmpty(name) ? "" : name;
        }

        public String getValue() {
            return TextUtils.isEmpty(value) ? "" : value;
        }

        /**
         * May be null at a leaf, so code walking the tree must check before iterating.
         */
        public List<ListObjectVOS> getListObjectVOS() {
            return listObjectVOS;
        }
    }
}
