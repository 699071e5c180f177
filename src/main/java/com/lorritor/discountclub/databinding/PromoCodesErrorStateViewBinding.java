/*
 * Binds promo_codes_error_state_view: a LinearLayout root holding an error text and a refresh
 * control. bind fetches error_text and then refresh_button, and throws naming the first one
 * missing. PromoCodesFragmentBinding calls this bind on its included error state view.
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

import com.google.android.material.textview.MaterialTextView;
import com.lorritor.discountclub.R;

public final class PromoCodesErrorStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView errorText;

  /**
   * Typed as LinearLayout, not a button, so the view found under refresh_button must be a
   * LinearLayout or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout refreshButton;

  private PromoCodesErrorStateViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView errorText, @NonNull LinearLayout refreshButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodesErrorStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodesErrorStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root; it is added to parent afterwards
    // only when asked.
    View root = inflater.inflate(R.layout.promo_codes_error_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodesErrorStateViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // If both views are absent, error_text is reported, because it is checked first.
    missingId: {
      id = R.id.error_text;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      LinearLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new PromoCodesErrorStateViewBinding((LinearLayout) rootView, errorText, refreshButton);
    }
    // The message carries the full resource name of the failed id, such as one ending in
    // id/refresh_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
