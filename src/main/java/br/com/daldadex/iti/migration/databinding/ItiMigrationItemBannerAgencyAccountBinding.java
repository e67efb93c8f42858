/*
 * Binds a card layout to typed fields. inflate builds the view tree from the banner layout and
 * hands it to bind. bind casts the root to CardView, looks up four children by ID, and wraps the
 * account and agency containers in nested ItiMigrationItemMultiaccountBinding objects. The result
 * only holds references, and the views stay owned by the inflated tree. If any child is absent,
 * bind throws instead of returning a partial binding.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ItiMigrationItemBannerAgencyAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same CardView as rootView, because bind passes the root for both constructor
   * arguments. Changes made through card or through getRoot() therefore affect one view.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ItiMigrationItemMultiaccountBinding accountBinding;

  @NonNull
  public final ItiMigrationItemMultiaccountBinding agencyBinding;

  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final IdsText itiMigrationItemBannerAgencyAccountTitle;

  private ItiMigrationItemBannerAgencyAccountBinding(@NonNull CardView rootView,
      @NonNull CardView card, @NonNull ItiMigrationItemMultiaccountBinding accountBinding,
      @NonNull ItiMigrationItemMultiaccountBinding agencyBinding, @NonNull IdsIcon icon,
      @NonNull IdsText itiMigrationItemBannerAgencyAccountTitle) {
    this.rootView = rootView;
    this.card = card;
    this.accountBinding = accountBinding;
    this.agencyBinding = agencyBinding;
    this.icon = icon;
    this.itiMigrationItemBannerAgencyAccountTitle = itiMigrationItemBannerAgencyAccountTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItiMigrationItemBannerAgencyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root the parent's layout params,
    // and the check below does the adding. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.iti_migration_item_banner_agency_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemBannerAgencyAccountBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A layout whose root is not a CardView fails with
    // ClassCastException instead of the missing-ID message.
    CardView card = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.iti_migration_item_account;
      View accountBinding = rootView.findViewById(id);
      if (accountBinding == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found. Any exception it throws surfaces
      // before the agency, icon and title are checked, because nothing here catches it.
      ItiMigrationItemMultiaccountBinding binding_accountBinding = ItiMigrationItemMultiaccountBinding.bind(accountBinding);

      id = R.id.iti_migration_item_agency;
      View agencyBinding = rootView.findViewById(id);
      if (agencyBinding == null) {
        break missingId;
      }
      ItiMigrationItemMultiaccountBinding binding_agencyBinding = ItiMigrationItemMultiaccountBinding.bind(agencyBinding);

      id = R.id.iti_migration_item_banner_agency_account_icon;
      IdsIcon icon = (IdsIcon) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iti_migration_item_banner_agency_account_title;
      IdsText itiMigrationItemBannerAgencyAccountTitle = (IdsText) rootView.findViewById(id);
      if (itiMigrationItemBannerAgencyAccountTitle == null) {
        break missingId;
      }

      return new ItiMigrationItemBannerAgencyAccountBinding(card, card,
          binding_accountBinding, binding_agencyBinding, icon, itiMigrationItemBannerAgencyAccountTitle);
    }
    // id still holds the ID of the first lookup that came back null. For example, it is
    // R.id.iti_migration_item_agency when the account view exists but the agency view does not.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
