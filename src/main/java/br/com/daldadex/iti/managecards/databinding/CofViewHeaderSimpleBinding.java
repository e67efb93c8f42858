/*
 * Holds typed references to a header's back, close, delete and help buttons and its title text,
 * all found inside a ConstraintLayout root. The static bind method does the work: it searches the
 * given view for each child id in a fixed order, and either hands all five views to the private
 * constructor or throws at the first failed lookup. Fields are final, so a binding never changes
 * after construction, and getRoot returns the same root through the ViewBinding interface.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.cardonfile.libraries.customview.iconitau.ButtonIcon;
import br.com.daldadex.iti.managecards.R;

public final class CofViewHeaderSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonIcon cofBtSimpleHeaderBack;

  @NonNull
  public final ButtonIcon cofBtSimpleHeaderClose;

  @NonNull
  public final ButtonIcon cofBtSimpleHeaderDelete;

  @NonNull
  public final ButtonIcon cofBtSimpleHeaderHelp;

  @NonNull
  public final TextView cofTvHeaderTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every child view
   * was found.
   */
  private CofViewHeaderSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonIcon cofBtSimpleHeaderBack, @NonNull ButtonIcon cofBtSimpleHeaderClose,
      @NonNull ButtonIcon cofBtSimpleHeaderDelete, @NonNull ButtonIcon cofBtSimpleHeaderHelp,
      @NonNull TextView cofTvHeaderTitle) {
    this.rootView = rootView;
    this.cofBtSimpleHeaderBack = cofBtSimpleHeaderBack;
    this.cofBtSimpleHeaderClose = cofBtSimpleHeaderClose;
    this.cofBtSimpleHeaderDelete = cofBtSimpleHeaderDelete;
    this.cofBtSimpleHeaderHelp = cofBtSimpleHeaderHelp;
    this.cofTvHeaderTitle = cofTvHeaderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates so that the ViewBinding-typed accessor and the ConstraintLayout-typed accessor
    // return the same object.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CofViewHeaderSimpleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return below, leaving id set
    // to the id that failed; for example, if back and close are found but delete is not, id is
    // R.id.cofBtSimpleHeaderDelete.
    missingId: {
      id = R.id.cofBtSimpleHeaderBack;
      ButtonIcon cofBtSimpleHeaderBack = rootView.findViewById(id);
      if (cofBtSimpleHeaderBack == null) {
        break missingId;
      }

      id = R.id.cofBtSimpleHeaderClose;
      ButtonIcon cofBtSimpleHeaderClose = rootView.findViewById(id);
      if (cofBtSimpleHeaderClose == null) {
        break missingId;
      }

      id = R.id.cofBtSimpleHeaderDelete;
      ButtonIcon cofBtSimpleHeaderDelete = rootView.findViewById(id);
      if (cofBtSimpleHeaderDelete == null) {
        break missingId;
      }

      id = R.id.cofBtSimpleHeaderHelp;
      ButtonIcon cofBtSimpleHeaderHelp = rootView.findViewById(id);
      if (cofBtSimpleHeaderHelp == null) {
        break missingId;
      }

      id = R.id.cofTvHeaderTitle;
      TextView cofTvHeaderTitle = rootView.findViewById(id);
      if (cofTvHeaderTitle == null) {
        break missingId;
      }

      // The cast runs only after all five children were found, and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CofViewHeaderSimpleBinding((ConstraintLayout) rootView, cofBtSimpleHeaderBack,
          cofBtSimpleHeaderClose, cofBtSimpleHeaderDelete, cofBtSimpleHeaderHelp,
          cofTvHeaderTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
