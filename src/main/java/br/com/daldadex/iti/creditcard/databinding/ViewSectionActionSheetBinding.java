/*
 * Binds the view_section_action_sheet layout by inflating it into a required parent and treating
 * that parent as the root. bind then finds one IdsIcon and one IdsText by id and stores them in
 * public fields. It throws a NullPointerException with the resource name of whichever is missing
 * first.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

public final class ViewSectionActionSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up under iconSectionActionSheet.
   */
  @NonNull
  public final IdsIcon icon;

  /**
   * Looked up under txtSectionActionSheet.
   */
  @NonNull
  public final IdsText text;

  private ViewSectionActionSheetBinding(@NonNull View rootView, @NonNull IdsIcon icon,
      @NonNull IdsText text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the inflation below attaches into parent and bind uses parent as
    // the root, so a null parent leaves nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_section_action_sheet, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSectionActionSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iconSectionActionSheet;
      IdsIcon icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txtSectionActionSheet;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ViewSectionActionSheetBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
