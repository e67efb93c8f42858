/*
 * Binds the item_migration_success_information_menu layout. inflate builds the tree and calls
 * bind, which finds the icon and text children by ID, casts the root to CardView and stores all
 * three for callers.
 */
package br.com.daldadex.iti.multiplecard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.multiplecard.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ItemMigrationSuccessInformationMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final IdsText text;

  private ItemMigrationSuccessInformationMenuBinding(@NonNull CardView rootView,
      @NonNull IdsIcon icon, @NonNull IdsText text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMigrationSuccessInformationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but the view is not attached yet. Attachment happens in the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_migration_success_information_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMigrationSuccessInformationMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, icon first. If both are absent, the exception names ids_icon, because
    // id still holds that ID when the block is left.
    missingId: {
      id = R.id.ids_icon;
      IdsIcon icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ids_menu_info;
      IdsText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a CardView
      // throws ClassCastException at this point.
      return new ItemMigrationSuccessInformationMenuBinding((CardView) rootView, icon, text);
    }
    // Turns the numeric ID into its resource name so the exception message identifies which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
