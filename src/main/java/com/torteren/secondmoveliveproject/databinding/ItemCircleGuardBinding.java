/*
 * Binds item_circle_guard's image, ivAvatar, and three texts, tvNick, tvRanking and tvScore, to
 * final fields. Control runs from inflate to bind to the private constructor. bind tries the ids
 * in a fixed order and returns early only if every view is present; the first missing one ends in
 * a NullPointerException carrying its name.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_circle_guard. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemCircleGuardBinding implements ViewBinding {
  /**
   * The root view given to bind, exposed through getRoot as a LinearLayout without further
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvScore;

  private ItemCircleGuardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvNick, @NonNull TextView tvRanking, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
    this.tvRanking = tvRanking;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null and attachToParent is false, so the inflated root is left unattached and
   * its layout_ attributes are not applied against any container.
   */
  @NonNull
  public static ItemCircleGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_circle_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleGuardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: with iv_avatar and tv_nick present and tv_ranking absent, the break leaves id at
    // R.id.tv_ranking. tv_score is then never searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last. A root of another type fails with
      // ClassCastException even when every child exists.
      return new ItemCircleGuardBinding((LinearLayout) rootView, ivAvatar, tvNick, tvRanking,
          tvScore);
    }
    // The id is mapped to its package:id/name form, so the message identifies which of the four
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
