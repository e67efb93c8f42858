/*
 * Binds the due-day impossibility layout, whose root is a ConstraintLayout, to typed references
 * for a close button and an impossibility view, both app-specific types. inflate builds the tree
 * and hands it to bind, which resolves both children by id and returns an instance only when both
 * exist.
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
import br.com.daldadex.iti.creditcard.common.ui.custom.CreditCardButtonIcon;
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.ui.custom.ChangeDueDayImpossibilityView;

public final class ActivityChangeDueDayImpossibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id btnCloseDueDateChangeImpossibility, which differs from this field name.
   */
  @NonNull
  public final CreditCardButtonIcon closeButton;

  /**
   * Found under the id viewImpossibilityChangeDueDate; it is the second and last required child.
   */
  @NonNull
  public final ChangeDueDayImpossibilityView impossibilityView;

  private ActivityChangeDueDayImpossibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreditCardButtonIcon closeButton,
      @NonNull ChangeDueDayImpossibilityView impossibilityView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.impossibilityView = impossibilityView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDueDayImpossibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDueDayImpossibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below does any attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_due_day_impossibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDueDayImpossibilityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCloseDueDateChangeImpossibility;
      CreditCardButtonIcon closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.viewImpossibilityChangeDueDate;
      ChangeDueDayImpossibilityView impossibilityView = rootView.findViewById(id);
      if (impossibilityView == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; the ConstraintLayout cast throws
      // ClassCastException for a root of another type.
      return new ActivityChangeDueDayImpossibilityBinding((ConstraintLayout) rootView,
          closeButton, impossibilityView);
    }
    // If only the close button is absent, the message names closeButton,
    // and impossibilityView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
