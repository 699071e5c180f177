/*
 * Gives typed access to the views of the enter_card_number_fragment layout: a CameraX PreviewView,
 * several buttons and texts, a card view and a nested dark app bar binding. Either inflate method
 * builds the tree and passes the root to bind. bind looks up eight views in a fixed order and
 * builds the app bar binding as soon as its view is found. It calls the private constructor only
 * when all are present; a missing view ends bind with an exception naming its resource.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorritor.discountclub.R;

public final class EnterCardNumberFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made by AppBarDarkViewBinding.bind from the app_bar_view child, not that
   * view itself.
   */
  @NonNull
  public final AppBarDarkViewBinding appBarView;

  @NonNull
  public final AppCompatTextView cardNotScanningText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final MaterialButton enterManuallyButton;

  @NonNull
  public final MaterialButton openGalleryButton;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final MaterialCardView scanFrameView;

  @NonNull
  public final MaterialButton toggleFlashlightButton;

  /**
   * Only bind calls this, after every argument has passed its null check, which is why the fields
   * can be declared NonNull.
   */
  private EnterCardNumberFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarDarkViewBinding appBarView,
      @NonNull AppCompatTextView cardNotScanningText, @NonNull AppCompatTextView descriptionText,
      @NonNull MaterialButton enterManuallyButton, @NonNull MaterialButton openGalleryButton,
      @NonNull PreviewView previewView, @NonNull MaterialCardView scanFrameView,
      @NonNull MaterialButton toggleFlashlightButton) {
    this.rootView = rootView;
    this.appBarView = appBarView;
    this.cardNotScanningText = cardNotScanningText;
    this.descriptionText = descriptionText;
    this.enterManuallyButton = enterManuallyButton;
    this.openGalleryButton = openGalleryButton;
    this.previewView = previewView;
    this.scanFrameView = scanFrameView;
    this.toggleFlashlightButton = toggleFlashlightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterCardNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to compute the root's layout parameters; with attachToParent true,
   * addView attaches the root and then requires a non-null parent.
   */
  @NonNull
  public static EnterCardNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_card_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterCardNumberFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // Lookups follow field order, so when several views are missing the message names the
    // earliest, for example card_not_scanning_text when both it and preview_view are absent.
    missingId: {
      id = R.id.app_bar_view;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // Built straight after the lookup, so anything AppBarDarkViewBinding.bind throws surfaces
      // before card_not_scanning_text is searched.
      AppBarDarkViewBinding binding_appBarView = AppBarDarkViewBinding.bind(appBarView);

      id = R.id.card_not_scanning_text;
      AppCompatTextView cardNotScanningText = ViewBindings.findChildViewById(rootView, id);
      if (cardNotScanningText == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.enter_manually_button;
      MaterialButton enterManuallyButton = ViewBindings.findChildViewById(rootView, id);
      if (enterManuallyButton == null) {
        break missingId;
      }

      id = R.id.open_gallery_button;
      MaterialButton openGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (openGalleryButton == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_frame_view;
      MaterialCardView scanFrameView = ViewBindings.findChildViewById(rootView, id);
      if (scanFrameView == null) {
        break missingId;
      }

      id = R.id.toggle_flashlight_button;
      MaterialButton toggleFlashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlashlightButton == null) {
        break missingId;
      }

      // All eight views were found; the root must still be a ConstraintLayout for this cast to
      // succeed.
      return new EnterCardNumberFragmentBinding((ConstraintLayout) rootView, binding_appBarView,
          cardNotScanningText, descriptionText, enterManuallyButton, openGalleryButton, previewView,
          scanFrameView, toggleFlashlightButton);
    }
    // getResourceName gives a package:type/entry string, so the exception shows the id name rather
    // than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
