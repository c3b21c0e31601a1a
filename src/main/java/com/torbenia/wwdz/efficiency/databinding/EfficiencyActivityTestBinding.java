/*
 * Binds the test screen's layout to typed fields: seven views under a ConstraintLayout root.
 * inflate builds the tree from efficiency_activity_test and calls bind. bind resolves each view by
 * id and either returns a fully populated binding or throws with the name of the first id it could
 * not find. TestActivity reads testLive, testDialog, viewTest, viewTitle and viewGird from it.
 */
package com.torbenia.wwdz.efficiency.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.ContinuousLoginContentView;
import com.torbenia.wwdz.common.view.elementstv.TheSuffixTitleView;
import com.torbenia.wwdz.common.view.gridlayout.CusGridImageLayout;
import com.torbenia.wwdz.efficiency.R;

public final class EfficiencyActivityTestBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's root has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView test;

  @NonNull
  public final Button testDialog;

  @NonNull
  public final Button testLive;

  /**
   * Typed as a plain View, so only View methods can be used on it.
   */
  @NonNull
  public final View vText;

  @NonNull
  public final CusGridImageLayout viewGird;

  @NonNull
  public final ContinuousLoginContentView viewTest;

  @NonNull
  public final TheSuffixTitleView viewTitle;

  /**
   * Private; only bind creates instances, and only after all seven lookups succeed.
   */
  private EfficiencyActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView test,
      @NonNull Button testDialog, @NonNull Button testLive, @NonNull View vText,
      @NonNull CusGridImageLayout viewGird, @NonNull ContinuousLoginContentView viewTest,
      @NonNull TheSuffixTitleView viewTitle) {
    this.rootView = rootView;
    this.test = test;
    this.testDialog = testDialog;
    this.testLive = testLive;
    this.vText = vText;
    this.viewGird = viewGird;
    this.viewTest = viewTest;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfficiencyActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfficiencyActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.efficiency_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfficiencyActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's id. For
    // example, if view_gird is missing, the error names view_gird and view_test and view_title are
    // never looked up.
    missingId: {
      id = R.id.test;
      TextView test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.test_dialog;
      Button testDialog = rootView.findViewById(id);
      if (testDialog == null) {
        break missingId;
      }

      id = R.id.test_live;
      Button testLive = rootView.findViewById(id);
      if (testLive == null) {
        break missingId;
      }

      id = R.id.v_text;
      View vText = rootView.findViewById(id);
      if (vText == null) {
        break missingId;
      }

      id = R.id.view_gird;
      CusGridImageLayout viewGird = rootView.findViewById(id);
      if (viewGird == null) {
        break missingId;
      }

      id = R.id.view_test;
      ContinuousLoginContentView viewTest = rootView.findViewById(id);
      if (viewTest == null) {
        break missingId;
      }

      id = R.id.view_title;
      TheSuffixTitleView viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new EfficiencyActivityTestBinding((ConstraintLayout) rootView, test, testDialog,
          testLive, vText, viewGird, viewTest, viewTitle);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
