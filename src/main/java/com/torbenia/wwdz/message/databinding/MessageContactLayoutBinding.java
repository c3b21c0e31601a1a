/*
 * Binds the contact screen layout, a LinearLayout root holding a ContactListView and a
 * TitleBarLayout, to a typed holder. inflate builds the tree and calls bind. bind finds the list
 * first and the title bar second, and throws NullPointerException with the resource name of the
 * first missing id, so a returned holder has every field set.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.component.TitleBarLayout;
import com.torbenia.wwdz.message.uikit.modules.contact.ContactListView;

public final class MessageContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView contactListview;

  @NonNull
  public final TitleBarLayout contactTitlebar;

  private MessageContactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView contactListview, @NonNull TitleBarLayout contactTitlebar) {
    this.rootView = rootView;
    this.contactListview = contactListview;
    this.contactTitlebar = contactTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, with the parent used only for its layout parameters.
    View root = inflater.inflate(R.layout.message_contact_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageContactLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to report its id.
    int id;
    missingId: {
      id = R.id.contact_listview;
      ContactListView contactListview = (ContactListView) rootView.findViewById(id);
      if (contactListview == null) {
        break missingId;
      }

      // This runs only when the list was found, so a tree lacking both children reports
      // contact_listview.
      id = R.id.contact_titlebar;
      TitleBarLayout contactTitlebar = (TitleBarLayout) rootView.findViewById(id);
      if (contactTitlebar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new MessageContactLayoutBinding((LinearLayout) rootView, contactListview,
          contactTitlebar);
    }
    // id still holds the lookup that broke out, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
