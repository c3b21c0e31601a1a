/*
 * Empty view interface and presenter that plug RouterKitActivity into the shared MVP base types.
 */
package com.torbenia.wwdz.efficiency.routekit;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;

/**
 * 路由跳转
 */
public class RouteKitContact {

    public interface IView extends IBaseView {

    }

    public static class Present extends BasePresent<IView> {

    }
}
