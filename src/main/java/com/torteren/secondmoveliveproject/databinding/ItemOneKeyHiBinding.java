/*
 * Binds the item_one_key_hi layout to typed fields: an avatar image and three text views for age,
 * location and nickname. inflate creates the tree and calls bind, which looks up the four children
 * by id in a fixed order and builds the binding only when all exist. bind can also be used alone
 * on a view already inflated from this layout. Each binding only keeps the references it was
 * given.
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
 * Typed references to the views of item_one_key_hi. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemOneKeyHiBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the root to that type after all four
   * children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * tvAge, tvLoc and tvNickname are all TextView, so the constructor distinguishes them only by
   * argument position.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNickname;

  /**
   * Arguments follow the lookup order in bind; passing two text views swapped would compile yet
   * bind the wrong ones.
   */
  private ItemOneKeyHiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAge, @NonNull TextView tvLoc, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAge = tvAge;
    this.tvLoc = tvLoc;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyHiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root comes back detached, and its own layout_ attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_one_key_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyHiBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run avatar, age, loc, nickname; with tv_loc and tv_nickname both absent, the break
      // happens at tv_loc, so only that name is reported.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Only reachable once every lookup returned non-null; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemOneKeyHiBinding((LinearLayout) rootView, ivAvatar, tvAge, tvLoc, tvNickname);
    }
    // id still holds the first missing child's id, which getResourceName turns into a readable
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
