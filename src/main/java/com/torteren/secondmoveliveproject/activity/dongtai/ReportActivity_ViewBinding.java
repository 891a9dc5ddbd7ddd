/*
 * Connects ReportActivity's annotated fields and click handlers to views found by id under a root
 * view, and releases them again on unbind. Each required view is looked up and cast to the field's
 * type; the submit, informant-center and back views get debounced click listeners that call
 * tv_queding, skipInformantCenter and rl_back. Those three views are kept so that unbind can
 * remove their listeners after clearing the target's fields.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * Holds the target and the three clickable views until unbind. target is null after unbinding.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewSubmitBtn;

  private View viewInformantCenterBtn;

  private View viewBack;

  /**
   * Uses the activity window's decor view as the root, so the ids are searched across the whole
   * window.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing, using the description text in the error message, so the
    // layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvSubmitBtn' and method 'tv_queding'");
    target.tvSubmitBtn = Utils.castView(view, R.id.tv_queding, "field 'tvSubmitBtn'", TextView.class);
    viewSubmitBtn = view;
    // Debounced so that a quick double tap does not run the submit upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_queding();
      }
    });
    target.tvImageNumber = Utils.findRequiredViewAsType(source, R.id.tv_image_number, "field 'tvImageNumber'", TextView.class);
    target.recy_reportView = Utils.findRequiredViewAsType(source, R.id.recy_reportView, "field 'recy_reportView'", RecyclerView.class);
    target.recy_imageView = Utils.findRequiredViewAsType(source, R.id.recy_imageView, "field 'recy_imageView'", RecyclerView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_informant_center_btn, "field 'tvInformantCenterBtn' and method 'skipInformantCenter'");
    target.tvInformantCenterBtn = Utils.castView(view, R.id.tv_informant_center_btn, "field 'tvInformantCenterBtn'", TextView.class);
    viewInformantCenterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipInformantCenter();
      }
    });
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    // Bound only for its click, so the target gets no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmitBtn = null;
    target.tvImageNumber = null;
    target.recy_reportView = null;
    target.recy_imageView = null;
    target.edit_commit = null;
    target.tv_textNum = null;
    target.tv_title = null;
    target.tvInformantCenterBtn = null;
    target.etContactInformation = null;

    // Removes the listeners so the views no longer keep references to the finished activity.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewInformantCenterBtn.setOnClickListener(null);
    viewInformantCenterBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
