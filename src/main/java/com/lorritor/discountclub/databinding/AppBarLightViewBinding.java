/*
 * Binds the light app bar layout in the same way as its dark counterpart: inflate loads
 * R.layout.app_bar_light_view and passes the root to bind, which casts it and finds the collapsing
 * toolbar, collapsing view and toolbar beneath it. rootView and appBar are one object, since the
 * root is the app bar. Any absent child makes bind throw a NullPointerException carrying that
 * child's resource name instead of returning a partial binding.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorritor.discountclub.R;

public final class AppBarLightViewBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout collapsingView;

  @NonNull
  public final MaterialToolbar toolbar;

  private AppBarLightViewBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout collapsingView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.collapsingView = collapsingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent-derived LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root, which bind requires;
    // the manual addView then performs the attach. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.app_bar_light_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLightViewBinding bind(@NonNull View rootView) {
    // No lookup is done for the app bar because the root is it; any other root type throws
    // ClassCastException.
    AppBarLayout appBar = (AppBarLayout) rootView;

    int id;
    // Each failed lookup jumps past the constructor with id still holding the ID just tried, so
    // the error names exactly that view.
    missingId: {
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_view;
      LinearLayout collapsingView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarLightViewBinding((AppBarLayout) rootView, appBar, collapsingToolbarLayout,
          collapsingView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
