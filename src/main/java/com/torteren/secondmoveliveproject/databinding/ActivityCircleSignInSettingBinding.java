/*
 * Gives typed access to the 13 views of the activity_circle_sign_in_setting layout: three
 * EditTexts, a back image, four LinearLayouts and five text views. inflate creates the tree and
 * hands the root to bind. bind looks up each child by id in a fixed order and creates the object
 * only if every one is found, so all fields are non-null. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_sign_in_setting.
 */
public final class ActivityCircleSignInSettingBinding implements ViewBinding {
  /**
   * Set from the rootView passed to bind after the LinearLayout cast; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three et* fields need EditText views at their ids; bind throws ClassCastException if
   * another view class sits there.
   */
  @NonNull
  public final EditText etAll;

  @NonNull
  public final EditText etSingleMan;

  @NonNull
  public final EditText etSingleWoman;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvPrizePool;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private, so bind is the only way to create an instance; the constructor only stores the views
   * it receives.
   */
  private ActivityCircleSignInSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAll, @NonNull EditText etSingleMan, @NonNull EditText etSingleWoman,
      @NonNull ImageView ivBack, @NonNull LinearLayout llImg, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llVideo, @NonNull LinearLayout llVoice, @NonNull TextView tvImg,
      @NonNull TextView tvPrizePool, @NonNull TextView tvSave, @NonNull TextView tvVideo,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.etAll = etAll;
    this.etSingleMan = etSingleMan;
    this.etSingleWoman = etSingleWoman;
    this.ivBack = ivBack;
    this.llImg = llImg;
    this.llRoot = llRoot;
    this.llVideo = llVideo;
    this.llVoice = llVoice;
    this.tvImg = tvImg;
    this.tvPrizePool = tvPrizePool;
    this.tvSave = tvSave;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  /**
   * Returns the stored root; nothing is looked up again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equal to inflate(inflater, null, false): there is no parent for layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityCircleSignInSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null unless attachToParent is true, in which case addView on the null parent
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityCircleSignInSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_circle_sign_in_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 13 ids in order and stops at the first absent view, discarding any found before it. For
   * example, if et_all is present but et_single_man is absent, id stays R.id.et_single_man and the
   * exception names it with a resource name such as <package>:id/et_single_man.
   */
  @NonNull
  public static ActivityCircleSignInSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Each failed check breaks out of the labeled block to the error code after it; only a full
    // set of views reaches the return.
    missingId: {
      id = R.id.et_all;
      EditText etAll = ViewBindings.findChildViewById(rootView, id);
      if (etAll == null) {
        break missingId;
      }

      id = R.id.et_single_man;
      EditText etSingleMan = ViewBindings.findChildViewById(rootView, id);
      if (etSingleMan == null) {
        break missingId;
      }

      id = R.id.et_single_woman;
      EditText etSingleWoman = ViewBindings.findChildViewById(rootView, id);
      if (etSingleWoman == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_prize_pool;
      TextView tvPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizePool == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityCircleSignInSettingBinding((LinearLayout) rootView, etAll, etSingleMan,
          etSingleWoman, ivBack, llImg, llRoot, llVideo, llVoice, tvImg, tvPrizePool, tvSave,
          tvVideo, tvVoice);
    }
    // Reached only by a break; id holds the lookup that failed, and getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
