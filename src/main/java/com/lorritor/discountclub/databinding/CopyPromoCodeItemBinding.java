/*
 * Wraps the copy_promo_code_item layout, a MaterialCardView root holding the code_text view. bind
 * finds that one child and throws with its resource name if it is absent; the inflate methods only
 * build the tree and delegate to bind.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.lorritor.discountclub.R;

public final class CopyPromoCodeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView codeText;

  private CopyPromoCodeItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView codeText) {
    this.rootView = rootView;
    this.codeText = codeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyPromoCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because the view is added with addView after
   * inflation.
   */
  @NonNull
  public static CopyPromoCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.copy_promo_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyPromoCodeItemBinding bind(@NonNull View rootView) {
    // Still holds code_text's id when the block is left, since it is the only view checked.
    int id;
    missingId: {
      id = R.id.code_text;
      MaterialTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // The root cast expects a MaterialCardView; another root type throws ClassCastException.
      return new CopyPromoCodeItemBinding((MaterialCardView) rootView, codeText);
    }
    // Reached only when code_text is missing from under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
