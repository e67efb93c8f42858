/*
 * Binds a view tree rooted at a LinearLayoutCompat and exposes the root plus its primary and
 * secondary IdsText children found by ID. The constructor is private, so bind is the only way to
 * build an instance.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.multiplecard.R;

import com.daldadex.ids.components.IdsText;

public final class ViewMigrationListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * This is the same object as rootLayout, because bind passes the root view for both arguments.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final IdsText primaryText;

  @NonNull
  public final IdsText secondaryText;

  private ViewMigrationListTitleBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull LinearLayoutCompat linearLayout, @NonNull IdsText primaryText,
      @NonNull IdsText secondaryText) {
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewMigrationListTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any ID is checked.
      LinearLayoutCompat linearLayout = (LinearLayoutCompat) rootView;

      id = R.id.dcm_migration_title_primary;
      IdsText primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.dcm_migration_title_secondary;
      IdsText secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ViewMigrationListTitleBinding((LinearLayoutCompat) rootView, linearLayout,
          primaryText, secondaryText);
    }
    // id holds whichever title ID failed first, with primary checked before secondary, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
