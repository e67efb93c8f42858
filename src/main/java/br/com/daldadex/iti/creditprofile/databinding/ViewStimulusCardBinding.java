/*
 * Gives typed access to the seven views of the stimulus card layout. `inflate` attaches the
 * layout's views to the given parent and binds against that parent, so the parent is the root
 * `getRoot` returns. `bind` looks each view up by ID in a fixed order. It stops with a
 * `NullPointerException` naming the first ID it cannot find, so a binding is only ever constructed
 * with every field non-null.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;

import java.util.Objects;

public final class ViewStimulusCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Field names differ from the layout IDs: `cardBase` is found under `cardBaseHub`, `icon` under
   * `iconClickCardBase`, and likewise for the rest. Search the layout by the IDs used in `bind`,
   * not by these names.
   */
  @NonNull
  public final IdsCardBase cardBase;

  @NonNull
  public final IdsIcon icon;

  @NonNull
  public final IdsInformativeTag informativeTag;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final IdsText subtitle;

  @NonNull
  public final IdsText title;

  private ViewStimulusCardBinding(@NonNull View rootView, @NonNull IdsCardBase cardBase,
      @NonNull IdsIcon icon, @NonNull IdsInformativeTag informativeTag,
      @NonNull ConstraintLayout layoutTitle, @NonNull AppCompatImageView photo,
      @NonNull IdsText subtitle, @NonNull IdsText title) {
    this.rootView = rootView;
    this.cardBase = cardBase;
    this.icon = icon;
    this.informativeTag = informativeTag;
    this.layoutTitle = layoutTitle;
    this.photo = photo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStimulusCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation, since the parent is
    // what gets bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_stimulus_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStimulusCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card base, icon, tag, title layout, photo, subtitle, title. If,
    // say, both the tag and the photo are missing, the message names `informativeTagHub`, because
    // the tag is checked first.
    missingId: {
      id = R.id.cardBaseHub;
      IdsCardBase cardBase = rootView.findViewById(id);
      if (cardBase == null) {
        break missingId;
      }

      id = R.id.iconClickCardBase;
      IdsIcon icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.informativeTagHub;
      IdsInformativeTag informativeTag = rootView.findViewById(id);
      if (informativeTag == null) {
        break missingId;
      }

      id = R.id.layoutTitleCard;
      ConstraintLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.photoCardHub;
      AppCompatImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.txtSubtitleCardBase;
      IdsText subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.txtTitleCardBase;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewStimulusCardBinding(rootView, cardBase, icon, informativeTag, layoutTitle,
          photo, subtitle, title);
    }
    // `getResourceName` turns the recorded numeric ID into its package:type/name form, so the
    // message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
