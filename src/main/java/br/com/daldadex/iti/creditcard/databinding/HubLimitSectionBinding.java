/*
 * Wraps the limit section: a LinearLayout root with a progress component, its title, a retry
 * component and a loading shimmer. It offers bind alone and is reached from
 * HubActivityBinding.bind through the view under R.id.section_limit. The four children are
 * resolved in order, and the first missing one ends the search with a NullPointerException that
 * names it. The object is built only when all four exist.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsHubProgress;
import com.daldadex.ids.components.IdsHubRetry;
import com.daldadex.ids.components.IdsLoadingShimmer;
import com.daldadex.ids.components.IdsText;

public final class HubLimitSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsHubProgress hubLimit;

  @NonNull
  public final IdsText hubLimitTitle;

  @NonNull
  public final IdsHubRetry limitRetry;

  @NonNull
  public final IdsLoadingShimmer shimmerLimit;

  private HubLimitSectionBinding(@NonNull LinearLayout rootView, @NonNull IdsHubProgress hubLimit,
      @NonNull IdsText hubLimitTitle, @NonNull IdsHubRetry limitRetry,
      @NonNull IdsLoadingShimmer shimmerLimit) {
    this.rootView = rootView;
    this.hubLimit = hubLimit;
    this.hubLimitTitle = hubLimitTitle;
    this.limitRetry = limitRetry;
    this.shimmerLimit = shimmerLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubLimitSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // For example, a layout without limitRetry passes the first two lookups, breaks with id equal
    // to R.id.limitRetry, and never searches for shimmerLimit.
    missingId: {
      id = R.id.hubLimit;
      IdsHubProgress hubLimit = rootView.findViewById(id);
      if (hubLimit == null) {
        break missingId;
      }

      id = R.id.hubLimitTitle;
      IdsText hubLimitTitle = rootView.findViewById(id);
      if (hubLimitTitle == null) {
        break missingId;
      }

      id = R.id.limitRetry;
      IdsHubRetry limitRetry = rootView.findViewById(id);
      if (limitRetry == null) {
        break missingId;
      }

      id = R.id.shimmerLimit;
      IdsLoadingShimmer shimmerLimit = rootView.findViewById(id);
      if (shimmerLimit == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the section's root type; any other root type throws
      // ClassCastException at this point.
      return new HubLimitSectionBinding((LinearLayout) rootView, hubLimit, hubLimitTitle,
          limitRetry, shimmerLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
