/*
 * Binds five required views, two buttons, a LinearLayout and two TextViews, under a
 * ConstraintLayout root. Only bind is offered, so the caller must already hold an inflated view
 * tree and pass its root. bind checks each id in turn and builds the instance through the private
 * constructor only when all five are found.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

public final class ManagecardsDialogGenericBottomBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button manageCardsBtnMessagePrimary;

  @NonNull
  public final Button manageCardsBtnMessageSecondary;

  @NonNull
  public final LinearLayout manageCardsLlTopDown;

  @NonNull
  public final TextView manageCardsTvMessageSubTitle;

  @NonNull
  public final TextView manageCardsTvMessageTitle;

  private ManagecardsDialogGenericBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button manageCardsBtnMessagePrimary,
      @NonNull Button manageCardsBtnMessageSecondary, @NonNull LinearLayout manageCardsLlTopDown,
      @NonNull TextView manageCardsTvMessageSubTitle,
      @NonNull TextView manageCardsTvMessageTitle) {
    this.rootView = rootView;
    this.manageCardsBtnMessagePrimary = manageCardsBtnMessagePrimary;
    this.manageCardsBtnMessageSecondary = manageCardsBtnMessageSecondary;
    this.manageCardsLlTopDown = manageCardsLlTopDown;
    this.manageCardsTvMessageSubTitle = manageCardsTvMessageSubTitle;
    this.manageCardsTvMessageTitle = manageCardsTvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsDialogGenericBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run primary button, secondary button, LinearLayout, subtitle, then title; if the
    // secondary button and the title are both absent, the exception names
    // manageCardsBtnMessageSecondary.
    missingId: {
      id = R.id.manageCardsBtnMessagePrimary;
      Button manageCardsBtnMessagePrimary = rootView.findViewById(id);
      if (manageCardsBtnMessagePrimary == null) {
        break missingId;
      }

      id = R.id.manageCardsBtnMessageSecondary;
      Button manageCardsBtnMessageSecondary = rootView.findViewById(id);
      if (manageCardsBtnMessageSecondary == null) {
        break missingId;
      }

      id = R.id.manageCardsLlTopDown;
      LinearLayout manageCardsLlTopDown = rootView.findViewById(id);
      if (manageCardsLlTopDown == null) {
        break missingId;
      }

      id = R.id.manageCardsTvMessageSubTitle;
      TextView manageCardsTvMessageSubTitle = rootView.findViewById(id);
      if (manageCardsTvMessageSubTitle == null) {
        break missingId;
      }

      id = R.id.manageCardsTvMessageTitle;
      TextView manageCardsTvMessageTitle = rootView.findViewById(id);
      if (manageCardsTvMessageTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new ManagecardsDialogGenericBottomBinding((ConstraintLayout) rootView,
          manageCardsBtnMessagePrimary, manageCardsBtnMessageSecondary, manageCardsLlTopDown,
          manageCardsTvMessageSubTitle, manageCardsTvMessageTitle);
    }
    // Ids are turned back into names only on failure, so this lookup costs nothing when every view
    // is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
