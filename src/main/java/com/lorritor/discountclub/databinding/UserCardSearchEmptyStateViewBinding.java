/*
 * Binds the user_card_search_empty_state_view layout, whose LinearLayout root holds a single
 * required child, which is wrapped as OtherCardViewBinding. bind is the one path to an instance:
 * it finds other_card_view under the given root and wraps it, or else throws with that id's
 * resource name.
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

import com.lorritor.discountclub.R;

public final class UserCardSearchEmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OtherCardViewBinding otherCardView;

  private UserCardSearchEmptyStateViewBinding(@NonNull LinearLayout rootView,
      @NonNull OtherCardViewBinding otherCardView) {
    this.rootView = rootView;
    this.otherCardView = otherCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardSearchEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardSearchEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call fixes attach at false, so it returns the inflated root rather than the
    // parent. The flag only decides the later addView, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.user_card_search_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardSearchEmptyStateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.other_card_view;
      View otherCardView = ViewBindings.findChildViewById(rootView, id);
      if (otherCardView == null) {
        break missingId;
      }
      OtherCardViewBinding binding_otherCardView = OtherCardViewBinding.bind(otherCardView);

      // With just one required child, the failure path below can only ever report other_card_view.
      return new UserCardSearchEmptyStateViewBinding((LinearLayout) rootView, binding_otherCardView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
