/*
 * Binds a shimmer loading layout with three placeholders under a ConstraintLayout root. Only bind
 * is offered, so the view must already exist. Lookups follow the numbered ids, and the first one
 * that is absent is named in the thrown NullPointerException.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsLoadingShimmer;

public final class ItiMigrationOndemandShimmerLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsLoadingShimmer firstShimmer;

  @NonNull
  public final IdsLoadingShimmer secondShimmer;

  @NonNull
  public final IdsLoadingShimmer thirdShimmer;

  private ItiMigrationOndemandShimmerLoadingBinding(@NonNull ConstraintLayout rootView,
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
  public static ItiMigrationOndemandShimmerLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids numbered 6, 7 and 8 map in that order onto the first, second and third fields; the
      // field names, not the id numbers, give the position.
      id = R.id.idsLoadingShimmer6;
      IdsLoadingShimmer firstShimmer = rootView.findViewById(id);
      if (firstShimmer == null) {
        break missingId;
      }

      id = R.id.idsLoadingShimmer7;
      IdsLoadingShimmer secondShimmer = rootView.findViewById(id);
      if (secondShimmer == null) {
        break missingId;
      }

      id = R.id.idsLoadingShimmer8;
      IdsLoadingShimmer thirdShimmer = rootView.findViewById(id);
      if (thirdShimmer == null) {
        break missingId;
      }

      // The cast runs after all three lookups succeeded, so a root of another type throws
      // ClassCastException here.
      return new ItiMigrationOndemandShimmerLoadingBinding((ConstraintLayout) rootView, firstShimmer,
          secondShimmer, thirdShimmer);
    }
    // For example, if shimmers 6 and 7 resolve but 8 does not, id holds the idsLoadingShimmer8 id,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
