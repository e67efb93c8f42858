/*
 * Binds the contract header. inflate creates the header layout and hands its root to bind. bind
 * finds a nested info card, an image, an information RecyclerView, a subtitle and a title, in that
 * order. Only when all five exist is the root cast to ConstraintLayout and the holder built.
 * Otherwise the first absent view ends the search and is named in a NullPointerException.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsText;

public final class ItiMigrationItemContractHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CardView itiMigrationContractCardInfo;

  @NonNull
  public final AppCompatImageView informationImage;

  /**
   * Exposed as found. Nothing here sets an adapter, so the list shows no items until a caller
   * configures it.
   */
  @NonNull
  public final RecyclerView informationList;

  @NonNull
  public final IdsText subtitle;

  @NonNull
  public final IdsText title;

  private ItiMigrationItemContractHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CardView itiMigrationContractCardInfo, @NonNull AppCompatImageView informationImage,
      @NonNull RecyclerView informationList, @NonNull IdsText subtitle, @NonNull IdsText title) {
    this.rootLayout = rootLayout;
    this.itiMigrationContractCardInfo = itiMigrationContractCardInfo;
    this.informationImage = informationImage;
    this.informationList = informationList;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItiMigrationItemContractHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's layout params on the root. The
    // addView below attaches it only on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.iti_migration_item_contract_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationItemContractHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iti_migration_contract_card_info;
      // itiMigrationContractCardInfo is a nested CardView found by ID. It is distinct from the layout root, which must
      // be a ConstraintLayout for the final cast.
      CardView itiMigrationContractCardInfo = (CardView) rootView.findViewById(id);
      if (itiMigrationContractCardInfo == null) {
        break missingId;
      }

      // The cast needs the view to be an AppCompatImageView or a subclass. A plain ImageView with
      // this ID throws ClassCastException instead of the missing-ID error.
      id = R.id.iti_migration_contract_information_image;
      AppCompatImageView informationImage = (AppCompatImageView) rootView.findViewById(id);
      if (informationImage == null) {
        break missingId;
      }

      id = R.id.iti_migration_contract_information_list;
      RecyclerView informationList = (RecyclerView) rootView.findViewById(id);
      if (informationList == null) {
        break missingId;
      }

      id = R.id.iti_migration_contract_subtitle;
      IdsText subtitle = (IdsText) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The title is looked up last, so if both texts are missing the exception names the subtitle
      // ID.
      id = R.id.iti_migration_contract_title;
      IdsText title = (IdsText) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItiMigrationItemContractHeaderBinding((ConstraintLayout) rootView, itiMigrationContractCardInfo,
          informationImage, informationList, subtitle, title);
    }
    // id holds whichever ID broke out of the block. For example, it is
    // R.id.iti_migration_contract_information_list if the image was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
