/*
 * A BaseFragment whose initView and initData are empty, so it adds no views or data of its own.
 */
package com.torbenia.wwdz.personal.selfdom.fragment;

import com.torbenia.wwdz.common.base.BaseFragment;

public class PersonalityPostFragment extends BaseFragment {

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
