/*
 * Wraps the tree inflated from R.layout.activity_circle_gurad_list and exposes 18 of its
 * descendants as typed, non-null fields. They fall into three sets of avatar and nickname views
 * with First, Second and Third suffixes, one RecyclerView, and a separate group of avatar,
 * nickname, ranking and score views. Both inflate overloads end in bind, which finds each id below
 * the LinearLayout root in field order and constructs the binding only when none is missing. On
 * failure it throws, naming the first missing id.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_gurad_list.
 */
public final class ActivityCircleGuradListBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Separate from ivAvatarFirst, ivAvatarSecond and ivAvatarThird; each is bound from its own id.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFirst;

  @NonNull
  public final ImageView ivAvatarSecond;

  @NonNull
  public final ImageView ivAvatarThird;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found among the root's descendants, so it is never the same view as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSelf;

  /**
   * Declared as RelativeLayout, so the view with rl_buy_vip must be that class or a subclass for
   * the lookup to succeed.
   */
  @NonNull
  public final RelativeLayout rlBuyVip;

  /**
   * Bound from the plain id R.id.rv.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Bound from R.id.tv_ifirst; the field's casing differs from the id, and the same holds for
   * tvISecond and tvIThird.
   */
  @NonNull
  public final TextView tvIFirst;

  @NonNull
  public final TextView tvISecond;

  @NonNull
  public final TextView tvIThird;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNickFirst;

  @NonNull
  public final TextView tvNickSecond;

  @NonNull
  public final TextView tvNickThird;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvScore;

  private ActivityCircleGuradListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFirst,
      @NonNull ImageView ivAvatarSecond, @NonNull ImageView ivAvatarThird,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRoot, @NonNull LinearLayout llSelf,
      @NonNull RelativeLayout rlBuyVip, @NonNull RecyclerView rv, @NonNull TextView tvIFirst,
      @NonNull TextView tvISecond, @NonNull TextView tvIThird, @NonNull TextView tvNick,
      @NonNull TextView tvNickFirst, @NonNull TextView tvNickSecond, @NonNull TextView tvNickThird,
      @NonNull TextView tvRanking, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFirst = ivAvatarFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.llSelf = llSelf;
    this.rlBuyVip = rlBuyVip;
    this.rv = rv;
    this.tvIFirst = tvIFirst;
    this.tvISecond = tvISecond;
    this.tvIThird = tvIThird;
    this.tvNick = tvNick;
    this.tvNickFirst = tvNickFirst;
    this.tvNickSecond = tvNickSecond;
    this.tvNickThird = tvNickThird;
    this.tvRanking = tvRanking;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleGuradListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not converted into LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleGuradListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so matching LayoutParams get built; false keeps the inflater from
    // attaching the view, which the next step does on request.
    View root = inflater.inflate(R.layout.activity_circle_gurad_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout missing any required id fails at inflation
    // time.
    return bind(root);
  }

  /**
   * Resolves ids in field order and breaks at the first null, so with several missing only the
   * earliest is named.
   */
  @NonNull
  public static ActivityCircleGuradListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // If rootView is not a ViewGroup, this first lookup already returns null and the error names
      // iv_avatar.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_first;
      ImageView ivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = R.id.iv_avatar_second;
      ImageView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.id.iv_avatar_third;
      ImageView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_self;
      LinearLayout llSelf = ViewBindings.findChildViewById(rootView, id);
      if (llSelf == null) {
        break missingId;
      }

      id = R.id.rl_buy_vip;
      RelativeLayout rlBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyVip == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The lookup id is lowercase tv_ifirst, so renaming either the field or the id does not
      // change the other.
      id = R.id.tv_ifirst;
      TextView tvIFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvIFirst == null) {
        break missingId;
      }

      id = R.id.tv_isecond;
      TextView tvISecond = ViewBindings.findChildViewById(rootView, id);
      if (tvISecond == null) {
        break missingId;
      }

      id = R.id.tv_ithird;
      TextView tvIThird = ViewBindings.findChildViewById(rootView, id);
      if (tvIThird == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_nick_first;
      TextView tvNickFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNickFirst == null) {
        break missingId;
      }

      id = R.id.tv_nick_second;
      TextView tvNickSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNickSecond == null) {
        break missingId;
      }

      id = R.id.tv_nick_third;
      TextView tvNickThird = ViewBindings.findChildViewById(rootView, id);
      if (tvNickThird == null) {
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

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityCircleGuradListBinding((LinearLayout) rootView, ivAvatar, ivAvatarFirst,
          ivAvatarSecond, ivAvatarThird, ivBack, llRoot, llSelf, rlBuyVip, rv, tvIFirst, tvISecond,
          tvIThird, tvNick, tvNickFirst, tvNickSecond, tvNickThird, tvRanking, tvScore);
    }
    // id holds the failing lookup: if everything up to tv_nick_third is found and tv_ranking is
    // not, the message ends with a name of the form package:id/tv_ranking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
