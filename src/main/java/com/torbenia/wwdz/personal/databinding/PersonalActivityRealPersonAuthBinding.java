/*
 * Wraps a LinearLayout-rooted form layout with nine typed child views: a Button, two EditTexts,
 * two LinearLayouts, three TextViews and one plain View. Inflation always goes through bind. bind
 * checks the ids in declaration order and either returns a fully populated holder or throws for
 * the first absent id. No field is ever reassigned after construction.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalActivityRealPersonAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnToIdentityPerson;

  @NonNull
  public final EditText etRealPersonIdNo;

  @NonNull
  public final EditText etRealPersonName;

  /**
   * This field is typed as plain View, so its lookup accepts any view type carrying the id.
   */
  @NonNull
  public final View llIdentifyDivider;

  @NonNull
  public final LinearLayout llIdentifyId;

  @NonNull
  public final LinearLayout llIdentifyName;

  @NonNull
  public final TextView tvAuthDesc;

  @NonNull
  public final TextView tvIdentifyAgreement;

  @NonNull
  public final TextView tvIdentifyAgreementTip;

  /**
   * The constructor is reachable only from bind, which passes it references already found
   * non-null.
   */
  private PersonalActivityRealPersonAuthBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnToIdentityPerson, @NonNull EditText etRealPersonIdNo,
      @NonNull EditText etRealPersonName, @NonNull View llIdentifyDivider,
      @NonNull LinearLayout llIdentifyId, @NonNull LinearLayout llIdentifyName,
      @NonNull TextView tvAuthDesc, @NonNull TextView tvIdentifyAgreement,
      @NonNull TextView tvIdentifyAgreementTip) {
    this.rootView = rootView;
    this.btnToIdentityPerson = btnToIdentityPerson;
    this.etRealPersonIdNo = etRealPersonIdNo;
    this.etRealPersonName = etRealPersonName;
    this.llIdentifyDivider = llIdentifyDivider;
    this.llIdentifyId = llIdentifyId;
    this.llIdentifyName = llIdentifyName;
    this.tvAuthDesc = tvAuthDesc;
    this.tvIdentifyAgreement = tvIdentifyAgreement;
    this.tvIdentifyAgreementTip = tvIdentifyAgreementTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityRealPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes false so the result is the layout root, not parent, keeping the cast in bind
    // valid.
    View root = inflater.inflate(R.layout.personal_activity_real_person_auth, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind searches the ids in a fixed order and keeps the current one in id. Example: if
   * tv_auth_desc is missing, six lookups succeed, the seventh breaks out, and the two agreement
   * TextViews are never searched.
   */
  @NonNull
  public static PersonalActivityRealPersonAuthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check share one error path below instead of repeating the
    // throw nine times.
    missingId: {
      id = R.id.btn_to_identity_person;
      // The lookup is typed to Button, so a non-Button view with this id throws ClassCastException
      // before the null check.
      Button btnToIdentityPerson = rootView.findViewById(id);
      if (btnToIdentityPerson == null) {
        break missingId;
      }

      id = R.id.et_real_person_id_no;
      EditText etRealPersonIdNo = rootView.findViewById(id);
      if (etRealPersonIdNo == null) {
        break missingId;
      }

      id = R.id.et_real_person_name;
      EditText etRealPersonName = rootView.findViewById(id);
      if (etRealPersonName == null) {
        break missingId;
      }

      id = R.id.ll_identify_divider;
      View llIdentifyDivider = rootView.findViewById(id);
      if (llIdentifyDivider == null) {
        break missingId;
      }

      id = R.id.ll_identify_id;
      LinearLayout llIdentifyId = rootView.findViewById(id);
      if (llIdentifyId == null) {
        break missingId;
      }

      id = R.id.ll_identify_name;
      LinearLayout llIdentifyName = rootView.findViewById(id);
      if (llIdentifyName == null) {
        break missingId;
      }

      id = R.id.tv_auth_desc;
      TextView tvAuthDesc = rootView.findViewById(id);
      if (tvAuthDesc == null) {
        break missingId;
      }

      id = R.id.tv_identify_agreement;
      TextView tvIdentifyAgreement = rootView.findViewById(id);
      if (tvIdentifyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_identify_agreement_tip;
      TextView tvIdentifyAgreementTip = rootView.findViewById(id);
      if (tvIdentifyAgreementTip == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast. Any other root type throws ClassCastException
      // even when all nine views exist.
      return new PersonalActivityRealPersonAuthBinding((LinearLayout) rootView, btnToIdentityPerson,
          etRealPersonIdNo, etRealPersonName, llIdentifyDivider, llIdentifyId, llIdentifyName,
          tvAuthDesc, tvIdentifyAgreement, tvIdentifyAgreementTip);
    }
    // The numeric id is turned into its full resource name so the message identifies the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
