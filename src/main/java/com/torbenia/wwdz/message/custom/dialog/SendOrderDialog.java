/*
 * Bottom dialog, opened by route path, where the user builds an order card to send: an image, a
 * name, a price and one service option picked from a server list. initView fills the inputs from
 * the injected route fields, wires the clicks and starts loading the service list. setImage and
 * initFlow keep the shared state that sendGoods later reads: imagePath and serviceId. sendGoods
 * checks the inputs, scales the price, posts to IMessageService.sendOrder, and only on a TRUE
 * result notifies OnSendOrderInterface, hides the keyboard and closes.
 */
package com.torbenia.wwdz.message.custom.dialog;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.helper.ServiceListHelper;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.model.ServiceListModel;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.BigDecimalUtil;
import com.torbenia.wwdz.common.utils.CommonUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.PriceInputFilter;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.databinding.MessageDialogSendOrderBinding;
import com.torbenia.wwdz.message.service.IMessageService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/dialog/sendOrder")
public class SendOrderDialog
        extends WwdzBaseBottomDialog<MessageDialogSendOrderBinding> {

    @Autowired
    public String userId;

    @Autowired
    public String goodImage;

    @Autowired
    public String goodTitle;

    @Autowired
    public String goodPrice;

    @Autowired
    public String contentId;

    /**
     * imagePath is what goes out as itemImage; it is set only by setImage and cleared by a failed
     * pick. serviceId is the selected service row's id, set only in initFlow and null until a list
     * arrives.
     */
    private String imagePath,serviceId;

    /**
     * Service options from the server; stays null until a non-empty list arrives, so no rows are
     * drawn before then.
     */
    private List<ServiceListModel> flowList = null;

    /**
     * Row selected when the list first arrives; clicks never update it, they pass their index
     * straight to initFlow.
     */
    private int curPosition = 0;


    /**
     * Host listener told after a successful send; may be null.
     */
    private OnSendOrderInterface onSendOrderInterface;

    @Override
    public void initView() {

        binding.ivSendOrderClose.setOnClickListener(this::onCloseClick);
        binding.ivSendOrderImage.setOnClickListener(this::onImageClick);
        binding.tvSendGoods.setOnClickListener(this::onSendClick);

        binding.etSendGoodsPrice.setFilters(new InputFilter[]{new PriceInputFilter()});

        // Prefilling through setImage also sets imagePath, so a routed image passes the image
        // check in sendGoods without a new pick.
        if (!TextUtils.isEmpty(goodImage)){
            setImage(goodImage);
        }

        if (!TextUtils.isEmpty(goodTitle)){
            binding.etSendGoodsName.setText(goodTitle);
            // Puts the cursor after the prefilled title.
            binding.etSendGoodsName.setSelection(goodTitle.length());
        }

        if (!TextUtils.isEmpty(goodPrice)){
            binding.etSendGoodsPrice.setText(goodPrice);
        }

        // Reports the send button as shown, with the same button name that the click report in
        // sendGoods uses.
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("立即发送");
        TrackUtil.get().report().uploadElementShow(binding.tvSendGoods,trackViewData);


        getServiceList();
    }

    /**
     * Redraws every row with the clicked index selected, which also moves serviceId to that row.
     */
    private void onServiceChildClick(int pos,View view){
        initFlow(pos);
    }

    /**
     * An empty list or an error changes nothing, so the service area stays empty and serviceId
     * stays null in the request.
     */
    private void getServiceList(){
        ServiceListHelper.getServerList(new ServiceListHelper.IServiceListCallback() {


            @Override
            public void onSuccess(List<ServiceListModel> list) {
                if (WwdzCommonUtils.isNotEmpty(list) && list.size() > 0) {
                    flowList = list;
                    initFlow(curPosition);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    /**
     * Rebuilds the rows from scratch: clears the container, records the id at pos, then inflates
     * one row per option and gives only row pos the checked icon. Example: with three options and
     * pos 1, rows 0 and 2 get the unchecked icon and serviceId becomes option 1's id. pos must be
     * a valid index into flowList.
     */
    private void initFlow(int pos) {
        binding.llService.removeAllViews();
        if (WwdzCommonUtils.isNotEmpty(flowList) && flowList.size() > 0) {
            serviceId = flowList.get(pos).getServiceId();
            for (int i = 0; i < flowList.size(); i++) {
                ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.message_view_service_child, null);
                ImageView ivSelect = constraintLayout.findViewById(R.id.iv_service_child_select);
                TextView tvText = constraintLayout.findViewById(R.id.tv_service_child_text);
                tvText.setText(flowList.get(i).getName());
                ivSelect.setImageResource(pos == i ? R.drawable.message_icon_rbt : R.drawable.message_icon_rbt_un);
                // Copy of the loop index for the listener, so each row reports its own position.
                final int finalI = i;
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onServiceChildClick(finalI, constraintLayout);
                    }
                });
                binding.llService.addView(constraintLayout);
            }
        }
    }

    private void onCloseClick(View view){
        dismiss();
    }

    private void onImageClick(View view){
        openTakePicture();
    }

    private void onSendClick(View view){
        sendGoods();
    }




    /**
     * The click is reported before the fast-click check, so filtered taps are tracked too; then
     * image, name and price are checked in that order, and the first missing one stops the send
     * with a toast.
     */
    private void sendGoods(){
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("立即发送");
        TrackUtil.get().report().uploadElementClick(binding.tvSendGoods,trackViewData);
        // A true result drops this tap, so no request is made.
        if (WwdzFastClickUtils.filter()){
            return;
        }

        String name = binding.etSendGoodsName.getText().toString().trim();
        String price = binding.etSendGoodsPrice.getText().toString().trim();

        if (TextUtils.isEmpty(imagePath)){
            showToast("请选择商品图片");
            return;
        }

        if (TextUtils.isEmpty(name)){
            showToast("请输入商品名称");
            return;
        }

        if (TextUtils.isEmpty(price)){
            showToast("请输入商品价格");
            return;
        }

        Map<String,Object> params = new HashMap<>();
        params.put("itemImage",imagePath);
        params.put("itemName",name);
        // The price text is scaled by 100 through BigDecimalUtil and sent as a double, so an input
        // of 12.34 goes out as 1234.0.
        params.put("price",WwdzCommonUtils.stringToDouble(BigDecimalUtil.multiplyNum(price,"100")));
        params.put("serviceId",serviceId);
        params.put("toUserIdUrl",userId);
        params.put("contentId",contentId);

        WwdzServiceManager.getInstance().create(IMessageService.class).sendOrder(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType netError, @Nullable WwdzNetResponse<Boolean> response) {
                        NetErrorUtil.toastErrorMessage(response);
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<Boolean> response) {
                        // Only an explicit TRUE closes the dialog; false or null data leaves it
                        // open with no message.
                        if(Boolean.TRUE.equals(response.getData())){
                            if (!TextUtils.isEmpty(response.getMessage())){
                                ToastUtil.showToast(response.getMessage());
                            }

                            // Order on success: the host listener runs, then the keyboard is
                            // hidden, then the dialog closes.
                            if (onSendOrderInterface!=null){
                                onSendOrderInterface.dis();
                            }

                            KeyboardUtils.hideSoftInput(binding.etSendGoodsPrice);
                            close();
                        }
                    }
                });
    }


    /**
     * Records the path that sendGoods sends, and shows the image center-cropped with 2dp rounded
     * corners.
     */
    private void setImage(String url){
        this.imagePath = url;
                ImageLoader.show(ImageLoader.Builder.withString(this,url)
                        .roundedCorners(SizeUtils.dp2px(2.0F))
                        .centerCrop(true).build(),binding.ivSendOrderImage);
    }



    private void showToast(String msg){
        ToastUtil.showToast(msg);
    }


    public void openTakePicture() {
        MediaSelector.showImageDialog(getContext(), 1, true, new MediaSelector.SimpleMediaCallback() {

            @Override
            public void onSelect(List<String > photoPathList) {
                if (photoPathList != null && photoPathList.size() != 0) {

                    // The joined string becomes the image path; if the join comes back empty, the
                    // first path is used instead.
                    String photoPath = CommonUtil.ListToString(photoPathList,", ");

                    if (TextUtils.isEmpty(photoPath)) {
                        photoPath = photoPathList.get(0);
                    }

                    setImage(photoPath);

                } else {
                    // A null or empty pick clears imagePath, so sending is blocked until another
                    // image is chosen, even though the old image is still on screen.
                    imagePath = "";
                    showToast("图片选择失败，请重试");
                }

            }
        });
    }

    public void setOnSendOrderInterface(OnSendOrderInterface onSendOrderInterface) {
        this.onSendOrderInterface = onSendOrderInterface;
    }

    /**
     * Host callback, fired on each successful send before the dialog closes.
     */
    public interface OnSendOrderInterface{
        void dis();
    }

}
