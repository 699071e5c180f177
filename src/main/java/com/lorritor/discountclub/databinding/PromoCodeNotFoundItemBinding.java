/*
 * Wraps the promo_code_not_found_item layout, whose LinearLayout root is the only view referenced,
 * so the binding just hands back that root.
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

public final class PromoCodeNotFoundItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PromoCodeNotFoundItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeNotFoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeNotFoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters unless the flag asks addView to attach the root.
    View root = inflater.inflate(R.layout.promo_code_not_found_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeNotFoundItemBinding bind(@NonNull View rootView) {
    // No child views are looked up here, so this null test is the only check and any LinearLayout
    // root is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails with ClassCastException.
    return new PromoCodeNotFoundItemBinding((LinearLayout) rootView);
  }
}
