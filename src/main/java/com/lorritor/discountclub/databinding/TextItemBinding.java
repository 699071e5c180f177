/*
 * Binds text_item, a LinearLayout row with an icon image and a text view. bind looks up icon_image
 * and then text, throws naming the first one absent, and otherwise returns a binding that holds
 * both with the root.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.lorritor.discountclub.R;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final MaterialTextView text;

  private TextItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView iconImage, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the row root is what gets bound, then added to parent only on
    // request.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // A missing icon is reported ahead of a missing text, whatever else is absent.
    missingId: {
      id = R.id.icon_image;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text;
      // Must be a MaterialTextView; a plain view of another type under this id makes the lookup
      // throw ClassCastException.
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TextItemBinding((LinearLayout) rootView, iconImage, text);
    }
    // Builds the message from the full resource name of the failed id, for example one ending in
    // id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
