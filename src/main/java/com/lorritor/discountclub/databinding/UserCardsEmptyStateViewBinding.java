/*
 * Wraps the user_cards_empty_state_view layout: a ConstraintLayout root with two
 * ShapeableImageView children, arrowView and cardView. Both inflate overloads end in bind, which
 * looks up arrow_view, then card_view. It builds the binding only when both exist; otherwise it
 * throws, naming the first one missing.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorritor.discountclub.R;

public final class UserCardsEmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView arrowView;

  @NonNull
  public final ShapeableImageView cardView;

  private UserCardsEmptyStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView arrowView, @NonNull ShapeableImageView cardView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardsEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the root receives
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardsEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_cards_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardsEmptyStateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_view;
      // Found directly as a ShapeableImageView with no inner bind, so only its presence under the
      // root is checked.
      ShapeableImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.card_view;
      ShapeableImageView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      return new UserCardsEmptyStateViewBinding((ConstraintLayout) rootView, arrowView, cardView);
    }
    // Example: if arrow_view is present but card_view is absent, id stays at R.id.card_view, and
    // the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
