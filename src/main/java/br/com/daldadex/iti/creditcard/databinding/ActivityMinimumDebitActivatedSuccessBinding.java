/*
 * Follows the same pattern for activity_minimum_debit_activated_success. inflate reads the layout
 * and calls bind, which requires one finish-template view. bind returns a holder with that view
 * and the ConstraintLayout root, or throws naming the missing id.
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

import com.daldadex.ids.components.IdsFinishTemplate;

public final class ActivityMinimumDebitActivatedSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under minimumDebitActivateSuccessTemplate, so the field name does not match the
   * layout id.
   */
  @NonNull
  public final IdsFinishTemplate template;

  private ActivityMinimumDebitActivatedSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFinishTemplate template) {
    this.rootView = rootView;
    this.template = template;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinimumDebitActivatedSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and never attaches, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinimumDebitActivatedSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_minimum_debit_activated_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinimumDebitActivatedSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.minimumDebitActivateSuccessTemplate;
      IdsFinishTemplate template = rootView.findViewById(id);
      if (template == null) {
        break missingId;
      }

      return new ActivityMinimumDebitActivatedSuccessBinding((ConstraintLayout) rootView,
          template);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
