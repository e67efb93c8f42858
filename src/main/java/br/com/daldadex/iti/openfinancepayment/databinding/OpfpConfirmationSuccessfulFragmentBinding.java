/*
 * Wraps the confirmation-successful layout in typed references. inflate builds the view tree from
 * its layout resource and passes it to bind. bind looks up the finish template by id and stores it
 * beside the root. bind throws instead of returning a binding with a missing child, so every field
 * is non-null once the binding is built.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.openfinancepayment.R;

import com.daldadex.ids.components.IdsFinishTemplate;

@SuppressWarnings("ALL")
public final class OpfpConfirmationSuccessfulFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFinishTemplate finishTemplate;

  private OpfpConfirmationSuccessfulFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFinishTemplate finishTemplate) {
    this.rootView = rootView;
    this.finishTemplate = finishTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpfpConfirmationSuccessfulFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets parent supply layout params
    // without attaching the view; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.opfp_confirmation_successful_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpfpConfirmationSuccessfulFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // set to the id that was not found.
    missingId: {
      id = R.id.ids_finish_template;
      IdsFinishTemplate finishTemplate = (IdsFinishTemplate) rootView.findViewById(id);
      if (finishTemplate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OpfpConfirmationSuccessfulFragmentBinding((ConstraintLayout) rootView,
          finishTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
