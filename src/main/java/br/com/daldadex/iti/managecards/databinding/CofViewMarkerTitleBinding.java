/*
 * Binds a LinearLayout root that holds a marker view and a title text; bind finds both by id and
 * stores them in final fields.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

public final class CofViewMarkerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View clMarker;

  @NonNull
  public final TextView cofTvTitle;

  private CofViewMarkerTitleBinding(@NonNull LinearLayout rootView, @NonNull View clMarker,
      @NonNull TextView cofTvTitle) {
    this.rootView = rootView;
    this.clMarker = clMarker;
    this.cofTvTitle = cofTvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CofViewMarkerTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The marker is looked up before the title, so when both are missing the reported id is
    // R.id.clMarker.
    missingId: {
      id = R.id.clMarker;
      View clMarker = rootView.findViewById(id);
      if (clMarker == null) {
        break missingId;
      }

      id = R.id.cofTvTitle;
      TextView cofTvTitle = rootView.findViewById(id);
      if (cofTvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found; a root of another
      // type throws ClassCastException.
      return new CofViewMarkerTitleBinding((LinearLayout) rootView, clMarker, cofTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
