/*
 * Binds three views of a profile level section, an image and two texts, to typed fields. bind is
 * the only way to build an instance. The root is kept as a plain View with no cast, so any root
 * type containing the three ids is accepted.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsText;

public final class ProfileLevelSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView profileLevelImg;

  @NonNull
  public final IdsText sectionDescription;

  @NonNull
  public final IdsText sectionTitle;

  private ProfileLevelSectionBinding(@NonNull View rootView,
      @NonNull AppCompatImageView profileLevelImg, @NonNull IdsText sectionDescription,
      @NonNull IdsText sectionTitle) {
    this.rootView = rootView;
    this.profileLevelImg = profileLevelImg;
    this.sectionDescription = sectionDescription;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLevelSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: image, description, title. The first null stops the chain, and its id
    // becomes the resource name in the NullPointerException message. For example, the message ends
    // in id/profile_section_title when only the title is absent.
    missingId: {
      id = R.id.profile_level_img;
      AppCompatImageView profileLevelImg = (AppCompatImageView) rootView.findViewById(id);
      if (profileLevelImg == null) {
        break missingId;
      }

      id = R.id.profile_section_description;
      IdsText sectionDescription = (IdsText) rootView.findViewById(id);
      if (sectionDescription == null) {
        break missingId;
      }

      id = R.id.profile_section_title;
      IdsText sectionTitle = (IdsText) rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new ProfileLevelSectionBinding(rootView, profileLevelImg, sectionDescription,
          sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
