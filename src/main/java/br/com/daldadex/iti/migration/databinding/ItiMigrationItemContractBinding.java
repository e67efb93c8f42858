/*
 * Binds a contract item layout whose root is a ConstraintLayout. inflate produces the tree and
 * passes it to bind. bind resolves the icon, the paragraphs RecyclerView and the title by ID and
 * builds a holder of final references. Nothing here sets an adapter or layout manager on the
 * RecyclerView; it is only exposed through the paragraphs field.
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

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

/**
 * Holds a contract item: its itiMigrationItemContractIcon, its itiMigrationItemContractTitle and a RecyclerView for its paragraphs. The root is a
 * ConstraintLayout.
 */
public final class ItiMigrationItemContractBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, so callers get the constraint-specific
   * API without casting.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IdsIcon itiMigrationItemContractIcon;

  @NonNull
  public final RecyclerView paragraphs;

  @NonNull
  public final IdsText itiMigrationItemContractTitle;

  private ItiMigrationItemContractBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IdsIcon itiMigrationItemContractIcon, @NonNull RecyclerView paragraphs, @NonNull IdsText itiMigrationItemContractTitle) {
    this.rootLayout = rootLayout;
    this.itiMigrationItemContractIcon = itiMigrationItemContractIcon;
    this.paragraphs = paragraphs;
    this.itiMigrationItemContractTitle = itiMigrationItemContractTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItiMigrationItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only contributes layout params. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.iti_migration_item_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemContractBinding bind(@NonNull View rootView) {
    int id;
    // The order is itiMigrationItemContractIcon, paragraphs, then itiMigrationItemContractTitle. The first one that findViewById cannot find is
    // the one named in the exception.
    missingId: {
      id = R.id.iti_migration_item_contract_icon;
      IdsIcon itiMigrationItemContractIcon = (IdsIcon) rootView.findViewById(id);
      if (itiMigrationItemContractIcon == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_contract_paragraphs;
      RecyclerView paragraphs = (RecyclerView) rootView.findViewById(id);
      if (paragraphs == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_contract_title;
      IdsText itiMigrationItemContractTitle = (IdsText) rootView.findViewById(id);
      if (itiMigrationItemContractTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step. A root of another type gets past all three
      // lookups and then fails with ClassCastException.
      return new ItiMigrationItemContractBinding((ConstraintLayout) rootView, itiMigrationItemContractIcon, paragraphs,
          itiMigrationItemContractTitle);
    }
    // getResourceName turns the int kept in id into the full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
