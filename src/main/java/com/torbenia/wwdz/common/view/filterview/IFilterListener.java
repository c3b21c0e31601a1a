/*
 * Callback reporting that the row at a position set a key to a value.
 */
package com.torbenia.wwdz.common.view.filterview;

public interface IFilterListener {
    void onChange(int position, String key, String value);
}
