/*
 * Gives typed access to the views of the card_search_fragment layout. Either inflate method builds
 * the view tree and passes its root to bind. bind looks up each required child in a fixed order,
 * wraps the app bar and empty state subtrees through their own binding classes, and only then
 * calls the private constructor. If any child is missing, bind throws with that view's resource
 * name, so every field of a returned instance is set.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorritor.discountclub.R;

public final class CardSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLightViewBinding appBarView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final CardSearchEmptyStateViewBinding emptyStateView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CircularProgressIndicator loadingView;

  private CardSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLightViewBinding appBarView, @NonNull ConstraintLayout contentView,
      @NonNull CardSearchEmptyStateViewBinding emptyStateView, @NonNull RecyclerView list,
      @NonNull CircularProgressIndicator loadingView) {
    this.rootView = rootView;
    this.appBarView = appBarView;
    this.contentView = contentView;
    this.emptyStateView = emptyStateView;
    this.list = list;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation. Attaching is a separate
   * addView call, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static CardSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSearchFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when leaving the block.
    int id;
    // The first missing view ends the search: if content_view and list are both absent, id still
    // holds content_view when the block is left, and only content_view is named.
    missingId: {
      id = R.id.app_bar_view;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      AppBarLightViewBinding binding_appBarView = AppBarLightViewBinding.bind(appBarView);

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      CardSearchEmptyStateViewBinding binding_emptyStateView = CardSearchEmptyStateViewBinding.bind(emptyStateView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even if every child was found.
      return new CardSearchFragmentBinding((ConstraintLayout) rootView, binding_appBarView,
          contentView, binding_emptyStateView, list, loadingView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message ends
    // in a readable id entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
