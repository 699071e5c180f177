/*
 * Binds the back side of a user card: inflate loads R.layout.back_side_of_user_card_view and bind
 * finds four required views beneath the FrameLayout root, two image views and two text views for a
 * barcode and a cover with a name. Lookups run in a fixed order and stop at the first that returns
 * null, which then turns into a NullPointerException naming the resource. A returned binding
 * therefore always has every field set.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lorritor.discountclub.R;

public final class BackSideOfUserCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView barcodeImage;

  @NonNull
  public final AppCompatTextView barcodeText;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView nameText;

  private BackSideOfUserCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView barcodeImage, @NonNull AppCompatTextView barcodeText,
      @NonNull ShapeableImageView coverImage, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.coverImage = coverImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackSideOfUserCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout attributes get no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackSideOfUserCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts; attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.back_side_of_user_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackSideOfUserCardViewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it is the ID that failed, checked in
    // the order barcode image, barcode text, cover image, name text.
    int id;
    missingId: {
      id = R.id.barcode_image;
      ShapeableImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcode_text;
      AppCompatTextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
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

      // The root is cast only after all lookups succeed; a non-FrameLayout root throws
      // ClassCastException here.
      return new BackSideOfUserCardViewBinding((FrameLayout) rootView, barcodeImage, barcodeText,
          coverImage, nameText);
    }
    // The resource name, e.g. com.lorritor.discountclub:id/barcode_image, goes into the message so
    // the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
