/*
 * Gives typed access to the address shimmer layout, whose only bound view is its FrameLayout root.
 * inflate creates the tree, adds it to a parent if asked, and passes it to bind.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.multiplecard.R;

/** Binds migration_address_shimmer: the loading shown over the address screen. */
public final class MigrationAddressShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MigrationAddressShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrationAddressShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MigrationAddressShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied after inflating, so a true value with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.migration_address_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrationAddressShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type throws a ClassCastException here rather than being accepted.
    return new MigrationAddressShimmerBinding((FrameLayout) rootView);
  }
}
