/*
 * Exposes the views of the user_card_creation_fragment layout as typed fields: its LinearLayout
 * root, a nested light app bar binding, and the list and suggestList RecyclerViews. Both inflate
 * overloads funnel into bind. bind checks each required child in a fixed order and either returns
 * a complete binding or throws, naming the first missing id.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorritor.discountclub.R;

public final class UserCardCreationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLightViewBinding appBarView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView suggestList;

  private UserCardCreationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLightViewBinding appBarView, @NonNull RecyclerView list,
      @NonNull RecyclerView suggestList) {
    this.rootView = rootView;
    this.appBarView = appBarView;
    this.list = list;
    this.suggestList = suggestList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardCreationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardCreationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout params for the root.
    // Attaching, when asked for, is a separate addView, so both paths hand bind the layout's own
    // root.
    View root = inflater.inflate(R.layout.user_card_creation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardCreationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_view;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The found child is wrapped in its own binding right away, so any failure inside that
      // nested bind surfaces before list is ever checked.
      AppBarLightViewBinding binding_appBarView = AppBarLightViewBinding.bind(appBarView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.suggest_list;
      RecyclerView suggestList = ViewBindings.findChildViewById(rootView, id);
      if (suggestList == null) {
        break missingId;
      }

      return new UserCardCreationFragmentBinding((LinearLayout) rootView, binding_appBarView, list,
          suggestList);
    }
    // If both list and suggest_list are absent, id stops at R.id.list, so the message names only
    // that first one. getResourceName expands the id to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
