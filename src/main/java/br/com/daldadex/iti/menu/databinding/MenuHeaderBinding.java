/*
 * Binds the menu header placeholder, a ConstraintLayout root that contains one loading shimmer.
 * MenuActivityServerDrivenBinding.bind passes the included header view here, so a failure in this
 * class surfaces while the whole menu screen is bound.
 */
package br.com.daldadex.iti.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.menu.R;

import com.daldadex.ids.components.IdsLoadingShimmer;

public final class MenuHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsLoadingShimmer shimmer;

  /**
   * Refers to the same ConstraintLayout as rootView, and is public because rootView itself is
   * private.
   */
  @NonNull
  public final ConstraintLayout layout;

  private MenuHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull IdsLoadingShimmer shimmer,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.idsHeaderShimmer;
      IdsLoadingShimmer shimmer = (IdsLoadingShimmer) rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }

      // The root itself serves as layout, so no lookup or missing-id check applies here; a root
      // that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new MenuHeaderBinding((ConstraintLayout) rootView, shimmer, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
