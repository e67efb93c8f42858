/*
 * Binds the dialog_setup_loading layout, whose ConstraintLayout root contains one IdsLoading
 * child. inflate creates the view tree and passes its root to bind. bind casts the root and then
 * looks up the loading view by id, throwing with the id's resource name if it is absent.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.iti.setup.R;

import com.daldadex.ids.components.IdsLoading;

public final class DialogSetupLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind stores the cast root here rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final IdsLoading idsLoadingSetupLoading;

  private DialogSetupLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull IdsLoading idsLoadingSetupLoading) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.idsLoadingSetupLoading = idsLoadingSetupLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_setup_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetupLoadingBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // first.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ids_loading_setup_loading;
      IdsLoading idsLoadingSetupLoading = ViewBindings.findChildViewById(rootView, id);
      if (idsLoadingSetupLoading == null) {
        break missingId;
      }

      return new DialogSetupLoadingBinding((ConstraintLayout) rootView, containerLayout,
          idsLoadingSetupLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
