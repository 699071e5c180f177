/*
 * Wraps the design_text_input_start_icon layout, whose root view is itself the start icon button.
 * bind does no child lookup: it casts the root, and both rootView and textInputStartIcon refer to
 * that same object.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.internal.CheckableImageButton;
import com.lorritor.discountclub.R;

public final class DesignTextInputStartIconBinding implements ViewBinding {
  @NonNull
  private final CheckableImageButton rootView;

  @NonNull
  public final CheckableImageButton textInputStartIcon;

  private DesignTextInputStartIconBinding(@NonNull CheckableImageButton rootView,
      @NonNull CheckableImageButton textInputStartIcon) {
    this.rootView = rootView;
    this.textInputStartIcon = textInputStartIcon;
  }

  @Override
  @NonNull
  public CheckableImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignTextInputStartIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignTextInputStartIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_text_input_start_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignTextInputStartIconBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only guard, throwing
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckableImageButton throws ClassCastException here.
    CheckableImageButton textInputStartIcon = (CheckableImageButton) rootView;

    // Both constructor arguments are the same instance, so getRoot and textInputStartIcon return
    // one view.
    return new DesignTextInputStartIconBinding((CheckableImageButton) rootView,
        textInputStartIcon);
  }
}
