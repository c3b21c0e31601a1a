/*
 * Binds the message_group_apply_manager_layout layout, exposing its LinearLayout root, a ListView
 * and a TitleBarLayout as public fields. The inflate overloads build the tree and delegate to
 * bind. bind looks up the list first and then the title bar, failing with a NullPointerException
 * on the first that is absent.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.component.TitleBarLayout;

public final class MessageGroupApplyManagerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is bind's argument cast to LinearLayout, so any other root type throws
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView groupApplyMembers;

  @NonNull
  public final TitleBarLayout groupApplyTitleBar;

  private MessageGroupApplyManagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView groupApplyMembers, @NonNull TitleBarLayout groupApplyTitleBar) {
    this.rootView = rootView;
    this.groupApplyMembers = groupApplyMembers;
    this.groupApplyTitleBar = groupApplyTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupApplyManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and its layout attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupApplyManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching only happens through addView below. That call
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.message_group_apply_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupApplyManagerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup. For example, if group_apply_members is found but
    // group_apply_title_bar is not, the block breaks with id set to R.id.group_apply_title_bar.
    missingId: {
      id = R.id.group_apply_members;
      ListView groupApplyMembers = rootView.findViewById(id);
      if (groupApplyMembers == null) {
        break missingId;
      }

      id = R.id.group_apply_title_bar;
      TitleBarLayout groupApplyTitleBar = rootView.findViewById(id);
      if (groupApplyTitleBar == null) {
        break missingId;
      }

      return new MessageGroupApplyManagerLayoutBinding((LinearLayout) rootView, groupApplyMembers,
          groupApplyTitleBar);
    }
    // The resource name gives a readable package:type/entry label for the missing view in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
