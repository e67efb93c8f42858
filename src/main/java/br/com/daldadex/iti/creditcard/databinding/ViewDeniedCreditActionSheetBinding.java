/*
 * Binds the view_denied_credit_action_sheet layout, a ConstraintLayout root holding three required
 * IdsText views. The one-argument inflate delegates to the three-argument one with no parent. That
 * overload inflates the root detached, optionally attaches it and passes it to bind. bind resolves
 * the texts by id in order and stops at the first missing one with a NullPointerException naming
 * that id.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;

public final class ViewDeniedCreditActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under txtDescriptionActionSheet.
   */
  @NonNull
  public final IdsText descriptionText;

  @NonNull
  public final IdsText txtSubDescriptionActionSheet;

  /**
   * Looked up under txtSubTitleActionSheet.
   */
  @NonNull
  public final IdsText subTitleText;

  private ViewDeniedCreditActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText descriptionText, @NonNull IdsText txtSubDescriptionActionSheet,
      @NonNull IdsText subTitleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.txtSubDescriptionActionSheet = txtSubDescriptionActionSheet;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeniedCreditActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeniedCreditActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_denied_credit_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeniedCreditActionSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order decides which id is reported when several are missing: the description text is
      // checked before the sub-description and the subtitle.
      id = R.id.txtDescriptionActionSheet;
      IdsText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txtSubDescriptionActionSheet;
      IdsText txtSubDescriptionActionSheet = rootView.findViewById(id);
      if (txtSubDescriptionActionSheet == null) {
        break missingId;
      }

      id = R.id.txtSubTitleActionSheet;
      IdsText subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewDeniedCreditActionSheetBinding((ConstraintLayout) rootView, descriptionText,
          txtSubDescriptionActionSheet, subTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
