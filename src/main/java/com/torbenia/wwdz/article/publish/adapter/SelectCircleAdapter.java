/*
 * Lists circles in the circle picker, one layout per row. A followed circle's row shows a
 * selection icon, ticked when its id equals the preset circleId or its position equals
 * curPosition. An unfollowed circle's row shows an add button instead. Taps on the add button, the
 * icon and the row go to an optional OnCircleAddInterface, which decides what selection changes to
 * make.
 */
package com.torbenia.wwdz.article.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.publish.model.SelectCircleModel;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.image.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;

public class SelectCircleAdapter extends BaseRAdapter<SelectCircleModel> {

    /**
     * Selected row position. -1 means no position is selected, which leaves selection to the
     * circleId match.
     */
    private int curPosition = -1;
    private String circleId;

    private OnCircleAddInterface onCircleAddInterface;

    public SelectCircleAdapter(Context context) {
        super(context);
    }

    public void setOnCircleAddInterface(OnCircleAddInterface onCircleAddInterface) {
        this.onCircleAddInterface = onCircleAddInterface;
    }

    /**
     * Both branches reset curPosition to -1, so afterwards only the circleId match marks a row. No
     * refresh is triggered, so rows already bound keep their icons until they are rebound.
     */
    public void setCircleId(String circleId) {
        this.circleId = circleId;
        if (!TextUtils.isEmpty(circleId)) {
            curPosition = -1;
        } else {
            curPosition = -1;
        }
    }

    /**
     * Triggers a full rebind so the previously ticked row clears. A circleId match still ticks its
     * own row alongside the new position.
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
        notifyDataSetChanged();
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.article_item_holder_select_circle;
    }

    @Override
    public int onSetItemViewType(SelectCircleModel item, int position) {
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, SelectCircleModel item, int position) {
        ImageView ivCircleHead = holder.$(R.id.iv_circle_head);
        TextView tvCircleName = holder.$(R.id.tv_circle_title);
        TextView tvCircleCount = holder.$(R.id.tv_circle_content);
        ImageView ivSelectIcon = holder.$(R.id.iv_select_icon);
        TextView tvAddCircle = holder.$(R.id.tv_add_circle);
        ImageLoader.show(ImageLoader.Builder.withString(ivCircleHead.getContext(), item.getBgImage())
                .roundedCorners(SizeUtils.dp2px(2.0F))
                .centerCrop(true)
                .build(), ivCircleHead);
        tvCircleName.setText(item.getTitle());
        tvCircleCount.setText("热度值" + item.getHeatNum());
        if (item.isFollow()) {
            ivSelectIcon.setVisibility(View.VISIBLE);
            tvAddCircle.setVisibility(View.GONE);
            // Either condition ticks the row, so two rows can show as selected when circleId and
            // curPosition point at different circles.
            boolean isSelect = (!TextUtils.isEmpty(circleId) && circleId.equals(item.getCircleId()))
                    || curPosition == position;
            ivSelectIcon.setImageResource(isSelect ? R.drawable.base_icon_recommend_select : R.drawable.base_icon_recommend_un_select);
        } else {
            ivSelectIcon.setVisibility(View.GONE);
            tvAddCircle.setVisibility(View.VISIBLE);
        }
        // Listeners are set on every bind, including on the add button while it is hidden, and
        // each captures this bind's position.
        tvAddCircle.setOnClickListener(v -> {
            addCircle(position, item, v);
        });
        ivSelectIcon.setOnClickListener(v -> {
            selectCircle(position, v);
        });
        holder.itemView.setOnClickListener(v -> {
            showCircleDetail(item, v);
        });
    }

    private void addCircle(int position, SelectCircleModel item, View v) {
        if (onCircleAddInterface != null) {
            onCircleAddInterface.add(position, item);
        }
    }

    private void selectCircle(int position, View v) {
        if (onCircleAddInterface != null) {
            onCircleAddInterface.select(position);
        }
    }

    private void showCircleDetail(SelectCircleModel item, View v) {
        if (onCircleAddInterface != null) {
            onCircleAddInterface.detail(item);
        }
    }

    /**
     * Callbacks for row actions: add and select receive the adapter position, and detail receives
     * the row model.
     */
    public interface OnCircleAddInterface {
        void add(int position, SelectCircleModel item);

        void select(int position);

        void detail(SelectCircleModel item);
    }

}
