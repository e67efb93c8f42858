/*
 * Binds a title-with-subtext layout of two TextViews under a ConstraintLayout root. bind finds the
 * subtext before the title and returns a holder for both, or throws a NullPointerException naming
 * the first ID that could not be found.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

public final class ManagecardsViewTextviewWithSubtextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView subtextView;

  public final TextView titleTextView;

  private ManagecardsViewTextviewWithSubtextBinding(ConstraintLayout rootView,
      TextView subtextView, TextView titleTextView) {
    this.rootView = rootView;
    this.subtextView = subtextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }

  /**
   * Both children are required. The root is cast to ConstraintLayout only after both lookups
   * succeed, so a wrong root type shows up as ClassCastException rather than as the missing-view
   * message.
   */
  public static ManagecardsViewTextviewWithSubtextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.manageCardsTvSubText;
      TextView subtextView = rootView.findViewById(id);
      if (subtextView == null) {
        break missingId;
      }

      id = R.id.manageCardsTvTitleText;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ManagecardsViewTextviewWithSubtextBinding((ConstraintLayout) rootView, subtextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
