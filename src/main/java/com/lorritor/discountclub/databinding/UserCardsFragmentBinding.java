/*
 * Assembles the user_cards_fragment layout, a CoordinatorLayout root made of three nested
 * bindings: the search view, the search result view and the cards view. bind finds each child by
 * id in that order and binds it with its own class before looking up the next, so the whole tree
 * below is resolved in one pass. A child missing at this level throws naming its id; one missing
 * deeper down throws from the nested bind instead.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorritor.discountclub.R;

public final class UserCardsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SearchViewBinding searchView;

  /**
   * Typed as UserCardSearchViewBinding, so building it also requires search_empty_state_view and
   * search_result_list, and, one level further down, other_card_view.
   */
  @NonNull
  public final UserCardSearchViewBinding userCardSearchResultView;

  @NonNull
  public final UserCardsViewBinding userCardsView;

  private UserCardsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SearchViewBinding searchView,
      @NonNull UserCardSearchViewBinding userCardSearchResultView,
      @NonNull UserCardsViewBinding userCardsView) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.userCardSearchResultView = userCardSearchResultView;
    this.userCardsView = userCardsView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root itself, which the CoordinatorLayout
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.user_cards_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      SearchViewBinding binding_searchView = SearchViewBinding.bind(searchView);

      id = R.id.user_card_search_result_view;
      View userCardSearchResultView = ViewBindings.findChildViewById(rootView, id);
      if (userCardSearchResultView == null) {
        break missingId;
      }
      UserCardSearchViewBinding binding_userCardSearchResultView = UserCardSearchViewBinding.bind(userCardSearchResultView);

      id = R.id.user_cards_view;
      View userCardsView = ViewBindings.findChildViewById(rootView, id);
      if (userCardsView == null) {
        break missingId;
      }
      UserCardsViewBinding binding_userCardsView = UserCardsViewBinding.bind(userCardsView);

      // Reached only after all three lookups and nested binds succeed, so none of the fields can
      // be null.
      return new UserCardsFragmentBinding((CoordinatorLayout) rootView, binding_searchView,
          binding_userCardSearchResultView, binding_userCardsView);
    }
    // For example, search_view present but user_card_search_result_view absent leaves id at
    // R.id.user_card_search_result_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
