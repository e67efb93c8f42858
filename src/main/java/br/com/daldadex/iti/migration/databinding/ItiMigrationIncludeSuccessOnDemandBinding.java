/*
 * Binds the on-demand success include to typed final fields: a ConstraintLayout holding a main
 * button, a loading circle, a Lottie animation view, a navigation header and a linear layout. Only
 * bind is offered, so the caller supplies a root that is already inflated. bind looks up the five
 * ids in a fixed order, stops at the first null, and then throws a NullPointerException carrying
 * that id's resource name. The constructor runs only when every view is found, so no field of a
 * returned binding is null.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.IdsLoadingCircle;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ItiMigrationIncludeSuccessOnDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named button, but read from the on-demand migration button id.
   */
  @NonNull
  public final IdsMainButton button;

  @NonNull
  public final IdsLoadingCircle itiMigrationFragmentOnDemandMigrationLoading;

  /**
   * Held as a LottieAnimationView, so the view at this id must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView itiMigrationFragmentOnDemandMigrationLottieAnimationView;

  @NonNull
  public final IdsNavigationHeader itiMigrationFragmentOnDemandMigrationNavHeader;

  @NonNull
  public final LinearLayoutCompat itiMigrationFramgnetOnDemandMigrationLl;

  private ItiMigrationIncludeSuccessOnDemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton button,
      @NonNull IdsLoadingCircle itiMigrationFragmentOnDemandMigrationLoading,
      @NonNull LottieAnimationView itiMigrationFragmentOnDemandMigrationLottieAnimationView,
      @NonNull IdsNavigationHeader itiMigrationFragmentOnDemandMigrationNavHeader,
      @NonNull LinearLayoutCompat itiMigrationFramgnetOnDemandMigrationLl) {
    this.rootView = rootView;
    this.button = button;
    this.itiMigrationFragmentOnDemandMigrationLoading = itiMigrationFragmentOnDemandMigrationLoading;
    this.itiMigrationFragmentOnDemandMigrationLottieAnimationView = itiMigrationFragmentOnDemandMigrationLottieAnimationView;
    this.itiMigrationFragmentOnDemandMigrationNavHeader = itiMigrationFragmentOnDemandMigrationNavHeader;
    this.itiMigrationFramgnetOnDemandMigrationLl = itiMigrationFramgnetOnDemandMigrationLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationIncludeSuccessOnDemandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so it names the missing one when the block is left early.
    int id;
    // findViewById searches rootView and all its descendants, so these views may sit at any depth
    // under the root, not only as direct children.
    missingId: {
      id = R.id.iti_migration_fragment_on_demand_migration_button;
      IdsMainButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iti_migration_fragment_on_demand_migration_loading;
      IdsLoadingCircle itiMigrationFragmentOnDemandMigrationLoading = rootView.findViewById(id);
      if (itiMigrationFragmentOnDemandMigrationLoading == null) {
        break missingId;
      }

      id = R.id.iti_migration_fragment_on_demand_migration_lottieAnimationView;
      LottieAnimationView itiMigrationFragmentOnDemandMigrationLottieAnimationView = rootView.findViewById(id);
      if (itiMigrationFragmentOnDemandMigrationLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.iti_migration_fragment_on_demand_migration_navHeader;
      IdsNavigationHeader itiMigrationFragmentOnDemandMigrationNavHeader = rootView.findViewById(id);
      if (itiMigrationFragmentOnDemandMigrationNavHeader == null) {
        break missingId;
      }

      id = R.id.iti_migration_framgnet_on_demand_migration_ll;
      LinearLayoutCompat itiMigrationFramgnetOnDemandMigrationLl = rootView.findViewById(id);
      if (itiMigrationFramgnetOnDemandMigrationLl == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the cast to ConstraintLayout still throws
      // ClassCastException if the root is another type.
      return new ItiMigrationIncludeSuccessOnDemandBinding((ConstraintLayout) rootView,
          button, itiMigrationFragmentOnDemandMigrationLoading,
          itiMigrationFragmentOnDemandMigrationLottieAnimationView,
          itiMigrationFragmentOnDemandMigrationNavHeader, itiMigrationFramgnetOnDemandMigrationLl);
    }
    // Example: if the loading circle is missing, the button check passes, id is
    // R.id.iti_migration_fragment_on_demand_migration_loading, and its resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
