/*
 * Binds the account-transfer layout, rooted at a RelativeLayout, to eight typed views: an EditText
 * code input, the iv_concat_service image, explanation title and content texts, two get-code
 * texts, a commit text and a divider. inflate creates the root and defers to bind, which resolves
 * every child by id in a fixed order. bind either builds the holder with all eight views present
 * or throws naming the first id it could not find, so a constructed instance never holds a null
 * view.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalActivityAccountTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtInputCode;

  @NonNull
  public final ImageView ivConcatService;

  @NonNull
  public final TextView tvAccountTransferExplainContent;

  @NonNull
  public final TextView tvAccountTransferExplainTitle;

  @NonNull
  public final TextView tvAccountTransferGetCode;

  @NonNull
  public final TextView tvCommitAccountTransfer;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final View viewAccountAvatarDivider;

  private PersonalActivityAccountTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtInputCode, @NonNull ImageView ivConcatService,
      @NonNull TextView tvAccountTransferExplainContent,
      @NonNull TextView tvAccountTransferExplainTitle,
      @NonNull TextView tvAccountTransferGetCode, @NonNull TextView tvCommitAccountTransfer,
      @NonNull TextView tvGetCode, @NonNull View viewAccountAvatarDivider) {
    this.rootView = rootView;
    this.edtInputCode = edtInputCode;
    this.ivConcatService = ivConcatService;
    this.tvAccountTransferExplainContent = tvAccountTransferExplainContent;
    this.tvAccountTransferExplainTitle = tvAccountTransferExplainTitle;
    this.tvAccountTransferGetCode = tvAccountTransferGetCode;
    this.tvCommitAccountTransfer = tvCommitAccountTransfer;
    this.tvGetCode = tvGetCode;
    this.viewAccountAvatarDivider = viewAccountAvatarDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityAccountTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityAccountTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so the same root reaches bind
    // whether or not it was added; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.personal_activity_account_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityAccountTransferBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, so if both tv_get_code and
    // view_account_avatar_divider are absent, only tv_get_code is named in the exception.
    missingId: {
      id = R.id.edt_input_code;
      EditText edtInputCode = (EditText) rootView.findViewById(id);
      if (edtInputCode == null) {
        break missingId;
      }

      id = R.id.iv_concat_service;
      ImageView ivConcatService = (ImageView) rootView.findViewById(id);
      if (ivConcatService == null) {
        break missingId;
      }

      id = R.id.tv_account_transfer_explain_content;
      TextView tvAccountTransferExplainContent = (TextView) rootView.findViewById(id);
      if (tvAccountTransferExplainContent == null) {
        break missingId;
      }

      id = R.id.tv_account_transfer_explain_title;
      TextView tvAccountTransferExplainTitle = (TextView) rootView.findViewById(id);
      if (tvAccountTransferExplainTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_transfer_get_code;
      TextView tvAccountTransferGetCode = (TextView) rootView.findViewById(id);
      if (tvAccountTransferGetCode == null) {
        break missingId;
      }

      id = R.id.tv_commit_account_transfer;
      TextView tvCommitAccountTransfer = (TextView) rootView.findViewById(id);
      if (tvCommitAccountTransfer == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.view_account_avatar_divider;
      // No cast here because the divider field is a plain View, so any view class at this id is
      // accepted; the earlier lookups throw ClassCastException if the view at their id has a
      // different class.
      View viewAccountAvatarDivider = rootView.findViewById(id);
      if (viewAccountAvatarDivider == null) {
        break missingId;
      }

      return new PersonalActivityAccountTransferBinding((RelativeLayout) rootView, edtInputCode,
          ivConcatService, tvAccountTransferExplainContent, tvAccountTransferExplainTitle,
          tvAccountTransferGetCode, tvCommitAccountTransfer, tvGetCode, viewAccountAvatarDivider);
    }
    // Reached only by breaking out of the block, since the success path returns inside it;
    // getResourceName turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
