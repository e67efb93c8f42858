/*
 * Binds an on-demand multi-account item with six required children under a ConstraintLayout root.
 * inflate builds the view from its layout resource and hands it to bind. bind resolves each child
 * in a fixed order, breaks to a shared error path on the first absent one, and otherwise passes
 * all six to the private constructor. As a result, every public field of a constructed binding is
 * non-null.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsIconButton;
import com.daldadex.ids.components.IdsText;

public final class ItiMigrationOnDemandMultiaccountItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsDivider divider;

  /**
   * A plain icon, separate from the icon button below. Both are required, unlike the multi-account
   * item binding that has only the icon button.
   */
  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final IdsIconButton iconButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IdsText description;

  @NonNull
  public final IdsText title;

  private ItiMigrationOnDemandMultiaccountItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsDivider divider, @NonNull IdsIcon icon, @NonNull IdsIconButton iconButton,
      @NonNull LinearLayout contentLayout, @NonNull IdsText description,
      @NonNull IdsText title) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.iconButton = iconButton;
    this.contentLayout = contentLayout;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationOnDemandMultiaccountItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the method returns the item view itself; the parent, when given, is
    // used only for layout params at this step.
    View root = inflater.inflate(R.layout.iti_migration_on_demand_multiaccount_item_layout, parent, false);
    if (attachToParent) {
      // Manual attach: a true flag needs a non-null parent, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationOnDemandMultiaccountItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so the throw below reports the first missing child
    // in this order.
    missingId: {
      id = R.id.iti_migration_on_demand_multiaccount_item_divider;
      IdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_multiaccount_item_icon;
      IdsIcon icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The icon copy id is the one stored in the iconButton field.
      id = R.id.iti_migration_on_demand_multiaccount_item_icon_copy;
      IdsIconButton iconButton = rootView.findViewById(id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_multiaccount_item_ll;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_multiaccount_item_text_description;
      IdsText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_multiaccount_item_text_title;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast can still throw
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItiMigrationOnDemandMultiaccountItemLayoutBinding((ConstraintLayout) rootView,
          divider, icon, iconButton, contentLayout, description, title);
    }
    // For example, if the divider and icon resolve but the icon button does not, id is the icon
    // copy id, and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
