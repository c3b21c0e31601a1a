/*
 * Binds the fifteen child views of personal_view_ity_num_info: five LinearLayout groups (circle,
 * fans, follow, medal, praise), each with a num TextView and a text TextView. inflate turns
 * R.layout.personal_view_ity_num_info into a tree and passes it to bind. bind checks the
 * containers first and then the text views, in a fixed order. Any id that is absent aborts bind
 * with a NullPointerException naming that id, so no partly filled instance is ever produced.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalViewItyNumInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of the five LinearLayout containers. Each is matched by name to a num and a text TextView
   * further down, for example llFans with tvItyFansNum and tvItyFansText.
   */
  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llPraise;

  /**
   * Counts and labels are separate fields, so callers can update the number without touching its
   * label text.
   */
  @NonNull
  public final TextView tvItyCircleNum;

  @NonNull
  public final TextView tvItyCircleText;

  @NonNull
  public final TextView tvItyFansNum;

  @NonNull
  public final TextView tvItyFansText;

  @NonNull
  public final TextView tvItyFollowNum;

  @NonNull
  public final TextView tvItyFollowText;

  @NonNull
  public final TextView tvItyMedalNum;

  @NonNull
  public final TextView tvItyMedalText;

  @NonNull
  public final TextView tvItyPraiseNum;

  @NonNull
  public final TextView tvItyPraiseText;

  /**
   * Fifteen children plus the root. The parameter order must stay in step with both the field list
   * and the final constructor call in bind.
   */
  private PersonalViewItyNumInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llMedal, @NonNull LinearLayout llPraise,
      @NonNull TextView tvItyCircleNum, @NonNull TextView tvItyCircleText,
      @NonNull TextView tvItyFansNum, @NonNull TextView tvItyFansText,
      @NonNull TextView tvItyFollowNum, @NonNull TextView tvItyFollowText,
      @NonNull TextView tvItyMedalNum, @NonNull TextView tvItyMedalText,
      @NonNull TextView tvItyPraiseNum, @NonNull TextView tvItyPraiseText) {
    this.rootView = rootView;
    this.llCircle = llCircle;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llMedal = llMedal;
    this.llPraise = llPraise;
    this.tvItyCircleNum = tvItyCircleNum;
    this.tvItyCircleText = tvItyCircleText;
    this.tvItyFansNum = tvItyFansNum;
    this.tvItyFansText = tvItyFansText;
    this.tvItyFollowNum = tvItyFollowNum;
    this.tvItyFollowText = tvItyFollowText;
    this.tvItyMedalNum = tvItyMedalNum;
    this.tvItyMedalText = tvItyMedalText;
    this.tvItyPraiseNum = tvItyPraiseNum;
    this.tvItyPraiseText = tvItyPraiseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewItyNumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must add it to a hierarchy before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewItyNumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater, which always gets false. The caller's choice is
    // applied only by the addView branch.
    View root = inflater.inflate(R.layout.personal_view_ity_num_info, parent, false);
    // Requires parent to be non-null in this case, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewItyNumInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so whichever lookup breaks out leaves its own id behind
    // for the error message.
    missingId: {
      id = R.id.ll_circle;
      LinearLayout llCircle = rootView.findViewById(id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = rootView.findViewById(id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      // The TextView lookups start only after all five LinearLayout ids were found. If, say,
      // ll_medal is missing, none of the TextViews are searched at all.
      id = R.id.tv_ity_circle_num;
      TextView tvItyCircleNum = rootView.findViewById(id);
      if (tvItyCircleNum == null) {
        break missingId;
      }

      id = R.id.tv_ity_circle_text;
      TextView tvItyCircleText = rootView.findViewById(id);
      if (tvItyCircleText == null) {
        break missingId;
      }

      id = R.id.tv_ity_fans_num;
      TextView tvItyFansNum = rootView.findViewById(id);
      if (tvItyFansNum == null) {
        break missingId;
      }

      id = R.id.tv_ity_fans_text;
      TextView tvItyFansText = rootView.findViewById(id);
      if (tvItyFansText == null) {
        break missingId;
      }

      id = R.id.tv_ity_follow_num;
      TextView tvItyFollowNum = rootView.findViewById(id);
      if (tvItyFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_ity_follow_text;
      TextView tvItyFollowText = rootView.findViewById(id);
      if (tvItyFollowText == null) {
        break missingId;
      }

      id = R.id.tv_ity_medal_num;
      TextView tvItyMedalNum = rootView.findViewById(id);
      if (tvItyMedalNum == null) {
        break missingId;
      }

      id = R.id.tv_ity_medal_text;
      TextView tvItyMedalText = rootView.findViewById(id);
      if (tvItyMedalText == null) {
        break missingId;
      }

      id = R.id.tv_ity_praise_num;
      TextView tvItyPraiseNum = rootView.findViewById(id);
      if (tvItyPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_ity_praise_text;
      TextView tvItyPraiseText = rootView.findViewById(id);
      if (tvItyPraiseText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root is cast to
      // ConstraintLayout, which fails with ClassCastException for any other root type.
      return new PersonalViewItyNumInfoBinding((ConstraintLayout) rootView, llCircle, llFans,
          llFollow, llMedal, llPraise, tvItyCircleNum, tvItyCircleText, tvItyFansNum, tvItyFansText,
          tvItyFollowNum, tvItyFollowText, tvItyMedalNum, tvItyMedalText, tvItyPraiseNum,
          tvItyPraiseText);
    }
    // Resolves the failing id to its resource name, so the message shows the layout id that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
