/*
 * Wraps search_toolbar_custom_view and exposes only its FrameLayout root, since no child views are
 * bound.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorritor.discountclub.R;

public final class SearchToolbarCustomViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SearchToolbarCustomViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root rather than the parent, even when it is attached
    // afterwards.
    View root = inflater.inflate(R.layout.search_toolbar_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarCustomViewBinding bind(@NonNull View rootView) {
    // The only check made; with no child lookups, any FrameLayout root succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast.
    return new SearchToolbarCustomViewBinding((FrameLayout) rootView);
  }
}
