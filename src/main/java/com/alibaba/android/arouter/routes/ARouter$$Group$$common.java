/*
 * Registers five routes in the "common" group: three activities and two fragments. The capture and
 * update routes take no parameters. Each of the three preview routes declares "position" with code
 * 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torbenia.wwdz.common.activity.AppUpdateActivity;
import com.torbenia.wwdz.common.activity.CustomCaptureActivity;
import com.torbenia.wwdz.common.media.ImagePreviewFragment;
import com.torbenia.wwdz.common.media.MediaPreviewActivity;
import com.torbenia.wwdz.common.media.VideoPreviewFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/activity/capture", RouteMeta.build(RouteType.ACTIVITY, CustomCaptureActivity.class, "/common/activity/capture", "common", null, -1, Integer.MIN_VALUE));
    // mediaPreview is the only route in these groups that uses code 9, for "mediaList". Its
    // "position" uses code 3, as in the two fragment routes below.
    atlas.put("/common/activity/mediaPreview", RouteMeta.build(RouteType.ACTIVITY, MediaPreviewActivity.class, "/common/activity/mediapreview", "common", new HashMap<String, Integer>() {{put("mediaList", 9); put("position", 3); }}, -1, Integer.MIN_VALUE));
    // imagePreview and videoPreview declare identical parameter maps: path with code 8 and
    // position with code 3. Callers can therefore pass the same named extras to either one.
    atlas.put("/common/fragment/imagePreview", RouteMeta.build(RouteType.FRAGMENT, ImagePreviewFragment.class, "/common/fragment/imagepreview", "common", new HashMap<String, Integer>() {{put("path", 8); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/fragment/videoPreview", RouteMeta.build(RouteType.FRAGMENT, VideoPreviewFragment.class, "/common/fragment/videopreview", "common", new HashMap<String, Integer>() {{put("path", 8); put("position", 3); }}, -1, Integer.MIN_VALUE));
    // "/common/update" has no activity or fragment segment, yet its type is ACTIVITY. Navigation
    // goes by the RouteType, not by the shape of the path.
    atlas.put("/common/update", RouteMeta.build(RouteType.ACTIVITY, AppUpdateActivity.class, "/common/update", "common", null, -1, Integer.MIN_VALUE));
  }
}
