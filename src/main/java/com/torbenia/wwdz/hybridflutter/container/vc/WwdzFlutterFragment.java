/*
 * Flutter boost fragment container that reports pageShow and pageStayTime for its route and
 * registers its host activity with FlutterActivityRecords. onAttach sets up the engine from the
 * top activity, and onCreate records the start time and registers the activity. onResume reports
 * pageShow only when the title changed since the last report, and onStop clears that title and
 * reports stay time. onDestroy passes the host activity to finishFirstDetailFlutterActivity.
 */
package com.torbenia.wwdz.hybridflutter.container.vc;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.idlefish.flutterboost.containers.FlutterFragment;
import com.torbenia.wwdz.hybridflutter.container.FlutterActivityRecords;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.utils.FlutterTrackerUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * WwdzFlutterFragment vc容器
 */
public class WwdzFlutterFragment extends FlutterFragment {

    //页面onCreate的时间
    private long durationTime;
    //记录上一个flutterFragment的页面title
    private String lastFragmentPageTitle;

    /**
     * Same url#title rule as the activity: unlisted or missing routes get Flutter, e.g. a missing
     * routeUrl gives null#Flutter.
     */
    private String getPageTitle() {
        String url = getUrl();
        String pageTitle = "";
        try {
            pageTitle = PageConstants.pageTitleMap.get(url);
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(pageTitle)) {
            pageTitle = "Flutter";
        }
        Log.d("wwdzfluttervc","h5Url pageTitle:"+pageTitle +" url:"+url);
        return url+"#"+pageTitle;
    }
    /**
     * Returns the empty string if the params lookup or cast throws.
     */
    private String getUrl(){
        String url = "";
        try {
            url = (String) this.getContainerUrlParams().get("routeUrl");
        } catch (Exception e) {

        }
        return url;
    }

    @NonNull
    public static FlutterFragment.NewEngineFragmentBuilder withNewEngine() {
        return new FlutterFragment.NewEngineFragmentBuilder(WwdzFlutterFragment.class);
    }

    /**
     * Unlike the activity, params are nested under pageParam in a fresh map, so the duration entry
     * from pageStayTime never touches the container params.
     */
    public Map<String, Object> getTrackDataMap() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("pageParam",getContainerUrlParams());
            return map;

        } catch (Exception e) {

        }
        return new HashMap<String, Object>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // If this throws, the error is printed and super.onAttach still runs.
        try{
            //不使用onAttach传入的context初始化引擎
            FlutterInit.doInitFlutterEngine(ActivityUtils.getTopActivity());
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with finishFirstDetailFlutterActivity in onDestroy; both pass getActivity().
        FlutterActivityRecords.getInstance().addDetailFlutterActivity(getActivity());
        // Stay time is measured from here, so each onStop reports time since creation, not since
        // the last start.
        this.durationTime = System.currentTimeMillis();
        this.lastFragmentPageTitle="";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("WwdzFlutterFragment","onDestroy");
        Log.d("WwdzFlutterFragment","finish record fragment");
        FlutterActivityRecords.getInstance().finishFirstDetailFlutterActivity(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("WwdzFlutterFragment","onHiddenChanged");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("WwdzFlutterFragment","onPause");
    }

    @Override
    public void onResume() {
        // Example: the first resume of detailNormal reports and stores its title; a pause and
        // resume without onStop finds the same title and sends nothing; after onStop clears it,
        // the next resume reports again.
        super.onResume();
        //只有与上一个页面title不同的才发送pageShow事件

        if (TextUtils.isEmpty(lastFragmentPageTitle) || !TextUtils.equals(lastFragmentPageTitle,getPageTitle())) {
            lastFragmentPageTitle = getPageTitle();
            Log.d("WwdzFlutterFragment","onResume:"+lastFragmentPageTitle);
            FlutterTrackerUtils.pageShow(getUrl(), lastFragmentPageTitle, getTrackDataMap());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("WwdzFlutterFragment","onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the title here is what lets the next onResume send pageShow again.
        this.lastFragmentPageTitle="";
        FlutterTrackerUtils.pageStayTime(System.currentTimeMillis() - this.durationTime, getUrl(), getPageTitle(), getTrackDataMap());
        Log.d("WwdzFlutterFragment","onStop");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
