/*
 * Binds secondary_user_card_item, a MaterialCardView holding a cover image and a name text. bind
 * finds cover_image and then name_text, throws naming the first one absent, and otherwise returns
 * a binding with fixed references.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorritor.discountclub.R;

public final class SecondaryUserCardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * Typed as AppCompatTextView, so any view under name_text that is an AppCompatTextView or one of
   * its subclasses, MaterialTextView included, passes the lookup.
   */
  @NonNull
  public final AppCompatTextView nameText;

  private SecondaryUserCardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView coverImage, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryUserCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryUserCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached so it is the view bound and returned; addView follows only
    // when the flag is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.secondary_user_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryUserCardItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // A missing cover image is reported first, even when the name text is also absent.
    missingId: {
      id = R.id.cover_image;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException.
      return new SecondaryUserCardItemBinding((MaterialCardView) rootView, coverImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
