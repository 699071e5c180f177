/*
 * Binds a card row item: inflate loads R.layout.card_row_item and bind finds a MaterialCardView, a
 * cover image and a name text beneath its FrameLayout root. Lookups run card view, cover image,
 * name text and stop at the first null, which makes bind throw a NullPointerException with that
 * view's resource name. A returned binding therefore has all three views set.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorritor.discountclub.R;

public final class CardRowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView nameText;

  private CardRowItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ShapeableImageView coverImage, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root is not attached and gets no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root that bind needs; addView then
    // attaches it, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.card_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the exception names the view whose lookup failed, not a
    // later one.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      // A root of a type other than FrameLayout throws ClassCastException at this cast.
      return new CardRowItemBinding((FrameLayout) rootView, cardView, coverImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
