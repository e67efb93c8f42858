/*
 * Binds a simple header layout of back, close, delete and help icon buttons plus a title, under a
 * ConstraintLayout root. Only bind is offered here, so the caller supplies a view tree that is
 * already inflated. bind resolves the five children by ID and either returns the holder or throws
 * a NullPointerException naming the first missing ID.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.iconitau.ButtonIcon;

public final class ManagecardsViewHeaderSimpleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ButtonIcon backButton;

  public final ButtonIcon closeButton;

  public final ButtonIcon deleteButton;

  public final ButtonIcon helpButton;

  public final TextView titleText;

  private ManagecardsViewHeaderSimpleBinding(ConstraintLayout rootView,
      ButtonIcon backButton, ButtonIcon closeButton,
      ButtonIcon deleteButton, ButtonIcon helpButton,
      TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.helpButton = helpButton;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }

  /**
   * Lookups run in the order back, close, delete, help, title, and every one is required. A header
   * tree without, for example, the delete button cannot be bound and throws with that button's
   * resource name, even if the help button and title are also absent.
   */
  public static ManagecardsViewHeaderSimpleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.manageCardsBtSimpleHeaderBack;
      ButtonIcon backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.manageCardsBtSimpleHeaderClose;
      ButtonIcon closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.manageCardsBtSimpleHeaderDelete;
      ButtonIcon deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.manageCardsBtSimpleHeaderHelp;
      ButtonIcon helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.manageCardsTvHeaderTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ManagecardsViewHeaderSimpleBinding((ConstraintLayout) rootView, backButton,
          closeButton, deleteButton, helpButton, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
