/*
 * Binds the loading-error block, a not-loaded message and a reload icon under a ConstraintLayout
 * root. The card list section binding passes a subview to bind here and stores the resulting
 * holder as a nested field, so a failure in this bind surfaces through that outer bind. A missing
 * child throws a NullPointerException naming its resource.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.iconitau.TextViewIcon;

public final class ManagecardsViewNotPossibleLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView notLoadedText;

  public final TextViewIcon reloadIcon;

  private ManagecardsViewNotPossibleLoadingBinding(ConstraintLayout rootView,
      AppCompatTextView notLoadedText, TextViewIcon reloadIcon) {
    this.rootView = rootView;
    this.notLoadedText = notLoadedText;
    this.reloadIcon = reloadIcon;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }

  /**
   * The message text is checked before the reload icon, so when both are absent the error names
   * the message text's ID.
   */
  public static ManagecardsViewNotPossibleLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.manageCardsTvNotLoadedImport;
      AppCompatTextView notLoadedText = rootView.findViewById(id);
      if (notLoadedText == null) {
        break missingId;
      }

      id = R.id.manageCardsTvReloadImport;
      TextViewIcon reloadIcon = rootView.findViewById(id);
      if (reloadIcon == null) {
        break missingId;
      }

      return new ManagecardsViewNotPossibleLoadingBinding((ConstraintLayout) rootView, notLoadedText,
          reloadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
