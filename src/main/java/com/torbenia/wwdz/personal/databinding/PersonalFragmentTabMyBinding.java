/*
 * Holds typed references to the views of the personal_fragment_tab_my layout, so callers need not
 * repeat findViewById lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order, wraps the view found under
 * view_guide in its own nested binding, and returns a holder whose fields are final. The first
 * absent id ends the lookup with a NullPointerException naming that id. The root itself must be a
 * WwdzRefreshLayout, and it is exposed both through getRoot and as wrlRefresh.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.my.view.MyIndexContentView;
import com.torbenia.wwdz.personal.my.view.MyIndexHeadView;

public final class PersonalFragmentTabMyBinding implements ViewBinding {
  @NonNull
  private final WwdzRefreshLayout rootView;

  @NonNull
  public final MyIndexHeadView mihvHead;

  @NonNull
  public final View vMineState;

  @NonNull
  public final MyIndexContentView viewContent;

  /**
   * Kept as a nested binding rather than a raw View, so the guide's own children are reached
   * through viewGuide's fields.
   */
  @NonNull
  public final PersonalViewForumMyGuideBinding viewGuide;

  /**
   * The same object as the root returned by getRoot, since bind casts the root instead of
   * searching for a child.
   */
  @NonNull
  public final WwdzRefreshLayout wrlRefresh;

  private PersonalFragmentTabMyBinding(@NonNull WwdzRefreshLayout rootView,
      @NonNull MyIndexHeadView mihvHead, @NonNull View vMineState,
      @NonNull MyIndexContentView viewContent, @NonNull PersonalViewForumMyGuideBinding viewGuide,
      @NonNull WwdzRefreshLayout wrlRefresh) {
    this.rootView = rootView;
    this.mihvHead = mihvHead;
    this.vMineState = vMineState;
    this.viewContent = viewContent;
    this.viewGuide = viewGuide;
    this.wrlRefresh = wrlRefresh;
  }

  @Override
  @NonNull
  public WwdzRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalFragmentTabMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalFragmentTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent for the root's layout
    // parameters without attaching it; attaching happens just below, and only when asked for.
    View root = inflater.inflate(R.layout.personal_fragment_tab_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalFragmentTabMyBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.mihv_head;
      MyIndexHeadView mihvHead = rootView.findViewById(id);
      if (mihvHead == null) {
        break missingId;
      }

      id = R.id.v_mine_state;
      View vMineState = rootView.findViewById(id);
      if (vMineState == null) {
        break missingId;
      }

      id = R.id.view_content;
      MyIndexContentView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind leaves this method unchanged, because only
      // null lookups are routed to the missing-id message.
      PersonalViewForumMyGuideBinding binding_viewGuide = PersonalViewForumMyGuideBinding.bind(viewGuide);

      // This is a cast, not a lookup: a root of another type fails here with ClassCastException
      // before the holder is built.
      WwdzRefreshLayout wrlRefresh = (WwdzRefreshLayout) rootView;

      return new PersonalFragmentTabMyBinding((WwdzRefreshLayout) rootView, mihvHead, vMineState,
          viewContent, binding_viewGuide, wrlRefresh);
    }
    // id still holds the value assigned just before the failed check; for example, if mihv_head is
    // found but v_mine_state is not, the message names v_mine_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
