/*
 * Lists friends for the @ picker and tracks choices in a map keyed by user id string. In normal
 * mode, tapping a row toggles its tick, up to MAX_COUNT entries. In click-callback mode the tick
 * is hidden, and each tap adds the friend and reports it at once. Ids preset through setUserId
 * enter the map with null values, and getSelectResult turns the map keys back into integer ids.
 */
package com.torbenia.wwdz.article.publish.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.publish.model.SelectFriendModel;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectFriendAdapter extends BaseRAdapter<SelectFriendModel> {

    private static final String TAG = "SelectFriendAdapter";

    /**
     * Upper limit on map entries, preset ids included, checked before each toggle in normal mode.
     */
    public int MAX_COUNT = 10;

    /**
     * 被@的人
     */
    private List<Integer> userId;

    /**
     * 点击时直接回调
     */
    private boolean isClickCallBack = false;
    /**
     * Maps selected user ids to models. Values are null for ids preset by setUserId that have not
     * been tapped, so callers reading values must allow for null.
     */
    private final HashMap<String,SelectFriendModel> map = new HashMap<>();
    private OnCusCheckedChangeListener onCusCheckedChangeListener;



    public SelectFriendAdapter(Context context) {
        super(context);
    }

    public void setOnCusCheckedChangeListener(OnCusCheckedChangeListener onCusCheckedChangeListener) {
        this.onCusCheckedChangeListener = onCusCheckedChangeListener;
    }

    public void setMaxCount(int MAX_COUNT) {
        this.MAX_COUNT = MAX_COUNT;
    }

    public void setClickCallBack(boolean clickCallBack) {
        isClickCallBack = clickCallBack;
    }

    /**
     * Copies the list, so later edits to the caller's list do not reach the adapter. A null list
     * throws from the ArrayList constructor.
     */
    public void setUserId(List<Integer> userId) {
        this.userId = new ArrayList<>(userId);
        if (null != map){
            for (Integer i : this.userId) {
                map.put(String.valueOf(i),null);
            }
        }
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.article_item_holder_select_friend;
    }

    @Override
    public int onSetItemViewType(SelectFriendModel item, int position) {
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, SelectFriendModel item, int position) {
        ImageView ivHead = holder.$(R.id.iv_item_friend_head);
        TextView tvName = holder.$(R.id.tv_item_friend_name);
        TextView tvContent = holder.$(R.id.tv_item_friend_desc);
        CertificationIconView ivCertification = holder.$(R.id.view_item_friend_icon);
        ImageView ivSelect = holder.$(R.id.view_item_friend_select);
        View lineView = holder.$(R.id.view_item_friend_line);

        ViewUtil.showHideView(ivSelect,!isClickCallBack);
        // The tick follows the model's isSelect flag, not the map, so a preset id shows unticked
        // unless its model already has isSelect set.
        setImageStyle(ivSelect,item.isSelect());

        holder.itemView.setOnClickListener(v -> {
            toggleSelect(item,ivSelect,v);
        });

        ImageLoader.show(ImageLoader.Builder.withString(getContext(), item.getAvatar())
                .circle(true)
                .placeholderAndError(com.torbenia.wwdz.common.R.drawable.base_icon_loading_circle)
                .centerCrop(true)
                .build(), ivHead);
        tvName.setText(item.getUnick());
        tvContent.setText(item.getCertificationDesc());
        ivCertification.setCertificationIcon(item.getCertificationIcon(), "", 12);
        ViewUtil.showHideView(lineView, position != getItemCount() - 1);
    }

    @Override
    public void addData(List<SelectFriendModel> list) {
        // When anything is selected, userId is rebuilt from the map after new rows arrive; the
        // returned list is not used here.
        super.addData(list);
        if (map.size()>0){
            getSelectResult();
        }
    }

    private void toggleSelect(SelectFriendModel item, ImageView ivSelect, View v) {
        // Removing the entry first keeps the limit check from counting this friend. With MAX_COUNT
        // 10 and 10 entries including this friend, removal leaves 9, so deselecting still works.
        // An unselected friend at 10 entries gets the toast instead.
        map.remove(item.getUserId());
        if (isClickCallBack){
            // No limit applies in this mode, and each distinct friend tapped stays in the map.
            map.put(item.getUserId(),item);
            if (onCusCheckedChangeListener!=null){
                onCusCheckedChangeListener.onCheckedChange(item);
            }
        } else {
            if (map.size() >= MAX_COUNT) {
                ToastUtil.showToast("选择的联系人不能大于" + MAX_COUNT);
            } else {
                item.setSelect(!item.isSelect());
                if (item.isSelect()){
                    map.put(item.getUserId(),item);
                }else {
                    map.remove(item.getUserId());
                }
                setImageStyle(ivSelect, item.isSelect());
                if (onCusCheckedChangeListener!=null){
                    onCusCheckedChangeListener.onCheckedChange(item);
                }
            }
        }

    }

    private void setImageStyle(ImageView ivSelect, boolean aSwitch) {
        ivSelect.setImageResource(aSwitch ? R.drawable.base_icon_recommend_select :
                R.drawable.base_icon_recommend_un_select);
    }

    public interface OnCusCheckedChangeListener{
        void onCheckedChange(SelectFriendModel item);
    }

    /**
     * Returns the live map, so changes the caller makes affect later toggles and results.
     */
    public HashMap<String,SelectFriendModel> getSelectMap(){
        return map;
    }

    /**
     * Rebuilds userId in place from the map keys and returns that same list. Because the map is a
     * HashMap, the ids need not follow selection order.
     */
    public List<Integer> getSelectResult(){
        if (userId==null){
            userId = new ArrayList<>();
        }
        userId.clear();
        for (Map.Entry<String, SelectFriendModel> friendModelEntry : map.entrySet()) {
            userId.add(WwdzCommonUtils.stringToInt(friendModelEntry.getKey()));
        }
        return userId;
    }
}
