/*
 * Gives typed access to the four children of a services section whose root is a LinearLayout: a
 * menu grid, a title text, a retry view and a loading shimmer. bind looks up each child by id in a
 * fixed order and builds the holder only when every lookup succeeds. The first null result ends
 * the search and throws. getRoot and getLayout return the same root object.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsHubRetry;
import com.daldadex.ids.components.IdsLoadingShimmer;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.menuGrid.IdsMenuGridLayout;

public final class HubServicesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsMenuGridLayout menuServices;

  @NonNull
  public final IdsText sectionTitle;

  @NonNull
  public final IdsHubRetry servicesRetry;

  @NonNull
  public final IdsLoadingShimmer shimmerServices;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private HubServicesSectionBinding(@NonNull LinearLayout rootView,
      @NonNull IdsMenuGridLayout menuServices, @NonNull IdsText sectionTitle,
      @NonNull IdsHubRetry servicesRetry, @NonNull IdsLoadingShimmer shimmerServices) {
    this.rootView = rootView;
    this.menuServices = menuServices;
    this.sectionTitle = sectionTitle;
    this.servicesRetry = servicesRetry;
    this.shimmerServices = shimmerServices;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  @NonNull
  public LinearLayout getLayout() {
    return rootView;
  }

  @NonNull
  public static HubServicesSectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.menu_services;
      IdsMenuGridLayout menuServices = rootView.findViewById(id);
      if (menuServices == null) {
        break missingId;
      }

      id = R.id.section_services_title;
      IdsText sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.services_retry;
      IdsHubRetry servicesRetry = rootView.findViewById(id);
      if (servicesRetry == null) {
        break missingId;
      }

      id = R.id.shimmer_services;
      IdsLoadingShimmer shimmerServices = rootView.findViewById(id);
      if (shimmerServices == null) {
        break missingId;
      }

      return new HubServicesSectionBinding((LinearLayout) rootView, menuServices, sectionTitle,
          servicesRetry, shimmerServices);
    }
    // getResourceName turns that integer into its full resource name, so the exception names the
    // absent child instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
