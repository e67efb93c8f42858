/*
 * Binds the divider and the fixed button layout of a layout whose views are inflated straight into
 * a caller's parent, which then serves as the binding's root. inflate attaches the views to the
 * parent and binds against it. bind looks the two views up in a fixed order, divider first. The
 * first one missing stops the search, and no binding is built. The thrown NullPointerException
 * names that view's resource.
 */
package com.daldadex.ids.components.template_finish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.template_finish.R;

/** View binding of the layout template_finish_fixed_buttons. */
public final class TemplateFinishFixedButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IdsDivider finishTemplateFixedButtonLayoutDivider;

  @NonNull
  public final IdsFixedButtonLayout idsButtonVariant;

  private TemplateFinishFixedButtonsBinding(@NonNull View rootView, @NonNull IdsDivider finishTemplateFixedButtonLayoutDivider, @NonNull IdsFixedButtonLayout idsButtonVariant) {
    this.rootView = rootView;
    this.finishTemplateFixedButtonLayoutDivider = finishTemplateFixedButtonLayoutDivider;
    this.idsButtonVariant = idsButtonVariant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFinishFixedButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, since the parent is also the root the binding
    // keeps.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.template_finish_fixed_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static TemplateFinishFixedButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id still holds the id that
    // failed. For example, if the divider is found but idsButtonVariant is not, the message names
    // the idsButtonVariant resource.
    missingId: {
      id = R.id.finishTemplateFixedButtonLayoutDivider;
      IdsDivider finishTemplateFixedButtonLayoutDivider = rootView.findViewById(id);
      if (finishTemplateFixedButtonLayoutDivider == null) {
        break missingId;
      }
      id = R.id.idsButtonVariant;
      IdsFixedButtonLayout idsButtonVariant = rootView.findViewById(id);
      if (idsButtonVariant == null) {
        break missingId;
      }
      // Only reached when both lookups succeed, so neither field is ever null.
      return new TemplateFinishFixedButtonsBinding(rootView, finishTemplateFixedButtonLayoutDivider, idsButtonVariant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
