/*
 * Wraps an already inflated warning layout, a ConstraintLayout root holding an icon and a title
 * text, so callers get both views as typed fields. Only bind is offered: it resolves both children
 * and then builds the holder through the private constructor.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.iconitau.TextViewIcon;

public final class ManagecardsWarningVerifyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewIcon icon;

  @NonNull
  public final AppCompatTextView title;

  private ManagecardsWarningVerifyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewIcon icon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the icon first, then the title, in rootView and its descendants; the first one absent
   * ends the labeled block and causes a NullPointerException naming that id. A view found under
   * either id but of another type, or a root that is not a ConstraintLayout, fails its cast with
   * ClassCastException instead.
   */
  @NonNull
  public static ManagecardsWarningVerifyCardBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.manageCardsTextViewIcon;
      TextViewIcon icon = (TextViewIcon) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.manageCardsTvVerifyCardTitle;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ManagecardsWarningVerifyCardBinding((ConstraintLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
