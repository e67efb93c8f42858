/*
 * Binds a tracking section whose root is a LinearLayout, exposing its title text and the app's own
 * TrackingView. bind looks up both by id, title first, and throws a NullPointerException naming
 * the first absent id. Otherwise it wraps both children with the cast root.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;
import br.com.daldadex.iti.creditcard.features.hub.ui.custom.TrackingView;

import com.daldadex.ids.components.IdsText;

public final class HubTrackingSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsText physicalCardTitle;

  @NonNull
  public final TrackingView physicalCardTracking;

  private HubTrackingSectionBinding(@NonNull LinearLayout rootView,
      @NonNull IdsText physicalCardTitle, @NonNull TrackingView physicalCardTracking) {
    this.rootView = rootView;
    this.physicalCardTitle = physicalCardTitle;
    this.physicalCardTracking = physicalCardTracking;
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
  public static HubTrackingSectionBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump to one shared throw, with id left set to the failing
    // lookup, e.g. R.id.physicalCardTracking when only the tracking view is absent.
    missingId: {
      id = R.id.physicalCardTitle;
      IdsText physicalCardTitle = rootView.findViewById(id);
      if (physicalCardTitle == null) {
        break missingId;
      }

      id = R.id.physicalCardTracking;
      TrackingView physicalCardTracking = rootView.findViewById(id);
      if (physicalCardTracking == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so any other root type throws ClassCastException.
      return new HubTrackingSectionBinding((LinearLayout) rootView, physicalCardTitle,
          physicalCardTracking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
