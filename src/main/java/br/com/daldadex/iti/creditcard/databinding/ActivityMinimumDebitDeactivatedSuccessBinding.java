/*
 * Binding holder for activity_minimum_debit_deactivated_success, mirroring the activated-success
 * holder. inflate reads the layout and calls bind, which requires one finish-template view found
 * under minimumDebitDeactivatedSuccessTemplate. That view is returned alongside the
 * ConstraintLayout root.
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

public final class ActivityMinimumDebitDeactivatedSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFinishTemplate template;

  private ActivityMinimumDebitDeactivatedSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMinimumDebitDeactivatedSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinimumDebitDeactivatedSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which is what bind and the root cast expect. Attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_minimum_debit_deactivated_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinimumDebitDeactivatedSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.minimumDebitDeactivatedSuccessTemplate;
      IdsFinishTemplate template = rootView.findViewById(id);
      if (template == null) {
        break missingId;
      }

      return new ActivityMinimumDebitDeactivatedSuccessBinding((ConstraintLayout) rootView,
          template);
    }
    // Reached only through the break. A missing template becomes a NullPointerException whose
    // message ends with the resource name, such as the id/minimumDebitDeactivatedSuccessTemplate
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
