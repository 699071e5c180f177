/*
 * Binds the promo_code_item card layout to fields for its bonus text, expiration date text, logo
 * image and name text. inflate builds the layout and passes the root to bind. bind looks the four
 * views up in a fixed order and throws on the first one that is absent; otherwise it returns a
 * binding whose fields never change.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.lorritor.discountclub.R;

public final class PromoCodeItemBinding implements ViewBinding {
  /**
   * The card root is kept private and returned by getRoot as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView bonusText;

  @NonNull
  public final MaterialTextView expirationDateText;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final MaterialTextView nameText;

  private PromoCodeItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView bonusText, @NonNull MaterialTextView expirationDateText,
      @NonNull ShapeableImageView logoImage, @NonNull MaterialTextView nameText) {
    this.rootView = rootView;
    this.bonusText = bonusText;
    this.expirationDateText = expirationDateText;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the card itself, not parent, is returned and bound;
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.promo_code_item, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order bonus, expiration date, logo, name, and only the first missing view
    // is reported. If logo_image and name_text are both absent, the message names only logo_image.
    missingId: {
      id = R.id.bonus_text;
      MaterialTextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.expiration_date_text;
      MaterialTextView expirationDateText = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      // Each typed lookup casts the found view, so a view with this id of another type fails here
      // with ClassCastException.
      ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws.
      return new PromoCodeItemBinding((MaterialCardView) rootView, bonusText, expirationDateText,
          logoImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
