/*
 * Binds the contact list layout, a FrameLayout root, to a holder exposing an IndexBar, a
 * ProgressBar, a RecyclerView and a TextView. inflate creates the tree unattached, adds it to the
 * parent if asked, and ends in bind. bind looks up the four children in a fixed order and throws
 * NullPointerException naming the first id that is absent. The private constructor is reached only
 * after all four lookups succeed.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.component.indexlib.IndexBar.widget.IndexBar;

public final class MessageContactListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndexBar contactIndexBar;

  @NonNull
  public final ProgressBar contactLoadingBar;

  @NonNull
  public final RecyclerView contactMemberList;

  @NonNull
  public final TextView contactTvSideBarHint;

  private MessageContactListBinding(@NonNull FrameLayout rootView,
      @NonNull IndexBar contactIndexBar, @NonNull ProgressBar contactLoadingBar,
      @NonNull RecyclerView contactMemberList, @NonNull TextView contactTvSideBarHint) {
    this.rootView = rootView;
    this.contactIndexBar = contactIndexBar;
    this.contactLoadingBar = contactLoadingBar;
    this.contactMemberList = contactMemberList;
    this.contactTvSideBarHint = contactTvSideBarHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout parameters; the root is never
    // attached here.
    View root = inflater.inflate(R.layout.message_contact_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageContactListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to report its id.
    int id;
    // The lookup order is index bar, loading bar, member list, then hint. For example, if the
    // loading bar and the hint are both missing, the break after contact_loading_bar fires and
    // only that id is reported.
    missingId: {
      id = R.id.contact_indexBar;
      IndexBar contactIndexBar = (IndexBar) rootView.findViewById(id);
      if (contactIndexBar == null) {
        break missingId;
      }

      id = R.id.contact_loading_bar;
      ProgressBar contactLoadingBar = (ProgressBar) rootView.findViewById(id);
      if (contactLoadingBar == null) {
        break missingId;
      }

      id = R.id.contact_member_list;
      // A view with this id that is not a RecyclerView throws ClassCastException here rather than
      // taking the missing-view path.
      RecyclerView contactMemberList = (RecyclerView) rootView.findViewById(id);
      if (contactMemberList == null) {
        break missingId;
      }

      id = R.id.contact_tvSideBarHint;
      TextView contactTvSideBarHint = (TextView) rootView.findViewById(id);
      if (contactTvSideBarHint == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // children have been found.
      return new MessageContactListBinding((FrameLayout) rootView, contactIndexBar,
          contactLoadingBar, contactMemberList, contactTvSideBarHint);
    }
    // This is reached only through a break, and getResourceName turns the failing id into its
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
