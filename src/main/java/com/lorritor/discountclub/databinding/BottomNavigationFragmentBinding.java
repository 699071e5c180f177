/*
 * Binds the bottom navigation screen: inflate loads R.layout.bottom_navigation_fragment and bind
 * finds, under its LinearLayout root, a FragmentContainerView and a BottomNavigationView. Both are
 * required; the first one not found, container first, makes bind throw a NullPointerException with
 * its resource name. Callers receive a binding only when both views exist, and getRoot returns the
 * root that was passed to bind.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorritor.discountclub.R;

public final class BottomNavigationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView bottomNavigationFragmentContainerView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  private BottomNavigationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView bottomNavigationFragmentContainerView,
      @NonNull BottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationFragmentContainerView = bottomNavigationFragmentContainerView;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself, which bind needs; the parent, if any,
    // only lends LayoutParams until addView below attaches it. A true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.bottom_navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the container view if it is absent,
    // otherwise the navigation view.
    missingId: {
      id = R.id.bottom_navigation_fragment_container_view;
      FragmentContainerView bottomNavigationFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The LinearLayout cast comes last and throws ClassCastException if the root is another
      // type.
      return new BottomNavigationFragmentBinding((LinearLayout) rootView,
          bottomNavigationFragmentContainerView, bottomNavigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
