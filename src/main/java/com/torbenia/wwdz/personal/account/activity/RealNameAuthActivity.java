/*
 * A user enters name, ID number, bank card, issuing bank and reserved phone to be verified by bank
 * card. On start the screen asks the presenter for existing card info, and the reply prefills and
 * locks the known fields and sets bindCard and bankCardId. The send-code button validates the
 * input and submits the card. Only a successful reply starts a 120-second countdown and clears
 * AllowSendSmg. The save button needs that, plus the ticked protocol checkbox, before it sends the
 * code for verification. The card number is regrouped in fours while the user types, and the bank
 * name comes from a local lookup or, when a config switch is on, from the presenter once the field
 * loses focus.
 */
package com.torbenia.wwdz.personal.account.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.utils.WwdzConfigHelper;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.model.BindCardInfoModel;
import com.torbenia.wwdz.personal.account.model.CheckCardRep;
import com.torbenia.wwdz.personal.account.model.ProtocolModel;
import com.torbenia.wwdz.personal.contact.RealNameAuthContact;
import com.torbenia.wwdz.personal.databinding.PersonalActivityRealNameAuthBinding;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzBankCardUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFormatUtils;
import com.torbenia.wwdz.wwdzutils.WwdzKeyBordUtils;

import com.torbenia.wwdz.common.utils.UIUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/personal/activity/realName")
public class RealNameAuthActivity extends BaseActivity<RealNameAuthContact.Present, PersonalActivityRealNameAuthBinding> implements RealNameAuthContact.IView {

    /**
     * Optional route extra that stays null when it is not supplied. When non-empty it is sent as
     * "scene" with the add-card request.
     */
    @Autowired
    public  String scene;
    /**
     * True until a code request succeeds, and true again once the countdown ends. goAuth refuses
     * to verify while it is true, so verification must happen inside a countdown window.
     */
    private boolean AllowSendSmg = true;
    /**
     * goAuth checks this for null and then sends an empty user id.
     */
    @Autowired
    public AccountService accountService;
    /**
     * Held so onDestroy can cancel it; each successful code request creates a new timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set from the card-info reply. When true, the ID number is neither required nor sent, and
     * getBankCardId prefers bankCardId.
     */
    private boolean bindCard=false;
    private  String bankCardId;
    /**
     * Read from the "fetchCardNameByNet" config switch, which defaults to false. It chooses
     * between the watcher's local bank-name lookup and the presenter's lookup on focus loss.
     */
    private  boolean fetchCardNameFromNet=false;


    /**
     * Checks fields in screen order and stops at the first failure with one toast. It then sends
     * name, card, bank name and phone, plus the ID number unless bindCard and scene when it is
     * set. The reply arrives in addBankCard(boolean, Object).
     */
    private void addBankCard() {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(getName())) {
            ToastUtil.showToast("请输入真实姓名");
            return;
        }
        if (!bindCard ) {
            if (TextUtils.isEmpty(getPersonIdNo())) {
                ToastUtil.showToast("请输入身份证号码");
                return;
            }
        }

        if (TextUtils.isEmpty(getBankCardId())) {
            ToastUtil.showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(getBankcardBelong())) {
            ToastUtil.showToast("请输入发卡银行");
            return;
        }
        // An empty phone also fails here, because the number goes through isMobileNO rather than
        // an emptiness check.
        if (!WwdzFormatUtils.isMobileNO(getReamBankPhone())) {
            ToastUtil.showToast("请输入正确手机号");
            return;
        }

        map.put("name", getName());
        if(!bindCard) {
            map.put("idCard", getPersonIdNo());
        }
        map.put("bankCard", getBankCardId());
        map.put("bankName", getBankcardBelong());
        map.put("tel", getReamBankPhone());
        if (!TextUtils.isEmpty(scene)){
            map.put("scene", scene);
        }
        getP().addBankCard(map);
    }

    /**
     * Only starts the card-info request; the result comes back through getBindCardInfo, not
     * through the checkCard callback overload.
     */
    private void checkCard() {
        getP().getBindCardInfo();
    }

    /**
     * A bound card's stored number wins. Otherwise the typed number has the spaces inserted by the
     * watcher removed, e.g. "6222 0212 345" gives "62220212345".
     */
    private String getBankCardId() {
        if(bindCard && !TextUtils.isEmpty(bankCardId)){
            return bankCardId;
        }
        return binding.etReamCardId.getText().toString().trim().replace(" ", "");

    }

    private String getBankLocation() {
        return binding.etReamBankLocation.getText().toString().trim();
    }

    private String getBankcardBelong() {
        return binding.etReamBankcardBelong.getText().toString().trim();
    }

    private String getName() {
        return binding.etReamName.getText().toString().trim();
    }

    private String getPersonIdNo() {
        return binding.etReamPersonIdNo.getText().toString().trim();
    }

    /**
     * Spaces are removed so that a code entered with gaps is sent as plain digits.
     */
    private String getPhoneCode() {
        return binding.etReamBankPhoneCode.getText().toString().trim().replace(" ", "");
    }

    private String getReamBankPhone() {
        return binding.etReamBankPhone.getText().toString().trim();
    }

    /**
     * Runs only after the protocol check. It requires a requested code and an entered code, then
     * sends card number, code and user id to the presenter; the result lands in
     * verifyBindCardInfo.
     */
    private void goAuth() {
        if (AllowSendSmg) {
            ToastUtil.showToast("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(getPhoneCode())) {
            ToastUtil.showToast("请输入手机验证码");
            return;
        }
        String userId="";
        if (accountService!=null){
            userId=accountService.getUserId();
        }
        getP().verifyBindCardInfo(getBankCardId(), getPhoneCode(), userId);

    }

    /**
     * Called only after the presenter accepted the card. It marks the code as sent so goAuth can
     * proceed, moves focus to the code field, and disables the button until the countdown's
     * onFinish enables it again.
     */
    private void goSendCode() {
        AllowSendSmg = false;
        binding.etReamBankPhone.clearFocus();
        binding.etReamBankPhoneCode.requestFocus();
        binding.tvReamBankPhoneCode.setBackgroundResource(R.drawable.base_bg_get_msg_code_grey_shape);
        binding.tvReamBankPhoneCode.setClickable(false);
        codeClick();
    }


    /**
     * Left empty; setup happens in initData.
     */
    @Override
    public void initView() {

    }

    /**
     * Attaching the watcher here means the card number written later by getBindCardInfo is
     * regrouped as well.
     */
    private void initAttributes() {
        binding.etReamCardId.addTextChangedListener(watcher);
        checkCard();
        fetchCardNameFromNet= WwdzConfigHelper.switchEnable("fetchCardNameByNet",false);
        if(onFocusChangeListener!=null){
            binding.etReamCardId.setOnFocusChangeListener(onFocusChangeListener);
        }
    }

    private void initClick() {
        binding.tvReamSave.setOnClickListener(v -> {
            onSaveClick(v);
        });

        binding.tvReamBankPhoneCode.setOnClickListener(v -> {
            onSendCodeClick(v);
        });

    }

    /**
     * Builds one sentence from a fixed lead-in followed by every protocol name, and makes each
     * name a clickable span that opens its URL. Spans are placed by a running offset: with a
     * 7-character lead-in and names of length 4 and 6, they cover [7,11) and [11,17). A null or
     * empty list leaves the view untouched.
     */
    private void initProtocol(List<ProtocolModel> protocolModelList){
        if(protocolModelList==null||protocolModelList.size()<=0){
            return;
        }
        String baseProtocolStr = "我已阅读并同意";
        StringBuilder protocolStr = new StringBuilder(baseProtocolStr);
        for (ProtocolModel protocolModel:protocolModelList) {
            protocolStr.append(protocolModel.getProtocolName());
        }
        SpannableString spanText = new SpannableString(protocolStr);
        int startPointer = baseProtocolStr.length();
        for (ProtocolModel protocolModel:protocolModelList) {
            ClickableSpan registerClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Drops rapid repeated taps so the protocol page opens only once.
                    if (WwdzFastClickUtils.filterRepeat()) return;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowTitle", true);
                    RouterUtil.get().navigation(protocolModel.getProtocolUrl(), bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#017AFF"));
                }
            };
            spanText.setSpan(registerClick, startPointer, startPointer+protocolModel.getProtocolName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startPointer += protocolModel.getProtocolName().length();
        }
        binding.tvProtocol.setText(spanText);
        binding.tvProtocol.setHighlightColor(Color.TRANSPARENT);
        // ClickableSpans only receive taps with LinkMovementMethod set; the transparent highlight
        // hides the press background.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        Drawable drawable = getResources().getDrawable(R.drawable.account_bg_protocol_check_sel);
        if(drawable!=null){
            // Compound drawables are drawn only once they have bounds, so the checkbox icon is
            // sized here to 12dp square.
            drawable.setBounds(0, 0, UIUtil.dp2px(12.0F), UIUtil.dp2px(12.0F));
            binding.cbProtocolAgree.setCompoundDrawables(drawable,null,null,null);
        }
    }

    /**
     * Blocks saving until the checkbox is ticked. The toast reuses the protocol sentence with its
     * lead-in swapped for a prompt to tick and agree, so it names the same protocols. If no
     * protocol text was built, no toast is shown.
     */
    private void onSaveClick(View view) {
        if(!binding.cbProtocolAgree.isChecked()){
            if(binding.tvProtocol!=null && !TextUtils.isEmpty(binding.tvProtocol.getText())){
                ToastUtil.showToast(binding.tvProtocol.getText().toString().replace("我已阅读并同意","请勾选并同意"));
            }
            return;
        }
        goAuth();
    }

    /**
     * This button does not send a code directly. It submits the card, and the code counts as sent
     * only when addBankCard reports success.
     */
    private void onSendCodeClick(View view) {
        addBankCard();
    }

    /**
     * Kept as a field so that initAttributes and getBindCardInfo attach the same listener.
     */
    public View.OnFocusChangeListener onFocusChangeListener=(v, hasFocus) -> onCardIdFocusChanged(v,hasFocus) ;

    /**
     * When focus leaves the card field and the network switch is on, the number is sent to the
     * presenter without spaces. The answer arrives in identifyBankCard.
     */
    private void onCardIdFocusChanged(View v,boolean hasFocus){
        if(!hasFocus){
            if(fetchCardNameFromNet){
                String cardId=binding.etReamCardId.getText().toString().replace(" ", "");
                getP().identifyBankCard(cardId);
            }
        }
    }

    /**
     * Counts down 120 s in 1 s steps. onTick shows the whole seconds left, e.g. 119500 ms shows
     * 119, and onFinish restores the button and allows a new request.
     */
    public void codeClick() {
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onFinish() {
                binding.tvReamBankPhoneCode.setText("重新发送");
                binding.tvReamBankPhoneCode.setTextColor(Color.parseColor("#ffed4e44"));
                binding.tvReamBankPhoneCode.setBackgroundResource(R.drawable.base_shop_home_bottom_bg);
                AllowSendSmg = true;
                binding.tvReamBankPhoneCode.setClickable(true);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvReamBankPhoneCode.setText(millisUntilFinished / 1000 + "秒后可重发");
                binding.tvReamBankPhoneCode.setTextColor(Color.parseColor("#d2d2d2"));
            }
        }.start();
    }


    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String cardId = s.toString().trim();
            cardId = cardId.replace(" ", "");
            // Under four digits the bank name is cleared. From four digits on, with the switch
            // off, the local lookup fills it.
            if (cardId.length() >= 4) {
                if(!fetchCardNameFromNet) {
                    String bankName = WwdzBankCardUtils.getNameOfBank(cardId);
                    binding.etReamBankcardBelong.setText(bankName);
                }
                // The watcher is detached around setText, because setText would fire
                // afterTextChanged again and recurse.
                binding.etReamCardId.removeTextChangedListener(watcher);
                String cachedCardId = "";
                // group digits by four, e.g. 1234 5678 8765 4321
                for (int i = 0; i < cardId.length(); i++) {
                    cachedCardId += cardId.charAt(i);
                    if ((i + 1) % 4 == 0) {
                        cachedCardId += " ";
                    }
                }
                // A trailing space appears when the length is a multiple of four: "12345678"
                // becomes "1234 5678 " and is trimmed to "1234 5678".
                if (cachedCardId.endsWith(" ")) {
                    cachedCardId = cachedCardId.substring(0, cachedCardId.length() - 1);
                }
                binding.etReamCardId.setText(cachedCardId);
                binding.etReamCardId.addTextChangedListener(watcher);
                // Puts the cursor after the last character so typing continues at the end of the
                // regrouped text.
                binding.etReamCardId.setSelection(binding.etReamCardId.getText().toString().length());

            } else {
                binding.etReamBankcardBelong.setText("");
            }
        }
    };

    @Override
    public void finish() {
        super.finish();
        // Hides the soft keyboard as the screen closes.
        WwdzKeyBordUtils.closeSoftkeyboard(this);
    }

    /**
     * Ignored unless the request succeeded and returned a body. Each non-empty value among card
     * number, ID number, name and bank name is written into its field, and that field is disabled.
     * Phone and remark are written unconditionally.
     */
    @Override
    public void getBindCardInfo(boolean success, Object response) {
        if(success&&response!=null){
           BindCardInfoModel cardInfoModel=(BindCardInfoModel)response;
           layoutStyle(cardInfoModel.isNeedVerifyCode());
           // These two values drive getBankCardId and the ID-number rule in addBankCard.
           bindCard=cardInfoModel.isBindCard();
           bankCardId=cardInfoModel.getValidateCardNo();
           if(!TextUtils.isEmpty(cardInfoModel.getNoticeMsg())){
               binding.tvReamHint.setVisibility(View.VISIBLE);
               binding.tvReamHint.setText(cardInfoModel.getNoticeMsg());
           }else{
               binding.tvReamHint.setVisibility(View.GONE);
           }

           if (!TextUtils.isEmpty(bankCardId)){
               // Writing the card number runs through the watcher, so it shows up grouped in
               // fours.
               binding.etReamCardId.setText(bankCardId);
               binding.etReamCardId.setEnabled(false);
           }
           String idCardNo=cardInfoModel.getIdCode();
           if (!TextUtils.isEmpty(idCardNo)){
               binding.etReamPersonIdNo.setText(idCardNo);
               binding.etReamPersonIdNo.setEnabled(false);
           }
           String accountName=cardInfoModel.getAccountName();
            if (!TextUtils.isEmpty(accountName)){
               binding.etReamName.setText(accountName);
               binding.etReamName.setEnabled(false);
           }
           String bankName=cardInfoModel.getBankName();
           if(!TextUtils.isEmpty(bankName)){
               binding.etReamBankcardBelong.setText(bankName);
               binding.etReamBankcardBelong.setEnabled(false);
           }
           String reamBankPhone=cardInfoModel.getTel();
           binding.etReamBankPhone.setText(reamBankPhone);

           binding.tvRemarkMsg.setText(cardInfoModel.getRemarkMsg());

            ViewUtil.showHideView(binding.llCardInfo,true);

            binding.llPersonIdNo.setVisibility(View.VISIBLE);
            binding.viewPersonIdNo.setVisibility(View.VISIBLE);

            if(onFocusChangeListener!=null){
                binding.etReamCardId.setOnFocusChangeListener(onFocusChangeListener);
            }
            initProtocol(cardInfoModel.getProtocolList());
        }
    }

    @Override
    public void initData() {
        // Setup order: the watcher, card-info request and config switch come first, then the click
        // handlers.
        initAttributes();
        initClick();

    }

    /**
     * Sets the labels, hints and title of the bank-card layout, hides the bank-location row and
     * shows the verification-code row.
     */
    public void layoutStyle(boolean isNeedVerifyCode) {
        binding.tvReamName.setText("持卡人姓名");
        binding.etReamName.setHint("请输入真实姓名");
        binding.tvReamPersonIdNo.setText("身份证号码");
        binding.etReamPersonIdNo.setHint("请输入身份证号码");
        binding.tvReamCardId.setText("银行卡号");
        binding.etReamCardId.setHint("请输入银行卡号");
        binding.tvReamBankcardBelong.setText("发卡行");
        binding.etReamBankcardBelong.setHint("系统自动获取，无需输入");
        binding.tvReamPhone.setText("预留手机号");
        binding.etReamBankPhone.setHint("请输入银行卡预留手机号");
        binding.tvReamSave.setText("立即认证");
        binding.vBandLocation.setVisibility(View.GONE);
        binding.llBandLocation.setVisibility(View.GONE);
        binding.vBgF7.setVisibility(View.GONE);
            binding.llReamBankCode.setVisibility(View.VISIBLE);

        setTitleBar("认证开户", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so that onTick and onFinish do not touch views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void verifyBindCardInfo(boolean success, Object response) {
        // On success it shows a toast, posts EventMessage 4006 for other listeners and closes. On
        // failure it shows the server error carried by the response.
        if (success) {
            ToastUtil.showToast("认证成功");
            EventBusUtil.sendEvent(new EventMessage<>(4006));
            finish();
        } else if (response != null) {
            WwdzNetResponse wwdzNetResponse= (WwdzNetResponse) response;
            NetErrorUtil.toastErrorMessage(wwdzNetResponse);
        }
    }

    @Override
    public void checkCard(boolean success, Object result) {
        if (success&&result!=null) {
           CheckCardRep checkCardRep=(CheckCardRep)result;
        }
        // Closes the screen whenever success is true.
        if (success){
            finish();
        }
    }

    @Override
    public void addBankCard(boolean success, Object object) {
        // On success it confirms the phone's last four digits, e.g. "13812345678" gives "5678"
        // through substring(7,11), and starts the countdown via goSendCode. A number shorter than
        // 11 characters only gets an error toast.
        if (success) {
            try {
                if (!TextUtils.isEmpty(getReamBankPhone()) && getReamBankPhone().length() >= 11) {
                    ToastUtil.showToast("短信验证码已发送至尾号 " + getReamBankPhone().substring(7, 11) + " 手机");
                    goSendCode();
                } else {
                    ToastUtil.showToast("手机号码错误，请重新填写");
                }
            } catch (Exception e) {
                ToastUtil.showToast("获取验证码发生错误");
            }

        } else if(object!=null){
            WwdzNetResponse response= (WwdzNetResponse) object;
            // Fallback text used when the failed response carries no message.
            String errorMsg="数据回传错误";
            if(!TextUtils.isEmpty(response.getMessage())){
                errorMsg=response.getMessage();
            }
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void identifyBankCard(boolean success, String bankName) {
        // Writes the presenter's bank name into the issuing-bank field as given, whether success
        // is true or not.
        binding.etReamBankcardBelong.setText(bankName);
    }


    @Override
    public String getJumpUrl() {
        // Returns a fixed route string to the base class.
        return "zdwh://wwdz-b2b/order/approve";
    }
}
