/*
 * Binds a loading placeholder layout that holds three shimmer views under a ConstraintLayout root.
 * Only bind is offered, so the caller supplies a view that has already been inflated. bind
 * resolves the shimmers in numeric id order and throws naming the first one it cannot find.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsLoadingShimmer;

public final class ItiMigrationLandingPageLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsLoadingShimmer firstShimmer;

  @NonNull
  public final IdsLoadingShimmer secondShimmer;

  @NonNull
  public final IdsLoadingShimmer thirdShimmer;

  private ItiMigrationLandingPageLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsLoadingShimmer firstShimmer, @NonNull IdsLoadingShimmer secondShimmer,
      @NonNull IdsLoadingShimmer thirdShimmer) {
    this.rootView = rootView;
    this.firstShimmer = firstShimmer;
    this.secondShimmer = secondShimmer;
    this.thirdShimmer = thirdShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationLandingPageLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids ending in 1, 2 and 3 map in that order onto the first, second and third fields, and
      // lookups follow that same order.
      id = R.id.ils_item_1;
      IdsLoadingShimmer firstShimmer = rootView.findViewById(id);
      if (firstShimmer == null) {
        break missingId;
      }

      id = R.id.ils_item_2;
      IdsLoadingShimmer secondShimmer = rootView.findViewById(id);
      if (secondShimmer == null) {
        break missingId;
      }

      id = R.id.ils_item_3;
      IdsLoadingShimmer thirdShimmer = rootView.findViewById(id);
      if (thirdShimmer == null) {
        break missingId;
      }

      // The cast runs after all three shimmers were found, so a root of another type fails here
      // with ClassCastException.
      return new ItiMigrationLandingPageLoadingBinding((ConstraintLayout) rootView, firstShimmer,
          secondShimmer, thirdShimmer);
    }
    // For example, if items 1 and 2 resolve but item 3 does not, id holds the item 3 id and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
