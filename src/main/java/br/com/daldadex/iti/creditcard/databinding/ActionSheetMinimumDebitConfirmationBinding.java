/*
 * Binds the minimum-debit confirmation sheet's title and body, both IdsText views. bind checks
 * each id in turn inside a labelled block. The first miss breaks out to the exception, so a
 * binding is built only when every view was found.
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
import com.daldadex.ids.components.IdsText;

/** View binding of R.layout.action_sheet_minimum_debit_confirmation. */
public final class ActionSheetMinimumDebitConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsText title;

  @NonNull
  public final IdsText body;

  private ActionSheetMinimumDebitConfirmationBinding(@NonNull LinearLayout rootView, @NonNull IdsText title, @NonNull IdsText body) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetMinimumDebitConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetMinimumDebitConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_sheet_minimum_debit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetMinimumDebitConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the lookup that failed. The block cannot end by
    // falling through because its last statement is a return.
    missingId: {
      id = R.id.title;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // For example, if title exists but body does not, id is R.id.body when the break runs, and
      // the message names body.
      id = R.id.body;
      IdsText body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      return new ActionSheetMinimumDebitConfirmationBinding((LinearLayout) rootView, title, body);
    }
    // Reached only through a break from the block above, so id always holds an assigned resource
    // id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
