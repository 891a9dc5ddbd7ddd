/*
 * Gives typed access to the frag_informant_center_list views under a LinearLayout root: a list, a
 * refresh layout, and an included layout exposed as its own AllStatLayoutBinding. inflate builds
 * the tree and hands it to bind. bind resolves the children by id in order and throws naming the
 * first missing one, so a returned binding has every field set.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragInformantCenterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included in_no_data view, not the view itself, so that view's
   * root is reached through this binding.
   */
  @NonNull
  public final AllStatLayoutBinding inNoData;

  @NonNull
  public final RecyclerView rvInformantCenterList;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayoutAtten;

  private FragInformantCenterListBinding(@NonNull LinearLayout rootView,
      @NonNull AllStatLayoutBinding inNoData, @NonNull RecyclerView rvInformantCenterList,
      @NonNull SmartRefreshLayout smartrefreshlayoutAtten) {
    this.rootView = rootView;
    this.inNoData = inNoData;
    this.rvInformantCenterList = rvInformantCenterList;
    this.smartrefreshlayoutAtten = smartrefreshlayoutAtten;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInformantCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInformantCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the view is done by the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_informant_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInformantCenterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.in_no_data;
      View inNoData = ViewBindings.findChildViewById(rootView, id);
      if (inNoData == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found, before the list and refresh layout
      // are looked up, so its binding is built even if a later lookup then fails.
      AllStatLayoutBinding binding_inNoData = AllStatLayoutBinding.bind(inNoData);

      id = R.id.rvInformantCenterList;
      RecyclerView rvInformantCenterList = ViewBindings.findChildViewById(rootView, id);
      if (rvInformantCenterList == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout_atten;
      SmartRefreshLayout smartrefreshlayoutAtten = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayoutAtten == null) {
        break missingId;
      }

      return new FragInformantCenterListBinding((LinearLayout) rootView, binding_inNoData,
          rvInformantCenterList, smartrefreshlayoutAtten);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
