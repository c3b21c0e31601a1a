/*
 * Provides a screen for opening Flutter pages by route string and for remembering the routes used.
 * initData restores the saved route list from SPUtils key "list" through Gson into the Test
 * holder, and that list backs a ListView adapter; tapping a row copies its route into the edit
 * box. Both buttons go through toFlutter, which appends a new route, refreshes the list, re-saves
 * the whole holder and then opens the page. The Test instance is the state shared by the adapter
 * and toFlutter, so initData must set it before any click can fire.
 */
package com.torbenia.wwdz.efficiency.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.efficiency.databinding.EfficiencyActivityFlutterTestBinding;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterSdkRouter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * flutter测试页面
 */
public class FlutterTestAct extends BaseActivity<BasePresent, EfficiencyActivityFlutterTestBinding> {

    /**
     * Route history; replaced in initData and changed after that only by toFlutter.
     */
    private Test test;
    /**
     * Kept as a field so toFlutter can call notifyDataSetChanged after it adds a route.
     */
    private BaseAdapter adapter;

    @Override
    public void initView() {
        setTitleBar("flutter页面测试", true);
    }

    @Override
    public void initData() {
        // On first launch nothing is stored under "list", so fromJson may give null; the fallback
        // below always leaves a non-null holder with an empty list.
        test = GsonUtils.fromJson(SPUtils.getInstance().getString("list"), Test.class);
        if (test == null) {
            test = new Test();
        }
        binding.lvFlutterRouteList.setOnItemClickListener((parent, view, position, id) -> onRouteItemClick(parent, view, position, id));
        // The adapter reads test.list directly, so its count and rows follow whatever toFlutter
        // adds.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return test.list.size();
            }

            @Override
            public Object getItem(int position) {
                return test.list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call builds a new TextView and ignores convertView; every row shows the
                // route after the prefix "page：".
                TextView view = new TextView(parent.getContext());
                view.setTextSize(20);
                view.setPadding(15, 15, 15, 15);
                view.setText("page：" + test.list.get(position));
                return view;
            }
        };
        binding.lvFlutterRouteList.setAdapter(adapter);
        binding.btnFlutterPage.setOnClickListener(v -> onFlutterPageClick(v));
        binding.btnFlutterTestPage.setOnClickListener(v -> onFlutterTestClick(v));
    }

    private void onRouteItemClick(AdapterView parent, View view, int position, long id) {
        try {
            // The position comes from the same list the adapter shows; the catch stops a stale
            // index from crashing the click.
            binding.etFlutterRoute.setText(test.list.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * flutter页面点击
     */
    private void onFlutterPageClick(View view) {
        // Trimming stops leading or trailing spaces from creating a separate history entry; empty
        // text is still passed on to toFlutter.
        toFlutter(binding.etFlutterRoute.getText().toString().trim());
    }

    /**
     * flutter测试页面
     */
    private void onFlutterTestClick(View view) {
        toFlutter("test");
    }

    private void toFlutter(String route) {
        // The contains check keeps the history free of duplicates, and a route already present
        // keeps its position.
        if (!test.list.contains(route)) {
            test.list.add(route);
        }
        adapter.notifyDataSetChanged();
        // The whole holder is serialized again after every open, so the list survives restarts.
        SPUtils.getInstance().put("list", GsonUtils.toJson(test));

        Map map = new HashMap();
        String routeStr = route;
        // Everything from the first "&" onward is dropped for the routeUrl map entry, so
        // "detail&id=5" becomes "detail", while the URL query below still gets the full string.
        if (route.contains("&")) {
            routeStr = route.substring(0, route.indexOf("&"));
        }
        Log.d("flutter", "routeUrl:" + routeStr);
        map.put("routeUrl", routeStr);

        // The query string carries the full route including any "&" part, while the map carries
        // only the part before "&".
        FlutterSdkRouter.openPageByUrl(this, FlutterSdkRouter.FLUTTER_PAGE_URL + "?routeUrl=" + route, map);
    }

    /**
     * Wrapper that gives Gson an object with a list field to serialize and parse.
     */
    public static class Test {
        public List<String> list = new ArrayList<>();
    }
}
