/*
 * Binds suggestion_to_change_cover_fragment: a ConstraintLayout with add-cover and close buttons,
 * a card container, a cover image and a name text. bind checks those five ids in that order and
 * throws naming the first one absent. The cover_image and name_text ids and types match those
 * bound by SecondaryUserCardItemBinding.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorritor.discountclub.R;

public final class SuggestionToChangeCoverFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addCoverButton;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * The card container is held as its own field, apart from the image and text, which are looked
   * up from the root as well.
   */
  @NonNull
  public final MaterialCardView containerView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView nameText;

  private SuggestionToChangeCoverFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addCoverButton, @NonNull MaterialButton closeButton,
      @NonNull MaterialCardView containerView, @NonNull ShapeableImageView coverImage,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.addCoverButton = addCoverButton;
    this.closeButton = closeButton;
    this.containerView = containerView;
    this.coverImage = coverImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionToChangeCoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionToChangeCoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the ConstraintLayout root and not parent.
    View root = inflater.inflate(R.layout.suggestion_to_change_cover_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionToChangeCoverFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups stop at the first miss. With close_button and name_text both absent, only
    // close_button is reported.
    missingId: {
      id = R.id.add_cover_button;
      MaterialButton addCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (addCoverButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container_view;
      // Must resolve to a MaterialCardView; a view of another type under container_view throws
      // ClassCastException here.
      MaterialCardView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SuggestionToChangeCoverFragmentBinding((ConstraintLayout) rootView, addCoverButton,
          closeButton, containerView, coverImage, nameText);
    }
    // id holds the failed lookup; a missing name text, for instance, yields a message ending in
    // id/name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
