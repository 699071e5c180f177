/*
 * Holds direct references to the views of the promo_code_fragment layout, so callers need not look
 * them up by id again. Both inflate methods build the layout and pass its root to bind. bind finds
 * the app bar include, the list and the shopping button, and wraps the app bar in its own binding.
 * It returns an instance only when all three exist, and the fields of that instance never change
 * afterwards.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorritor.discountclub.R;

public final class PromoCodeFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as the layout's ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included app bar rather than the raw view, so the app bar's own
   * children are reached through it.
   */
  @NonNull
  public final AppBarLightViewBinding appBarView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton shoppingButton;

  private PromoCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLightViewBinding appBarView, @NonNull RecyclerView list,
      @NonNull MaterialButton shoppingButton) {
    this.rootView = rootView;
    this.appBarView = appBarView;
    this.list = list;
    this.shoppingButton = shoppingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters. Attaching here would make inflate return
    // parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.promo_code_fragment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.app_bar_view;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so any exception it throws comes
      // before list and shopping_button are checked.
      AppBarLightViewBinding binding_appBarView = AppBarLightViewBinding.bind(appBarView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shopping_button;
      MaterialButton shoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new PromoCodeFragmentBinding((ConstraintLayout) rootView, binding_appBarView, list,
          shoppingButton);
    }
    // id still holds the lookup that failed. For example, if the app bar is found but the list is
    // not, the message ends with the resource name for id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
