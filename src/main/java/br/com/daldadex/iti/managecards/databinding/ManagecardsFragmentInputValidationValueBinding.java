/*
 * Wraps the managecards_fragment_input_validation_value layout, whose only bound child is an
 * InsertMoneyView found under manageCardsImVerifyCard. inflate builds the tree and hands the root
 * to bind. bind returns a binding when that view exists and otherwise throws a
 * NullPointerException naming the id.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.insertmoney.InsertMoneyView;

public final class ManagecardsFragmentInputValidationValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InsertMoneyView insertMoneyView;

  private ManagecardsFragmentInputValidationValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull InsertMoneyView insertMoneyView) {
    this.rootView = rootView;
    this.insertMoneyView = insertMoneyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsFragmentInputValidationValueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.managecards_fragment_input_validation_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsFragmentInputValidationValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named insertMoneyView while its id is manageCardsImVerifyCard, so edits to
      // the layout must keep this id for the lookup to succeed.
      id = R.id.manageCardsImVerifyCard;
      InsertMoneyView insertMoneyView = (InsertMoneyView) rootView.findViewById(id);
      if (insertMoneyView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // child lookup has already passed.
      return new ManagecardsFragmentInputValidationValueBinding((ConstraintLayout) rootView,
          insertMoneyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
