/*
 * Holds typed references to the views of the activity_edu_auth layout and is built either by
 * inflate or by bind on an existing tree. bind resolves six ids in order and throws on the first
 * one that is missing. For the included in_title block, it finds the included root and wraps it in
 * TitleLayoutBinding, so callers reach that block's views through the nested binding. The root is
 * cast to LinearLayout and returned by getRoot.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_edu_auth.
 */
public final class ActivityEduAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEducation;

  @NonNull
  public final EditText etGraduatedSchool;

  /**
   * Nested binding for the included title block rather than a raw View; bind creates it before the
   * remaining lookups run.
   */
  @NonNull
  public final TitleLayoutBinding inTitle;

  @NonNull
  public final ImageView ivCertificate1;

  @NonNull
  public final ImageView ivCertificate2;

  @NonNull
  public final LinearLayout llSqjr;

  private ActivityEduAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText etEducation,
      @NonNull EditText etGraduatedSchool, @NonNull TitleLayoutBinding inTitle,
      @NonNull ImageView ivCertificate1, @NonNull ImageView ivCertificate2,
      @NonNull LinearLayout llSqjr) {
    this.rootView = rootView;
    this.etEducation = etEducation;
    this.etGraduatedSchool = etGraduatedSchool;
    this.inTitle = inTitle;
    this.ivCertificate1 = ivCertificate1;
    this.ivCertificate2 = ivCertificate2;
    this.llSqjr = llSqjr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater returning the layout root, which bind requires; attaching is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edu_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduAuthBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_education;
      EditText etEducation = ViewBindings.findChildViewById(rootView, id);
      if (etEducation == null) {
        break missingId;
      }

      id = R.id.et_graduated_school;
      EditText etGraduatedSchool = ViewBindings.findChildViewById(rootView, id);
      if (etGraduatedSchool == null) {
        break missingId;
      }

      id = R.id.in_title;
      // The include is looked up as a plain View because only its presence is checked here; an
      // absent include breaks out like any other view.
      View inTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTitle == null) {
        break missingId;
      }
      // Wrapping happens right after the check, so if TitleLayoutBinding.bind throws, later ids
      // such as iv_certificate1 are never looked up.
      TitleLayoutBinding binding_inTitle = TitleLayoutBinding.bind(inTitle);

      id = R.id.iv_certificate1;
      ImageView ivCertificate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate1 == null) {
        break missingId;
      }

      id = R.id.iv_certificate2;
      ImageView ivCertificate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate2 == null) {
        break missingId;
      }

      id = R.id.ll_sqjr;
      LinearLayout llSqjr = ViewBindings.findChildViewById(rootView, id);
      if (llSqjr == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityEduAuthBinding((LinearLayout) rootView, etEducation, etGraduatedSchool,
          binding_inTitle, ivCertificate1, ivCertificate2, llSqjr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
