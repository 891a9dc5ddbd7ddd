/*
 * Binds the activity_circle_release_travel layout, whose twelve looked-up views are mostly text
 * inputs: seven EditTexts, a back image, ll_root, an image RecyclerView and two text views.
 * Inflating goes through bind, which resolves the ids alphabetically from et_car to tv_release. It
 * throws a NullPointerException naming the first one absent, so only a full set of views reaches
 * the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_release_travel.
 */
public final class ActivityCircleReleaseTravelBinding implements ViewBinding {
  /**
   * Comes from the view handed to bind, cast to LinearLayout, and is what getRoot returns; it is
   * never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven EditText fields share one type and sit next to each other in the constructor, so the
   * argument order in bind is what ties each field to its input. A swap compiles without
   * complaint.
   */
  @NonNull
  public final EditText etCar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etFee;

  @NonNull
  public final EditText etGuide;

  @NonNull
  public final EditText etLoc;

  @NonNull
  public final EditText etSpeciality;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvRelease;

  private ActivityCircleReleaseTravelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCar, @NonNull EditText etContent, @NonNull EditText etFee,
      @NonNull EditText etGuide, @NonNull EditText etLoc, @NonNull EditText etSpeciality,
      @NonNull EditText etTime, @NonNull ImageView ivBack, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvImg, @NonNull TextView tvDel, @NonNull TextView tvRelease) {
    this.rootView = rootView;
    this.etCar = etCar;
    this.etContent = etContent;
    this.etFee = etFee;
    this.etGuide = etGuide;
    this.etLoc = etLoc;
    this.etSpeciality = etSpeciality;
    this.etTime = etTime;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rvImg = rvImg;
    this.tvDel = tvDel;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleReleaseTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleReleaseTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root that bind requires; with true
    // the inflater would hand back the parent instead.
    View root = inflater.inflate(R.layout.activity_circle_release_travel, parent, false);
    // When attaching, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleReleaseTravelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Example: if et_fee is missing, checks stop after et_car and et_content and id is
    // R.id.et_fee. Views later in the order, such as tv_release, are not checked at all.
    missingId: {
      id = R.id.et_car;
      EditText etCar = ViewBindings.findChildViewById(rootView, id);
      if (etCar == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_fee;
      EditText etFee = ViewBindings.findChildViewById(rootView, id);
      if (etFee == null) {
        break missingId;
      }

      id = R.id.et_guide;
      EditText etGuide = ViewBindings.findChildViewById(rootView, id);
      if (etGuide == null) {
        break missingId;
      }

      id = R.id.et_loc;
      EditText etLoc = ViewBindings.findChildViewById(rootView, id);
      if (etLoc == null) {
        break missingId;
      }

      id = R.id.et_speciality;
      EditText etSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (etSpeciality == null) {
        break missingId;
      }

      id = R.id.et_time;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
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

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout root has another
      // type.
      return new ActivityCircleReleaseTravelBinding((LinearLayout) rootView, etCar, etContent,
          etFee, etGuide, etLoc, etSpeciality, etTime, ivBack, llRoot, rvImg, tvDel, tvRelease);
    }
    // Only a break reaches this line; getResourceName expands id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
