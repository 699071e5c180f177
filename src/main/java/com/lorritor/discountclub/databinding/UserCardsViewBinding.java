/*
 * Covers the user_cards_view layout: a ConstraintLayout root holding the add-card
 * FloatingActionButton, a nested empty-state binding and the list RecyclerView. bind checks
 * add_card_floating_button, empty_state_view and list in that order. It binds the empty state
 * through UserCardsEmptyStateViewBinding, which in turn requires arrow_view and card_view. The
 * first missing id stops the lookup and is named in the thrown exception.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorritor.discountclub.R;

public final class UserCardsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addCardFloatingButton;

  /**
   * A nested binding: its arrowView and cardView are reached through this field, not directly on
   * this class.
   */
  @NonNull
  public final UserCardsEmptyStateViewBinding emptyStateView;

  @NonNull
  public final RecyclerView list;

  private UserCardsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addCardFloatingButton,
      @NonNull UserCardsEmptyStateViewBinding emptyStateView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.addCardFloatingButton = addCardFloatingButton;
    this.emptyStateView = emptyStateView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that bind receives the ConstraintLayout root; parent.addView does
    // the attaching when requested.
    View root = inflater.inflate(R.layout.user_cards_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_card_floating_button;
      FloatingActionButton addCardFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardFloatingButton == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // A missing arrow_view or card_view throws from this nested bind, so in that case list is
      // never looked up.
      UserCardsEmptyStateViewBinding binding_emptyStateView = UserCardsEmptyStateViewBinding.bind(emptyStateView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new UserCardsViewBinding((ConstraintLayout) rootView, addCardFloatingButton,
          binding_emptyStateView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing layout child as the same exception
    // type as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
