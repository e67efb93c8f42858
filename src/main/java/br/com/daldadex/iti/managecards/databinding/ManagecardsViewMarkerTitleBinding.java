/*
 * Binds a marker-and-title layout whose root is a LinearLayout, holding a plain View as the marker
 * and a TextView title. bind finds both children by ID, marker first, and returns the holder or
 * throws a NullPointerException naming the first missing ID.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

public final class ManagecardsViewMarkerTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget class with this ID satisfies the lookup.
   */
  public final View marker;

  public final TextView titleText;

  private ManagecardsViewMarkerTitleBinding(LinearLayout rootView, View marker,
      TextView titleText) {
    this.rootView = rootView;
    this.marker = marker;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  public LinearLayout getLayout() {
    return rootView;
  }

  public static ManagecardsViewMarkerTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.manageCardsClMarker;
      View marker = rootView.findViewById(id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.manageCardsTvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when both children exist.
      return new ManagecardsViewMarkerTitleBinding((LinearLayout) rootView, marker, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
