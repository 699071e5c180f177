/*
 * Holds the user_card_search_view layout: a ConstraintLayout root with a nested empty-state
 * binding and the searchResultList RecyclerView. bind resolves search_empty_state_view first and
 * binds it through UserCardSearchEmptyStateViewBinding, then finds the result list. A failure
 * reports whichever required id is reached first.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorritor.discountclub.R;

public final class UserCardSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserCardSearchEmptyStateViewBinding searchEmptyStateView;

  @NonNull
  public final RecyclerView searchResultList;

  private UserCardSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserCardSearchEmptyStateViewBinding searchEmptyStateView,
      @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    // Stores the nested binding rather than a plain view; its LinearLayout root is reached through
    // its getRoot().
    this.searchEmptyStateView = searchEmptyStateView;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the result is this layout's root, which bind expects; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.user_card_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_empty_state_view;
      View searchEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyStateView == null) {
        break missingId;
      }
      // Binding the empty state also requires its own other_card_view, so a view missing two
      // levels down fails here.
      UserCardSearchEmptyStateViewBinding binding_searchEmptyStateView = UserCardSearchEmptyStateViewBinding.bind(searchEmptyStateView);

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      return new UserCardSearchViewBinding((ConstraintLayout) rootView,
          binding_searchEmptyStateView, searchResultList);
    }
    // When the nested empty-state bind fails, its own exception escapes first. So this message
    // only names ids checked at this level, such as R.id.search_result_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
