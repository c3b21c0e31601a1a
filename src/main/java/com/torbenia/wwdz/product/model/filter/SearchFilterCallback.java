/*
 * Declares two no-argument hooks for opening and closing a search filter.
 */
package com.torbenia.wwdz.product.model.filter;

public interface SearchFilterCallback {
    void openFilter();
    void closeFilter();
}
