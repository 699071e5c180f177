/*
 * Gives typed access to the add_card_button and add_other_card_view children of the
 * other_card_view layout, whose root is a FrameLayout. The inflate methods build the tree and call
 * bind. bind finds both children in that order and throws with the missing one's resource name
 * before any instance is built.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorritor.discountclub.R;

public final class OtherCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton addCardButton;

  @NonNull
  public final MaterialCardView addOtherCardView;

  private OtherCardViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton addCardButton,
      @NonNull MaterialCardView addOtherCardView) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.addOtherCardView = addOtherCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCardViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.add_card_button;
      MaterialButton addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      // Reached only if add_card_button exists; with both views missing, the message names
      // add_card_button alone.
      id = R.id.add_other_card_view;
      MaterialCardView addOtherCardView = ViewBindings.findChildViewById(rootView, id);
      if (addOtherCardView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even after both lookups
      // succeed.
      return new OtherCardViewBinding((FrameLayout) rootView, addCardButton, addOtherCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
