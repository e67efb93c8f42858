/*
 * Binds the title text, icon and card base inside an item layout that has a ConstraintLayout root.
 * Only bind is offered, so the caller must inflate the layout and pass its root. bind finds the
 * three views by id and throws a NullPointerException naming the first one absent.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ManagecardsItemApiErrorButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsText apiErrorCardTitle;

  @NonNull
  public final IdsIcon buttonIcon;

  @NonNull
  public final IdsCardBase cardLayout;

  private ManagecardsItemApiErrorButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText apiErrorCardTitle, @NonNull IdsIcon buttonIcon,
      @NonNull IdsCardBase cardLayout) {
    this.rootView = rootView;
    this.apiErrorCardTitle = apiErrorCardTitle;
    this.buttonIcon = buttonIcon;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the given root and its descendants. The root is cast to ConstraintLayout
   * only after all three children are found, so a wrong root type surfaces as ClassCastException,
   * not as a missing id.
   */
  @NonNull
  public static ManagecardsItemApiErrorButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.apiErrorCardTitle;
      IdsText apiErrorCardTitle = (IdsText) rootView.findViewById(id);
      if (apiErrorCardTitle == null) {
        break missingId;
      }

      id = R.id.buttonIcon;
      IdsIcon buttonIcon = (IdsIcon) rootView.findViewById(id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      IdsCardBase cardLayout = (IdsCardBase) rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      return new ManagecardsItemApiErrorButtonBinding((ConstraintLayout) rootView, apiErrorCardTitle,
          buttonIcon, cardLayout);
    }
    // For example, if only cardLayout is missing, both earlier lookups pass and the message names
    // the cardLayout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
