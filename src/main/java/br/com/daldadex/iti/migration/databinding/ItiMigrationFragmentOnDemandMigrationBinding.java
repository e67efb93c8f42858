/*
 * Binds a fragment layout that holds two included sub-layouts, a processing view and a success
 * view, each wrapped in its own binding. bind finds each include's root by id and passes it to
 * that binding's own bind. A missing child deeper inside an include is therefore reported by the
 * nested bind rather than here.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

public final class ItiMigrationFragmentOnDemandMigrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItiMigrationIncludeProcessingOnDemandBinding itiMigrationIncludeProcessingOnDemand;

  @NonNull
  public final ItiMigrationIncludeSuccessOnDemandBinding itiMigrationIncludeSuccessOnDemand;

  private ItiMigrationFragmentOnDemandMigrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItiMigrationIncludeProcessingOnDemandBinding itiMigrationIncludeProcessingOnDemand,
      @NonNull ItiMigrationIncludeSuccessOnDemandBinding itiMigrationIncludeSuccessOnDemand) {
    this.rootView = rootView;
    this.itiMigrationIncludeProcessingOnDemand = itiMigrationIncludeProcessingOnDemand;
    this.itiMigrationIncludeSuccessOnDemand = itiMigrationIncludeSuccessOnDemand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, adds the root to the parent only when attachToParent is true, then binds.
   */
  @NonNull
  public static ItiMigrationFragmentOnDemandMigrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iti_migration_fragment_on_demand_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationFragmentOnDemandMigrationBinding bind(@NonNull View rootView) {
    // Tracks the include id being looked up so a missing include is named in the exception.
    int id;
    missingId: {
      id = R.id.iti_migration_include_processing_on_demand;
      View itiMigrationIncludeProcessingOnDemand = rootView.findViewById(id);
      if (itiMigrationIncludeProcessingOnDemand == null) {
        break missingId;
      }
      // The processing include is bound here, before the success include is looked up, so an error
      // inside it surfaces first even when the success include is also absent.
      ItiMigrationIncludeProcessingOnDemandBinding binding_processing = ItiMigrationIncludeProcessingOnDemandBinding.bind(itiMigrationIncludeProcessingOnDemand);

      id = R.id.iti_migration_include_success_on_demand;
      View itiMigrationIncludeSuccessOnDemand = rootView.findViewById(id);
      if (itiMigrationIncludeSuccessOnDemand == null) {
        break missingId;
      }
      // Same nested pattern for the success include; any exception from its bind propagates out
      // unchanged.
      ItiMigrationIncludeSuccessOnDemandBinding binding_success = ItiMigrationIncludeSuccessOnDemandBinding.bind(itiMigrationIncludeSuccessOnDemand);

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItiMigrationFragmentOnDemandMigrationBinding((ConstraintLayout) rootView,
          binding_processing, binding_success);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
