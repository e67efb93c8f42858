/*
 * Binds the section-icons layout, which pairs an icon with a text view. `inflate` places the
 * layout's views into the given parent and binds against that parent, so the parent is the root.
 * `bind` fails with a `NullPointerException` naming the missing ID when either view cannot be
 * found.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

import java.util.Objects;

public final class ViewTemplateIntroStimulusSectionIconsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IdsIcon iconCircle;

  @NonNull
  public final IdsText txtIcon;

  private ViewTemplateIntroStimulusSectionIconsBinding(@NonNull View rootView,
      @NonNull IdsIcon iconCircle, @NonNull IdsText txtIcon) {
    this.rootView = rootView;
    this.iconCircle = iconCircle;
    this.txtIcon = txtIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateIntroStimulusSectionIconsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent" before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_template_intro_stimulus_section_icons, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTemplateIntroStimulusSectionIconsBinding bind(@NonNull View rootView) {
    int id;
    // `iconCircle` is resolved before `txtIcon`; when both are absent, the exception names
    // `iconCircle`, since `id` still holds that ID on the break.
    missingId: {
      id = R.id.iconCircle;
      IdsIcon iconCircle = rootView.findViewById(id);
      if (iconCircle == null) {
        break missingId;
      }

      id = R.id.txtIcon;
      IdsText txtIcon = rootView.findViewById(id);
      if (txtIcon == null) {
        break missingId;
      }

      return new ViewTemplateIntroStimulusSectionIconsBinding(rootView, iconCircle, txtIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
