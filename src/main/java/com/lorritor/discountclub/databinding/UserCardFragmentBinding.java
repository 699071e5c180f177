/*
 * Maps the user_card_fragment layout to typed fields: a ConstraintLayout root, nested bindings for
 * the dark app bar and the card's back side, delete and edit buttons, and an optional guideline.
 * inflate produces the root and passes it to bind. bind requires the first four children in order
 * and throws on the first absent one, while the guideline may come back null. Callers must
 * null-check guideline before use, unlike every other field here.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorritor.discountclub.R;

public final class UserCardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarDarkViewBinding appBarView;

  @NonNull
  public final BackSideOfUserCardViewBinding backSideOfUserCardView;

  @NonNull
  public final MaterialButton deleteCardButton;

  @NonNull
  public final MaterialButton editCardButton;

  /**
   * Nullable because bind stores whatever the lookup returns without breaking out, so a root
   * lacking this view still binds.
   */
  @Nullable
  public final Guideline guideline;

  private UserCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarDarkViewBinding appBarView,
      @NonNull BackSideOfUserCardViewBinding backSideOfUserCardView,
      @NonNull MaterialButton deleteCardButton, @NonNull MaterialButton editCardButton,
      @Nullable Guideline guideline) {
    this.rootView = rootView;
    this.appBarView = appBarView;
    this.backSideOfUserCardView = backSideOfUserCardView;
    this.deleteCardButton = deleteCardButton;
    this.editCardButton = editCardButton;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.user_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_view;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      AppBarDarkViewBinding binding_appBarView = AppBarDarkViewBinding.bind(appBarView);

      id = R.id.back_side_of_user_card_view;
      View backSideOfUserCardView = ViewBindings.findChildViewById(rootView, id);
      if (backSideOfUserCardView == null) {
        break missingId;
      }
      // The back side is bound immediately, so an exception from inside that nested bind
      // propagates before either button is checked.
      BackSideOfUserCardViewBinding binding_backSideOfUserCardView = BackSideOfUserCardViewBinding.bind(backSideOfUserCardView);

      id = R.id.delete_card_button;
      MaterialButton deleteCardButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButton == null) {
        break missingId;
      }

      id = R.id.edit_card_button;
      MaterialButton editCardButton = ViewBindings.findChildViewById(rootView, id);
      if (editCardButton == null) {
        break missingId;
      }

      // The guideline is optional and may be absent.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // The cast holds only when the root is a ConstraintLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new UserCardFragmentBinding((ConstraintLayout) rootView, binding_appBarView,
          binding_backSideOfUserCardView, deleteCardButton, editCardButton, guideline);
    }
    // The guideline lookup never sets id, so id still names the last required view tried. For
    // example, it holds R.id.edit_card_button when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
