/*
 * Binds a layout whose children have no IDs: inflate loads R.layout.card_search_empty_state_view
 * and bind only wraps its LinearLayout root.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorritor.discountclub.R;

public final class CardSearchEmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CardSearchEmptyStateViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSearchEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSearchEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root for bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_search_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchEmptyStateViewBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView here and casting null succeeds, so without this check a
    // binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new CardSearchEmptyStateViewBinding((LinearLayout) rootView);
  }
}
