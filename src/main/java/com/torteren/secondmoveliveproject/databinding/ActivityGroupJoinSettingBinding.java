/*
 * Binds the activity_group_join_setting layout, exposing its nineteen required child views as
 * final fields next to the LinearLayout root: four EditTexts, two ImageViews, eight LinearLayouts,
 * a RecyclerView and four TextViews. inflate inflates the layout detached, optionally adds it to a
 * parent, and calls bind. bind resolves the ids in a fixed order and either passes every view to
 * the private constructor or throws a NullPointerException naming the first missing id. The
 * binding only holds references; reading the EditTexts or filling rvStatistics is left to the code
 * that uses it.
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
 * Binding for activity_group_join_setting.
 */
public final class ActivityGroupJoinSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four EditTexts are exposed directly, and this class never reads or sets their text.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etFemaleTotal;

  @NonNull
  public final EditText etMaleTotal;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCheckJoin;

  @NonNull
  public final LinearLayout llFemalePay;

  @NonNull
  public final LinearLayout llJoinModel;

  @NonNull
  public final LinearLayout llMalePay;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llMember;

  /**
   * A child found by id beneath the root, separate from the private rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final RecyclerView rvStatistics;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvGroupId;

  @NonNull
  public final TextView tvJoinModel;

  @NonNull
  public final TextView tvRelease;

  /**
   * Receives all nineteen children in the order bind passes them. Because many share a type,
   * reordering in either place would swap views without any compile error.
   */
  private ActivityGroupJoinSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etFemaleTotal, @NonNull EditText etMaleTotal,
      @NonNull EditText etTitle, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCheckJoin, @NonNull LinearLayout llFemalePay,
      @NonNull LinearLayout llJoinModel, @NonNull LinearLayout llMalePay,
      @NonNull LinearLayout llManage, @NonNull LinearLayout llMember, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llStatistics, @NonNull RecyclerView rvStatistics,
      @NonNull TextView tvApply, @NonNull TextView tvGroupId, @NonNull TextView tvJoinModel,
      @NonNull TextView tvRelease) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etFemaleTotal = etFemaleTotal;
    this.etMaleTotal = etMaleTotal;
    this.etTitle = etTitle;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llCheckJoin = llCheckJoin;
    this.llFemalePay = llFemalePay;
    this.llJoinModel = llJoinModel;
    this.llMalePay = llMalePay;
    this.llManage = llManage;
    this.llMember = llMember;
    this.llRoot = llRoot;
    this.llStatistics = llStatistics;
    this.rvStatistics = rvStatistics;
    this.tvApply = tvApply;
    this.tvGroupId = tvGroupId;
    this.tvJoinModel = tvJoinModel;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned with the narrower LinearLayout type, which overriding ViewBinding.getRoot allows.
    return rootView;
  }

  @NonNull
  public static ActivityGroupJoinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupJoinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is the layout root that bind casts; parent, when
    // given, supplies layout params only.
    View root = inflater.inflate(R.layout.activity_group_join_setting, parent, false);
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupJoinSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // et_content is checked first; if the layout lacks it, the exception names et_content and
      // none of the other ids are tried.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_female_total;
      EditText etFemaleTotal = ViewBindings.findChildViewById(rootView, id);
      if (etFemaleTotal == null) {
        break missingId;
      }

      id = R.id.et_male_total;
      EditText etMaleTotal = ViewBindings.findChildViewById(rootView, id);
      if (etMaleTotal == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_check_join;
      LinearLayout llCheckJoin = ViewBindings.findChildViewById(rootView, id);
      if (llCheckJoin == null) {
        break missingId;
      }

      id = R.id.ll_female_pay;
      LinearLayout llFemalePay = ViewBindings.findChildViewById(rootView, id);
      if (llFemalePay == null) {
        break missingId;
      }

      // ll_join_model and tv_join_model are looked up separately, and both must exist.
      id = R.id.ll_join_model;
      LinearLayout llJoinModel = ViewBindings.findChildViewById(rootView, id);
      if (llJoinModel == null) {
        break missingId;
      }

      id = R.id.ll_male_pay;
      LinearLayout llMalePay = ViewBindings.findChildViewById(rootView, id);
      if (llMalePay == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      LinearLayout llManage = ViewBindings.findChildViewById(rootView, id);
      if (llManage == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      // ll_statistics and rv_statistics are distinct ids, each required; the binding fails if
      // either is missing.
      id = R.id.rv_statistics;
      RecyclerView rvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_group_id;
      TextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      id = R.id.tv_join_model;
      TextView tvJoinModel = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinModel == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      // Every lookup has passed by now; the root cast needs the layout's top element to be a
      // LinearLayout.
      return new ActivityGroupJoinSettingBinding((LinearLayout) rootView, etContent, etFemaleTotal,
          etMaleTotal, etTitle, ivAvatar, ivBack, llCheckJoin, llFemalePay, llJoinModel, llMalePay,
          llManage, llMember, llRoot, llStatistics, rvStatistics, tvApply, tvGroupId, tvJoinModel,
          tvRelease);
    }
    // Reached only through a break. For example, with tv_group_id absent but all earlier ids
    // found, the message names tv_group_id as a package:id/tv_group_id resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
