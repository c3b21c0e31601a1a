/*
 * Hosts a single fragment obtained from the router under a recommend path and passes it the
 * activity's intent extras unchanged. initView is empty, so all the work happens in initData.
 */
package com.torbenia.wwdz.product.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BaseContact;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductActivityShopHomeBinding;
import com.torbenia.wwdz.product.fragment.ShopHomeFragment;

@Route(path = "/product/activity/shopHome")
public class ShopHomeActivity extends BaseActivity<BaseContact.Present, ProductActivityShopHomeBinding> implements BaseContact.IView {

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/index/shopHome";
    }

    @Override
    public void initData() {
        // 获取传递过来的参数，转发传给fragment使用
        Bundle bundle = getIntent().getExtras();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created and added only when none is found under this tag, which avoids
        // stacking a second copy onto one the fragment manager restored.
        ShopHomeFragment fragment =
                (ShopHomeFragment) getSupportFragmentManager().findFragmentByTag("PlayerFragment--->");
        if (fragment == null) {
            // 首次创建fragment
            fragment = (ShopHomeFragment) RouterUtil.get().getObject("/product/fragment/recommend", bundle);
            // The cast expects the router to return a ShopHomeFragment for that path. The added
            // fragment is tagged with its TAG field.
            transaction.add(R.id.fl_content, fragment, fragment.TAG);
            // Commits synchronously, and does not throw if the activity's state is already saved.
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public String getPageTitle() {
        return "b2b我的店铺页";
    }
}
