/*
 * Binds promo_codes_fragment, a CoordinatorLayout holding a list, a circular loading indicator, an
 * included error state view and an included search view. bind looks these up by id in order. It
 * turns both includes into their own bindings through PromoCodesErrorStateViewBinding.bind and
 * SearchViewBinding.bind, so a view missing inside an include is reported by that nested bind. The
 * result exposes the nested bindings, which lets callers reach, for example,
 * errorStateView.refreshButton or searchView.textInput directly.
 */
package com.lorritor.discountclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorritor.discountclub.R;

public final class PromoCodesFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built from the error_state_view include; it already holds that view's error
   * text and refresh control.
   */
  @NonNull
  public final PromoCodesErrorStateViewBinding errorStateView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CircularProgressIndicator loadingView;

  /**
   * Nested binding for the search_view include, exposing its clear button and text input fields.
   */
  @NonNull
  public final SearchViewBinding searchView;

  private PromoCodesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PromoCodesErrorStateViewBinding errorStateView, @NonNull RecyclerView list,
      @NonNull CircularProgressIndicator loadingView, @NonNull SearchViewBinding searchView) {
    this.rootView = rootView;
    this.errorStateView = errorStateView;
    this.list = list;
    this.loadingView = loadingView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below only on request, so bind always gets the
    // CoordinatorLayout itself.
    View root = inflater.inflate(R.layout.promo_codes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodesFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.error_state_view;
      View errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }
      // The nested bind runs before the list is checked. If error_text is absent inside the
      // include, the exception names error_text even when list is missing too.
      PromoCodesErrorStateViewBinding binding_errorStateView = PromoCodesErrorStateViewBinding.bind(errorStateView);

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

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Likewise, a text_input missing inside the search include is reported by
      // SearchViewBinding.bind under that id, not under search_view.
      SearchViewBinding binding_searchView = SearchViewBinding.bind(searchView);

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new PromoCodesFragmentBinding((CoordinatorLayout) rootView, binding_errorStateView,
          list, loadingView, binding_searchView);
    }
    // When search_view itself is absent, id is R.id.search_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
