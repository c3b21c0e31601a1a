package com.torbenia.wwdz.common.view.elementstv;

/**
 * Taps on a TheSuffixTitleView: on its topic suffix, or on the rest of the text.
 */
public interface ISuffixTextViewInterface {

    void subTitleClick();

    void titleClick();
}
