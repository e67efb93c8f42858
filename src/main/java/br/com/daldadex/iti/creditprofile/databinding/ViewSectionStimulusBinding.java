/*
 * Binds the section layout to a text title and a linear container. `inflate` adds the layout's
 * views into the given parent and then binds against that same parent, so `getRoot` returns the
 * parent itself. `bind` only looks the two views up by ID and fails fast when either is absent.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsText;

import java.util.Objects;

public final class ViewSectionStimulusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final IdsText sectionTitle;

  private ViewSectionStimulusBinding(@NonNull View rootView,
      @NonNull LinearLayout sectionContainer, @NonNull IdsText sectionTitle) {
    this.rootView = rootView;
    this.sectionContainer = sectionContainer;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionStimulusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws `NullPointerException` with the message "parent" before anything is inflated, because
    // the parent becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_section_stimulus, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSectionStimulusBinding bind(@NonNull View rootView) {
    int id;
    // `id` always holds the ID of the latest lookup, so breaking out of this block lets the
    // exception below name exactly the view that was missing. `sectionContainer` is checked first,
    // so if both views are absent the message names `sectionContainer`.
    missingId: {
      id = R.id.sectionContainer;
      LinearLayout sectionContainer = rootView.findViewById(id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      IdsText sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new ViewSectionStimulusBinding(rootView, sectionContainer, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
