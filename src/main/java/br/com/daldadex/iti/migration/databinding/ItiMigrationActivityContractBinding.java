/*
 * Turns the contract migration layout into typed references to its fixed button layout, navigation
 * header and recycler view. `inflate` builds `iti_migration_activity_contract` and passes its root
 * to `bind`. `bind` resolves the three views in that order and throws a `NullPointerException`
 * naming the first ID it cannot find. The root must be a `ConstraintLayout`, and `bind` is the
 * only path to an instance.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ItiMigrationActivityContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout itiMigrationContractFixedButtonLayout;

  @NonNull
  public final IdsNavigationHeader itiMigrationContractHeader;

  /**
   * Found under `iti_migration_contract_recycler_view`, though the field name is shorter than
   * those of its siblings.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItiMigrationActivityContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout itiMigrationContractFixedButtonLayout,
      @NonNull IdsNavigationHeader itiMigrationContractHeader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itiMigrationContractFixedButtonLayout = itiMigrationContractFixedButtonLayout;
    this.itiMigrationContractHeader = itiMigrationContractHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationActivityContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItiMigrationActivityContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which `bind` needs to search from.
    View root = inflater.inflate(R.layout.iti_migration_activity_contract, parent, false);
    if (attachToParent) {
      // `parent` must be non-null here, since attaching is done by this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationActivityContractBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Assigning `id` before each lookup is what lets the message after the block name the missing
    // view.
    missingId: {
      id = R.id.iti_migration_contract_fixedButtonLayout;
      IdsFixedButtonLayout itiMigrationContractFixedButtonLayout = rootView.findViewById(id);
      if (itiMigrationContractFixedButtonLayout == null) {
        break missingId;
      }

      id = R.id.iti_migration_contract_header;
      IdsNavigationHeader itiMigrationContractHeader = rootView.findViewById(id);
      if (itiMigrationContractHeader == null) {
        break missingId;
      }

      id = R.id.iti_migration_contract_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws a `ClassCastException` if the contract layout's root is not a
      // `ConstraintLayout`.
      return new ItiMigrationActivityContractBinding((ConstraintLayout) rootView,
          itiMigrationContractFixedButtonLayout, itiMigrationContractHeader,
          recyclerView);
    }
    // For example, a missing header gives a message ending `id/iti_migration_contract_header`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
