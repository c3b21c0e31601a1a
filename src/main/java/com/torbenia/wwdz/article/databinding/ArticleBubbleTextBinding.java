package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

/**
 * Target layout file(s) for this ViewBinding:
 * <ul>
 * <li>{@code layout/article_bubble_text.xml}
 * </ul>
 * <p>
 * To access a view by id, you can use the field of the ViewBinding.
 * <p>
 * To get a binding for a View that already exists, {@link #bind} is a method to use.
 */
public final class ArticleBubbleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBubbleTip;

  private ArticleBubbleTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBubbleTip) {
    this.rootView = rootView;
    this.tvBubbleTip = tvBubbleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBubbleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBubbleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added below only when asked. Passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.article_bubble_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBubbleTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out and throw with its resource name.
    int id;
    missingId: {
      id = R.id.tv_bubble_tip;
      TextView tvBubbleTip = rootView.findViewById(id);
      if (tvBubbleTip == null) {
        break missingId;
      }

      // The cast throws if the layout root is not a RelativeLayout.
      return new ArticleBubbleTextBinding((RelativeLayout) rootView, tvBubbleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
