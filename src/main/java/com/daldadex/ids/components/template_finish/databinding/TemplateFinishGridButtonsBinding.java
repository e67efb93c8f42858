/*
 * Binds three menu buttons of a layout whose views are inflated straight into a caller's parent,
 * which then serves as the binding's root. inflate attaches the views to the parent and binds
 * against the parent. bind finds the buttons in order: first, second, then third. The first
 * missing button ends the search with a NullPointerException naming its resource, and no partial
 * binding is returned.
 */
package com.daldadex.ids.components.template_finish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsMenuButton;
import com.daldadex.ids.components.template_finish.R;

/** View binding of the layout template_finish_grid_buttons. */
public final class TemplateFinishGridButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IdsMenuButton finishTemplateGridFirstButton;

  @NonNull
  public final IdsMenuButton finishTemplateGridSecondButton;

  @NonNull
  public final IdsMenuButton finishTemplateGridThirdButton;

  private TemplateFinishGridButtonsBinding(@NonNull View rootView, @NonNull IdsMenuButton finishTemplateGridFirstButton, @NonNull IdsMenuButton finishTemplateGridSecondButton, @NonNull IdsMenuButton finishTemplateGridThirdButton) {
    this.rootView = rootView;
    this.finishTemplateGridFirstButton = finishTemplateGridFirstButton;
    this.finishTemplateGridSecondButton = finishTemplateGridSecondButton;
    this.finishTemplateGridThirdButton = finishTemplateGridThirdButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFinishGridButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout has no root of its own here. The parent doubles as
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.template_finish_grid_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static TemplateFinishGridButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, and id is reassigned before each one. If the first and second
      // buttons are found but the third is not, id holds the third button's id at the break, and
      // only that name is reported.
      id = R.id.finishTemplateGridFirstButton;
      IdsMenuButton finishTemplateGridFirstButton = rootView.findViewById(id);
      if (finishTemplateGridFirstButton == null) {
        break missingId;
      }
      id = R.id.finishTemplateGridSecondButton;
      IdsMenuButton finishTemplateGridSecondButton = rootView.findViewById(id);
      if (finishTemplateGridSecondButton == null) {
        break missingId;
      }
      id = R.id.finishTemplateGridThirdButton;
      IdsMenuButton finishTemplateGridThirdButton = rootView.findViewById(id);
      if (finishTemplateGridThirdButton == null) {
        break missingId;
      }
      // rootView here is the parent passed to inflate, so getRoot returns the caller's own group.
      return new TemplateFinishGridButtonsBinding(rootView, finishTemplateGridFirstButton, finishTemplateGridSecondButton, finishTemplateGridThirdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
