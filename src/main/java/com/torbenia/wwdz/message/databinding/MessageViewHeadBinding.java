/*
 * Inflates message_view_head and holds typed references to its error panel, error and retry texts,
 * progress bar, Space and RecyclerView. Both inflate overloads end in bind, which finds each child
 * in declaration order. It returns a binding only when all six exist; otherwise it throws, naming
 * the first one that is absent. getRoot exposes the ConstraintLayout root so callers can place the
 * whole header in a hierarchy.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageViewHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView rvSystemMessage;

  @NonNull
  public final Space sp;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final ProgressBar viewLoadPb;

  private MessageViewHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull RecyclerView rvSystemMessage, @NonNull Space sp,
      @NonNull TextView tvError, @NonNull TextView tvRetry, @NonNull ProgressBar viewLoadPb) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.rvSystemMessage = rvSystemMessage;
    this.sp = sp;
    this.tvError = tvError;
    this.tvRetry = tvRetry;
    this.viewLoadPb = viewLoadPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root and does not attach it. Attachment
    // happens below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.message_view_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order error_layout, rv_system_message, sp, tv_error, tv_retry,
    // view_load_pb. A break carries the id of the first lookup that returned null, so if only
    // tv_retry is missing, the message names tv_retry.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.rv_system_message;
      RecyclerView rvSystemMessage = rootView.findViewById(id);
      if (rvSystemMessage == null) {
        break missingId;
      }

      id = R.id.sp;
      Space sp = rootView.findViewById(id);
      if (sp == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.view_load_pb;
      ProgressBar viewLoadPb = rootView.findViewById(id);
      if (viewLoadPb == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException if the passed
      // view is not a ConstraintLayout, even when every child was found.
      return new MessageViewHeadBinding((ConstraintLayout) rootView, errorLayout, rvSystemMessage,
          sp, tvError, tvRetry, viewLoadPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
