/*
 * Pages through a list of media paths, one fragment per path. initData sends each path to a video
 * or image preview fragment according to its file name, then sets the pager adapter. It jumps to
 * the requested position when that is in range and keeps the "n/total" label in step with the
 * selected page. mediaList must be non-null before initData runs.
 */
package com.torbenia.wwdz.common.media;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.base.BaseFragmentAdapter;
import com.torbenia.wwdz.common.databinding.BaseActivityMediaPreviewBinding;
import com.torbenia.wwdz.common.mvp.BaseContact;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.lib.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/activity/mediaPreview")
public class MediaPreviewActivity extends BaseActivity<BaseContact.Present, BaseActivityMediaPreviewBinding> implements BaseContact.IView{
    @Autowired
    public ArrayList<String> mediaList;

    @Autowired
    public int position;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < mediaList.size(); i++) {
            String path = mediaList.get(i);
            String fileName = FileUtils.get().getFileName(path);
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            // Every fragment gets the starting position, not its own index i.
            bundle.putInt("position", position);
            if (FileUtils.isVideoFile(fileName)) {
                // The title is hidden only when the one and only item is a video.
                if (mediaList.size() == 1) {
                    tvTitle.setVisibility(View.GONE);
                }
                list.add((Fragment) RouterUtil.get().getObject("/common/fragment/videoPreview", bundle));
            } else {
                list.add((Fragment) RouterUtil.get().getObject("/common/fragment/imagePreview", bundle));
            }
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(),list);
        binding.vpPreview.setAdapter(adapter);
        // An out-of-range position, negatives included, leaves the pager on its first page; false
        // skips the scroll animation.
        if (position >= 0 && position < list.size()) {
            binding.vpPreview.setCurrentItem(position,false);
        }
        binding.vpPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the activity's position in step with the pager; selecting the third of
                // five pages sets it to 2 and shows "3/5".
                MediaPreviewActivity.this.position = binding.vpPreview.getCurrentItem();
                binding.tvPosition.setText((MediaPreviewActivity.this.position+1)+"/"+mediaList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Label shown before any page change; position 0 with three items shows "1/3".
        binding.tvPosition.setText((position+1)+"/"+mediaList.size());
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
