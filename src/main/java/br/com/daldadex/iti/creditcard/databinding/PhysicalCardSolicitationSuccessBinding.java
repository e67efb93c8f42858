/*
 * Binds the physical_card_solicitation_success layout, whose ConstraintLayout root must hold one
 * IdsFinishTemplate under the successTemplate id. Both inflate overloads lead into bind. bind
 * either returns a binding holding the root and that template, or throws naming the missing id.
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

public final class PhysicalCardSolicitationSuccessBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFinishTemplate successTemplate;

  private PhysicalCardSolicitationSuccessBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final IdsFinishTemplate successTemplate) {
    this.rootView = rootView;
    this.successTemplate = successTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalCardSolicitationSuccessBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalCardSolicitationSuccessBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Attachment is done by addView after inflating, so bind always receives the layout's own root
    // rather than the parent. A null parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.physical_card_solicitation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalCardSolicitationSuccessBinding bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    // With a single lookup, the block can only break on successTemplate, so any thrown message
    // names that id.
    missingId: {
      id = R.id.successTemplate;
      final IdsFinishTemplate successTemplate = rootView.findViewById(id);
      if (successTemplate == null) {
        break missingId;
      }

      // The cast runs only after the template is found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      return new PhysicalCardSolicitationSuccessBinding((ConstraintLayout) rootView,
          successTemplate);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
