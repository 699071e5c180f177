/*
 * Gives typed access to the two buttons and the card view of the
 * confirmation_of_user_card_deletion_fragment layout. Inflation produces the root, and bind
 * resolves cancel_button, container_view and delete_button in that order before the private
 * constructor stores them. Any missing view aborts bind with an exception that names it, so a
 * returned instance never holds a null field.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorritor.discountclub.R;

public final class ConfirmationOfUserCardDeletionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialCardView containerView;

  @NonNull
  public final MaterialButton deleteButton;

  private ConfirmationOfUserCardDeletionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialCardView containerView,
      @NonNull MaterialButton deleteButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.containerView = containerView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationOfUserCardDeletionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added with addView,
   * which needs parent to be non-null.
   */
  @NonNull
  public static ConfirmationOfUserCardDeletionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_of_user_card_deletion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationOfUserCardDeletionFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container_view;
      MaterialCardView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // This is the same view type as cancel_button with a distinct id, so swapping the two ids in
      // the layout would swap the buttons without any error.
      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast expects a ConstraintLayout.
      return new ConfirmationOfUserCardDeletionFragmentBinding((ConstraintLayout) rootView,
          cancelButton, containerView, deleteButton);
    }
    // id is the last value assigned before the break, so the message names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
