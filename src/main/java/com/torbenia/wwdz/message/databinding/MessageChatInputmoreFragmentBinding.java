/*
 * Binds the input-more fragment layout, a LinearLayout root, to a holder that exposes its one
 * InputMoreLayout child. Callers either inflate, which builds the view tree and then calls bind,
 * or call bind on a tree they already have. bind is the only caller of the private constructor, so
 * a holder exists only once the child has been found.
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
import com.torbenia.wwdz.message.uikit.modules.chat.layout.inputmore.InputMoreLayout;

public final class MessageChatInputmoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputMoreLayout inputExtraArea;

  private MessageChatInputmoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull InputMoreLayout inputExtraArea) {
    this.rootView = rootView;
    this.inputExtraArea = inputExtraArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatInputmoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageChatInputmoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout parameters from it, and attachToParent
    // is always false here; any attaching happens below.
    View root = inflater.inflate(R.layout.message_chat_inputmore_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null despite @Nullable, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChatInputmoreFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to report its id.
    int id;
    missingId: {
      id = R.id.input_extra_area;
      // If a view with this id exists but is not an InputMoreLayout, the cast throws
      // ClassCastException instead of taking the missing-view path.
      InputMoreLayout inputExtraArea = (InputMoreLayout) rootView.findViewById(id);
      if (inputExtraArea == null) {
        break missingId;
      }

      return new MessageChatInputmoreFragmentBinding((LinearLayout) rootView, inputExtraArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
