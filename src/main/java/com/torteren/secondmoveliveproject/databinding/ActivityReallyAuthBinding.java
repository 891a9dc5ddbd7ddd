/*
 * Holds typed references to the two EditTexts, the LinearLayout and the included title section of
 * the activity_really_auth layout, the last wrapped in a TitleLayoutBinding. The inflate overloads
 * create the tree and pass it to bind, which resolves the four ids in order and only constructs
 * the holder once all are present.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_really_auth.
 */
public final class ActivityReallyAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TitleLayoutBinding inTitle;

  @NonNull
  public final LinearLayout llVerify;

  private ActivityReallyAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNumber, @NonNull TitleLayoutBinding inTitle,
      @NonNull LinearLayout llVerify) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.inTitle = inTitle;
    this.llVerify = llVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReallyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReallyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout's root; addView below attaches it only on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_really_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReallyAuthBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.in_title;
      View inTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTitle == null) {
        break missingId;
      }
      // The inTitle field receives this nested binding, not the raw in_title view.
      TitleLayoutBinding binding_inTitle = TitleLayoutBinding.bind(inTitle);

      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after every lookup has passed.
      return new ActivityReallyAuthBinding((LinearLayout) rootView, etName, etNumber,
          binding_inTitle, llVerify);
    }
    // For example, if et_name and et_number are found but in_title is not, id holds R.id.in_title
    // and ll_verify is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
