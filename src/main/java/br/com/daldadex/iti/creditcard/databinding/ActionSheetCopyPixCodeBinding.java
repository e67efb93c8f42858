/*
 * Holds the inflated copy-confirmation sheet. With no child views bound, the binding is just its
 * LinearLayout root, reached through getRoot.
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

/**
 * Binding of action_sheet_copy_pix_code: the content of the sheet confirming the Pix code was copied.
 */
public final class ActionSheetCopyPixCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActionSheetCopyPixCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetCopyPixCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetCopyPixCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root and not the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.action_sheet_copy_pix_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetCopyPixCodeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the layout's root is not a LinearLayout.
    return new ActionSheetCopyPixCodeBinding((LinearLayout) rootView);
  }
}
