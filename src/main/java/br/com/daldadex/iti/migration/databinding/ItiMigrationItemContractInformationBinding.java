/*
 * Binds a contract information row. inflate builds the layout and forwards the root to bind. bind
 * finds the description, the divider and the icon by ID, in that order. It then casts the root to
 * ConstraintLayout and stores all four references.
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

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ItiMigrationItemContractInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IdsText description;

  /**
   * This field is typed as IdsDivider, so bind's cast fails if the layout puts a different view
   * type under the divider ID.
   */
  @NonNull
  public final IdsDivider divider;

  @NonNull
  public final IdsIcon icon;

  private ItiMigrationItemContractInformationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IdsText description, @NonNull IdsDivider divider, @NonNull IdsIcon icon) {
    this.rootLayout = rootLayout;
    this.description = description;
    this.divider = divider;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItiMigrationItemContractInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens below when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.iti_migration_item_contract_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemContractInformationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks with id still set to that view's ID. For example, a missing divider
    // skips the icon lookup and is the one reported.
    missingId: {
      id = R.id.iti_migration_item_contract_information_description;
      IdsText description = (IdsText) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_contract_information_divider;
      IdsDivider divider = (IdsDivider) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_contract_information_icon;
      IdsIcon icon = (IdsIcon) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new ItiMigrationItemContractInformationBinding((ConstraintLayout) rootView, description,
          divider, icon);
    }
    // Resolves the failing ID's resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
