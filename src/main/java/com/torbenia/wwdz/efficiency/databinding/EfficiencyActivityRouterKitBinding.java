/*
 * View binding for the efficiency_activity_router_kit layout, giving typed access to the
 * edRouteContent EditText, the imScan ImageView and the txRoute TextView under a LinearLayout
 * root. Construction only happens through bind, either after inflate or on an existing view, and
 * bind fails fast with the resource name of the first view it cannot find.
 */
package com.torbenia.wwdz.efficiency.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.efficiency.R;

public final class EfficiencyActivityRouterKitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edRouteContent;

  @NonNull
  public final ImageView imScan;

  @NonNull
  public final TextView txRoute;

  private EfficiencyActivityRouterKitBinding(@NonNull LinearLayout rootView, @NonNull EditText edRouteContent, @NonNull ImageView imScan, @NonNull TextView txRoute) {
    this.rootView = rootView;
    this.edRouteContent = edRouteContent;
    this.imScan = imScan;
    this.txRoute = txRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfficiencyActivityRouterKitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout
    // attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfficiencyActivityRouterKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.efficiency_activity_router_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfficiencyActivityRouterKitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip to the single error path, with id set to the
    // view that was not found.
    missingId: {
      id = R.id.ed_route_content;
      EditText edRouteContent = rootView.findViewById(id);
      if (edRouteContent == null) {
        break missingId;
      }

      id = R.id.im_scan;
      ImageView imScan = rootView.findViewById(id);
      if (imScan == null) {
        break missingId;
      }

      id = R.id.tx_route;
      TextView txRoute = rootView.findViewById(id);
      if (txRoute == null) {
        break missingId;
      }

      return new EfficiencyActivityRouterKitBinding((LinearLayout) rootView, edRouteContent, imScan, txRoute);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
