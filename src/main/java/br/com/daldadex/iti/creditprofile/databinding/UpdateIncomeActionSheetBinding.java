/*
 * Binds the update_income_action_sheet layout, whose only exposed child is one text view used as
 * the income confirmation label. inflate inflates the layout, attaches it to parent when asked,
 * and passes the root to bind. bind either builds the instance or throws.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsText;

public final class UpdateIncomeActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.update_income_action_sheet_income_confirmation_label_pt_1, not an id
   * matching the field name.
   */
  @NonNull
  public final IdsText incomeConfirmationLabel;

  private UpdateIncomeActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsText incomeConfirmationLabel) {
    this.rootView = rootView;
    this.incomeConfirmationLabel = incomeConfirmationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateIncomeActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateIncomeActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_income_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateIncomeActionSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break always reports this id, giving a message that ends in
      // id/update_income_action_sheet_income_confirmation_label_pt_1.
      id = R.id.update_income_action_sheet_income_confirmation_label_pt_1;
      IdsText incomeConfirmationLabel = (IdsText) rootView.findViewById(id);
      if (incomeConfirmationLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UpdateIncomeActionSheetBinding((ConstraintLayout) rootView,
          incomeConfirmationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
