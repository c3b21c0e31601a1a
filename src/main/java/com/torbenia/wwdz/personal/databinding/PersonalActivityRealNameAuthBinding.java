/*
 * Holds typed references to the 25 child views of a form layout rooted in a ConstraintLayout: one
 * CheckBox, seven EditTexts, four LinearLayouts, ten TextViews and three plain Views. The inflate
 * overloads build the view tree and hand its root to bind. bind resolves every id in a fixed order
 * and either builds the holder or throws on the first id it cannot find. All fields are final and
 * set only in the private constructor, which only bind calls, so every holder is complete.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalActivityRealNameAuthBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose return type is ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocolAgree;

  @NonNull
  public final EditText etReamBankLocation;

  @NonNull
  public final EditText etReamBankPhone;

  @NonNull
  public final EditText etReamBankPhoneCode;

  @NonNull
  public final EditText etReamBankcardBelong;

  @NonNull
  public final EditText etReamCardId;

  @NonNull
  public final EditText etReamName;

  @NonNull
  public final EditText etReamPersonIdNo;

  @NonNull
  public final LinearLayout llBandLocation;

  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final LinearLayout llPersonIdNo;

  @NonNull
  public final LinearLayout llReamBankCode;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvReamBankPhoneCode;

  @NonNull
  public final TextView tvReamBankcardBelong;

  @NonNull
  public final TextView tvReamCardId;

  @NonNull
  public final TextView tvReamHint;

  @NonNull
  public final TextView tvReamName;

  @NonNull
  public final TextView tvReamPersonIdNo;

  @NonNull
  public final TextView tvReamPhone;

  @NonNull
  public final TextView tvReamSave;

  @NonNull
  public final TextView tvRemarkMsg;

  /**
   * This field and the two after it are typed as plain View, so their lookups accept a view of any
   * type with the matching id.
   */
  @NonNull
  public final View vBandLocation;

  @NonNull
  public final View vBgF7;

  @NonNull
  public final View viewPersonIdNo;

  /**
   * The constructor is private, so bind is the only way in, and bind passes only views it has
   * already checked for null.
   */
  private PersonalActivityRealNameAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocolAgree, @NonNull EditText etReamBankLocation,
      @NonNull EditText etReamBankPhone, @NonNull EditText etReamBankPhoneCode,
      @NonNull EditText etReamBankcardBelong, @NonNull EditText etReamCardId,
      @NonNull EditText etReamName, @NonNull EditText etReamPersonIdNo,
      @NonNull LinearLayout llBandLocation, @NonNull LinearLayout llCardInfo,
      @NonNull LinearLayout llPersonIdNo, @NonNull LinearLayout llReamBankCode,
      @NonNull TextView tvProtocol, @NonNull TextView tvReamBankPhoneCode,
      @NonNull TextView tvReamBankcardBelong, @NonNull TextView tvReamCardId,
      @NonNull TextView tvReamHint, @NonNull TextView tvReamName,
      @NonNull TextView tvReamPersonIdNo, @NonNull TextView tvReamPhone,
      @NonNull TextView tvReamSave, @NonNull TextView tvRemarkMsg, @NonNull View vBandLocation,
      @NonNull View vBgF7, @NonNull View viewPersonIdNo) {
    this.rootView = rootView;
    this.cbProtocolAgree = cbProtocolAgree;
    this.etReamBankLocation = etReamBankLocation;
    this.etReamBankPhone = etReamBankPhone;
    this.etReamBankPhoneCode = etReamBankPhoneCode;
    this.etReamBankcardBelong = etReamBankcardBelong;
    this.etReamCardId = etReamCardId;
    this.etReamName = etReamName;
    this.etReamPersonIdNo = etReamPersonIdNo;
    this.llBandLocation = llBandLocation;
    this.llCardInfo = llCardInfo;
    this.llPersonIdNo = llPersonIdNo;
    this.llReamBankCode = llReamBankCode;
    this.tvProtocol = tvProtocol;
    this.tvReamBankPhoneCode = tvReamBankPhoneCode;
    this.tvReamBankcardBelong = tvReamBankcardBelong;
    this.tvReamCardId = tvReamCardId;
    this.tvReamHint = tvReamHint;
    this.tvReamName = tvReamName;
    this.tvReamPersonIdNo = tvReamPersonIdNo;
    this.tvReamPhone = tvReamPhone;
    this.tvReamSave = tvReamSave;
    this.tvRemarkMsg = tvRemarkMsg;
    this.vBandLocation = vBandLocation;
    this.vBgF7 = vBgF7;
    this.viewPersonIdNo = viewPersonIdNo;
  }

  /**
   * getRoot returns the stored root as the ViewBinding interface requires. The narrower return
   * type spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root's layout parameters are not applied from any parent.
   */
  @NonNull
  public static PersonalActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static PersonalActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes false so the returned view is the layout's own root, which bind casts. With
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.personal_activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the exception is thrown while the root
    // stays added to parent.
    return bind(root);
  }

  /**
   * bind walks the ids in field order, storing each id before searching for it. Example: if
   * tv_ream_hint is absent, the first sixteen lookups succeed and the seventeenth breaks out with
   * id set to it. The eight lookups after it never run.
   */
  @NonNull
  public static PersonalActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break.
    int id;
    // Any failed lookup breaks to the code after this block, while full success returns from
    // inside it.
    missingId: {
      id = R.id.cb_protocol_agree;
      // findViewById searches rootView and its descendants, typed by the target variable. A view
      // with this id but another type throws ClassCastException here instead of reaching the null
      // check.
      CheckBox cbProtocolAgree = rootView.findViewById(id);
      if (cbProtocolAgree == null) {
        break missingId;
      }

      id = R.id.et_ream_bank_location;
      EditText etReamBankLocation = rootView.findViewById(id);
      if (etReamBankLocation == null) {
        break missingId;
      }

      id = R.id.et_ream_bank_phone;
      EditText etReamBankPhone = rootView.findViewById(id);
      if (etReamBankPhone == null) {
        break missingId;
      }

      id = R.id.et_ream_bank_phone_code;
      EditText etReamBankPhoneCode = rootView.findViewById(id);
      if (etReamBankPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_ream_bankcard_belong;
      EditText etReamBankcardBelong = rootView.findViewById(id);
      if (etReamBankcardBelong == null) {
        break missingId;
      }

      id = R.id.et_ream_card_id;
      EditText etReamCardId = rootView.findViewById(id);
      if (etReamCardId == null) {
        break missingId;
      }

      id = R.id.et_ream_name;
      EditText etReamName = rootView.findViewById(id);
      if (etReamName == null) {
        break missingId;
      }

      id = R.id.et_ream_person_id_no;
      EditText etReamPersonIdNo = rootView.findViewById(id);
      if (etReamPersonIdNo == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the EditTexts. Reordering these blocks changes which id is
      // reported when several views are missing.
      id = R.id.ll_band_location;
      LinearLayout llBandLocation = rootView.findViewById(id);
      if (llBandLocation == null) {
        break missingId;
      }

      id = R.id.ll_card_info;
      LinearLayout llCardInfo = rootView.findViewById(id);
      if (llCardInfo == null) {
        break missingId;
      }

      id = R.id.ll_person_id_no;
      LinearLayout llPersonIdNo = rootView.findViewById(id);
      if (llPersonIdNo == null) {
        break missingId;
      }

      id = R.id.ll_ream_bank_code;
      LinearLayout llReamBankCode = rootView.findViewById(id);
      if (llReamBankCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_ream_bank_phone_code;
      TextView tvReamBankPhoneCode = rootView.findViewById(id);
      if (tvReamBankPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_ream_bankcard_belong;
      TextView tvReamBankcardBelong = rootView.findViewById(id);
      if (tvReamBankcardBelong == null) {
        break missingId;
      }

      id = R.id.tv_ream_card_id;
      TextView tvReamCardId = rootView.findViewById(id);
      if (tvReamCardId == null) {
        break missingId;
      }

      id = R.id.tv_ream_hint;
      TextView tvReamHint = rootView.findViewById(id);
      if (tvReamHint == null) {
        break missingId;
      }

      id = R.id.tv_ream_name;
      TextView tvReamName = rootView.findViewById(id);
      if (tvReamName == null) {
        break missingId;
      }

      id = R.id.tv_ream_person_id_no;
      TextView tvReamPersonIdNo = rootView.findViewById(id);
      if (tvReamPersonIdNo == null) {
        break missingId;
      }

      id = R.id.tv_ream_phone;
      TextView tvReamPhone = rootView.findViewById(id);
      if (tvReamPhone == null) {
        break missingId;
      }

      id = R.id.tv_ream_save;
      TextView tvReamSave = rootView.findViewById(id);
      if (tvReamSave == null) {
        break missingId;
      }

      id = R.id.tv_remarkMsg;
      TextView tvRemarkMsg = rootView.findViewById(id);
      if (tvRemarkMsg == null) {
        break missingId;
      }

      // With a plain View target no subclass cast is made, so only absence of the id can fail
      // here.
      id = R.id.v_band_location;
      View vBandLocation = rootView.findViewById(id);
      if (vBandLocation == null) {
        break missingId;
      }

      id = R.id.v_bg_f7;
      View vBgF7 = rootView.findViewById(id);
      if (vBgF7 == null) {
        break missingId;
      }

      id = R.id.view_person_id_no;
      View viewPersonIdNo = rootView.findViewById(id);
      if (viewPersonIdNo == null) {
        break missingId;
      }

      // This line is reached only when all 25 lookups succeed. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout, for example a root from another layout that happens
      // to contain these ids.
      return new PersonalActivityRealNameAuthBinding((ConstraintLayout) rootView, cbProtocolAgree,
          etReamBankLocation, etReamBankPhone, etReamBankPhoneCode, etReamBankcardBelong,
          etReamCardId, etReamName, etReamPersonIdNo, llBandLocation, llCardInfo, llPersonIdNo,
          llReamBankCode, tvProtocol, tvReamBankPhoneCode, tvReamBankcardBelong, tvReamCardId,
          tvReamHint, tvReamName, tvReamPersonIdNo, tvReamPhone, tvReamSave, tvRemarkMsg,
          vBandLocation, vBgF7, viewPersonIdNo);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in
    // id/v_bg_f7 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. Any later missing ones go unreported until this one is
    // fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
