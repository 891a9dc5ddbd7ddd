/*
 * Holds typed references to thirteen child views of the activity_one_key_hi_edit layout. Among
 * them are three sets of LinearLayout, ImageView and TextView named for image, text and voice,
 * plus a back image, ll_root, tv_edit and a ViewPager2. The inflate overloads create the tree and
 * pass its root to bind. bind resolves each child in a fixed order and builds the instance through
 * the private constructor once all are present. A missing child makes bind throw with the name of
 * the first absent id, so a returned binding never has a null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_one_key_hi_edit.
 */
public final class ActivityOneKeyHiEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The menu views are grouped by suffix into image, text and voice triples; each triple is a
   * LinearLayout, an ImageView and a TextView, each bound separately.
   */
  @NonNull
  public final ImageView ivMenuImage;

  @NonNull
  public final ImageView ivMenuText;

  @NonNull
  public final ImageView ivMenuVoice;

  @NonNull
  public final LinearLayout llMenuImage;

  @NonNull
  public final LinearLayout llMenuText;

  @NonNull
  public final LinearLayout llMenuVoice;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMenuImage;

  @NonNull
  public final TextView tvMenuText;

  @NonNull
  public final TextView tvMenuVoice;

  /**
   * This class sets no adapter on the ViewPager2, so pages appear only after calling code supplies
   * one.
   */
  @NonNull
  public final ViewPager2 vp2;

  private ActivityOneKeyHiEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenuImage, @NonNull ImageView ivMenuText, @NonNull ImageView ivMenuVoice,
      @NonNull LinearLayout llMenuImage, @NonNull LinearLayout llMenuText,
      @NonNull LinearLayout llMenuVoice, @NonNull LinearLayout llRoot, @NonNull TextView tvEdit,
      @NonNull TextView tvMenuImage, @NonNull TextView tvMenuText, @NonNull TextView tvMenuVoice,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMenuImage = ivMenuImage;
    this.ivMenuText = ivMenuText;
    this.ivMenuVoice = ivMenuVoice;
    this.llMenuImage = llMenuImage;
    this.llMenuText = llMenuText;
    this.llMenuVoice = llMenuVoice;
    this.llRoot = llRoot;
    this.tvEdit = tvEdit;
    this.tvMenuImage = tvMenuImage;
    this.tvMenuText = tvMenuText;
    this.tvMenuVoice = tvMenuVoice;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyHiEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is created detached and without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyHiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root; with true, inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_one_key_hi_edit, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyHiEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // The lookup order is back image, menu images, menu layouts, ll_root, tv_edit, menu texts,
      // then vp2; a failure reports only the first missing id in that order.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu_image;
      ImageView ivMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.iv_menu_text;
      ImageView ivMenuText = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuText == null) {
        break missingId;
      }

      id = R.id.iv_menu_voice;
      ImageView ivMenuVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuVoice == null) {
        break missingId;
      }

      id = R.id.ll_menu_image;
      LinearLayout llMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (llMenuImage == null) {
        break missingId;
      }

      id = R.id.ll_menu_text;
      LinearLayout llMenuText = ViewBindings.findChildViewById(rootView, id);
      if (llMenuText == null) {
        break missingId;
      }

      id = R.id.ll_menu_voice;
      LinearLayout llMenuVoice = ViewBindings.findChildViewById(rootView, id);
      if (llMenuVoice == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_menu_image;
      TextView tvMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuImage == null) {
        break missingId;
      }

      id = R.id.tv_menu_text;
      TextView tvMenuText = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuText == null) {
        break missingId;
      }

      id = R.id.tv_menu_voice;
      TextView tvMenuVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuVoice == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The argument order must track the constructor's parameters. Adjacent ImageViews,
      // LinearLayouts and TextViews share types, so a swap would compile and bind the wrong view.
      return new ActivityOneKeyHiEditBinding((LinearLayout) rootView, ivBack, ivMenuImage,
          ivMenuText, ivMenuVoice, llMenuImage, llMenuText, llMenuVoice, llRoot, tvEdit,
          tvMenuImage, tvMenuText, tvMenuVoice, vp2);
    }
    // Example: if every menu view exists but vp2 does not, all twelve earlier lookups succeed, id
    // is left at R.id.vp2, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
