/*
 * Binds a multi-account success layout, with a main button, an info card, an icon, a title and an
 * info list, to typed fields. inflate creates the layout and defers to bind. bind checks five ids
 * in turn and throws with the resource name of the first one missing; otherwise it returns an
 * instance whose root is the NestedScrollView.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class ItiMigrationFragmentSuccessMultiaccountOnDemandBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IdsMainButton migrationButton;

  @NonNull
  public final androidx.cardview.widget.CardView infoCardView;

  @NonNull
  public final IdsIcon multiaccountIcon;

  @NonNull
  public final IdsText multiaccountTitle;

  @NonNull
  public final RecyclerView infoRecyclerView;

  private ItiMigrationFragmentSuccessMultiaccountOnDemandBinding(@NonNull NestedScrollView rootView,
      @NonNull IdsMainButton migrationButton,
      @NonNull androidx.cardview.widget.CardView infoCardView,
      @NonNull IdsIcon multiaccountIcon, @NonNull IdsText multiaccountTitle,
      @NonNull RecyclerView infoRecyclerView) {
    this.rootView = rootView;
    this.migrationButton = migrationButton;
    this.infoCardView = infoCardView;
    this.multiaccountIcon = multiaccountIcon;
    this.multiaccountTitle = multiaccountTitle;
    this.infoRecyclerView = infoRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The view is inflated detached, added to the parent only when attachToParent is true, then
   * passed to bind.
   */
  @NonNull
  public static ItiMigrationFragmentSuccessMultiaccountOnDemandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iti_migration_fragment_success_multiaccount_on_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationFragmentSuccessMultiaccountOnDemandBinding bind(
      @NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can report it.
    int id;
    missingId: {
      // Lookups run button, icon, title, card, list. For example, when the icon and the card are
      // both missing, the button passes, id is left at the icon's id, and only the icon is
      // reported.
      id = R.id.iti_migration_fragment_on_demand_migration_button;
      IdsMainButton migrationButton = rootView.findViewById(id);
      if (migrationButton == null) {
        break missingId;
      }

      id = R.id.iti_migration_fragment_on_demand_multiaccount_icon;
      IdsIcon multiaccountIcon = rootView.findViewById(id);
      if (multiaccountIcon == null) {
        break missingId;
      }

      id = R.id.iti_migration_fragment_on_demand_multiaccount_title;
      IdsText multiaccountTitle = rootView.findViewById(id);
      if (multiaccountTitle == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_cardView_info;
      CardView infoCardView = rootView.findViewById(id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_recyclerView_info;
      RecyclerView infoRecyclerView = rootView.findViewById(id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; otherwise ClassCastException is thrown even
      // though every lookup passed.
      return new ItiMigrationFragmentSuccessMultiaccountOnDemandBinding((NestedScrollView) rootView,
          migrationButton, infoCardView, multiaccountIcon, multiaccountTitle, infoRecyclerView);
    }
    // Reached only by a break from the block, and names the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
