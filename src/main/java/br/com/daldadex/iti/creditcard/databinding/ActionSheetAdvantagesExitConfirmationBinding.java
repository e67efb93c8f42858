/*
 * Wraps the inflated exit confirmation sheet, whose root must be a LinearLayout. It binds no child
 * views, so bind only casts the root. inflate builds the view tree and then hands it to bind.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.creditcard.R;

/** View binding of R.layout.action_sheet_advantages_exit_confirmation. */
public final class ActionSheetAdvantagesExitConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActionSheetAdvantagesExitConfirmationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetAdvantagesExitConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetAdvantagesExitConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The root is added to it below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.action_sheet_advantages_exit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetAdvantagesExitConfirmationBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
    return new ActionSheetAdvantagesExitConfirmationBinding((LinearLayout) rootView);
  }
}
