/*
 * Binds the intro stimulus layout: two text views, a container of loading shimmers and six
 * individual shimmer views. `inflate` adds the layout's views into the given parent and binds
 * against that parent, which then serves as the root. `bind` resolves all nine views by ID before
 * building the binding. It throws a `NullPointerException` naming the first absent ID, so a
 * constructed binding never holds a null view.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsLoadingShimmer;
import com.daldadex.ids.components.IdsText;

import java.util.Objects;

public final class ViewTemplateIntroStimulusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * `description` and `subDescription` are looked up under `txtDescription` and
   * `txtSubDescription`, not under their field names.
   */
  @NonNull
  public final IdsText description;

  @NonNull
  public final IdsText subDescription;

  @NonNull
  public final ConstraintLayout layoutShimmers;

  /**
   * Each shimmer is bound as its own field rather than as a collection. Adding another one
   * therefore needs a new field, constructor parameter, lookup and constructor argument.
   */
  @NonNull
  public final IdsLoadingShimmer shimmerFive;

  @NonNull
  public final IdsLoadingShimmer shimmerFour;

  @NonNull
  public final IdsLoadingShimmer shimmerOne;

  @NonNull
  public final IdsLoadingShimmer shimmerSix;

  @NonNull
  public final IdsLoadingShimmer shimmerThree;

  @NonNull
  public final IdsLoadingShimmer shimmerTwo;

  /**
   * Parameter order (texts, container, then shimmers Five, Four, One, Six, Three, Two) differs
   * from the lookup order in `bind`. Arguments are matched purely by position.
   */
  private ViewTemplateIntroStimulusBinding(@NonNull View rootView, @NonNull IdsText description,
      @NonNull IdsText subDescription, @NonNull ConstraintLayout layoutShimmers,
      @NonNull IdsLoadingShimmer shimmerFive, @NonNull IdsLoadingShimmer shimmerFour,
      @NonNull IdsLoadingShimmer shimmerOne, @NonNull IdsLoadingShimmer shimmerSix,
      @NonNull IdsLoadingShimmer shimmerThree, @NonNull IdsLoadingShimmer shimmerTwo) {
    this.rootView = rootView;
    this.description = description;
    this.subDescription = subDescription;
    this.layoutShimmers = layoutShimmers;
    this.shimmerFive = shimmerFive;
    this.shimmerFour = shimmerFour;
    this.shimmerOne = shimmerOne;
    this.shimmerSix = shimmerSix;
    this.shimmerThree = shimmerThree;
    this.shimmerTwo = shimmerTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateIntroStimulusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before the layout is inflated into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_template_intro_stimulus, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTemplateIntroStimulusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with `layoutShimmers`, then the six shimmers, then the two texts. A layout
    // missing both `shimmerOne` and `txtDescription` therefore reports `shimmerOne`.
    missingId: {
      id = R.id.layoutShimmers;
      ConstraintLayout layoutShimmers = rootView.findViewById(id);
      if (layoutShimmers == null) {
        break missingId;
      }

      id = R.id.shimmerFive;
      IdsLoadingShimmer shimmerFive = rootView.findViewById(id);
      if (shimmerFive == null) {
        break missingId;
      }

      id = R.id.shimmerFour;
      IdsLoadingShimmer shimmerFour = rootView.findViewById(id);
      if (shimmerFour == null) {
        break missingId;
      }

      id = R.id.shimmerOne;
      IdsLoadingShimmer shimmerOne = rootView.findViewById(id);
      if (shimmerOne == null) {
        break missingId;
      }

      id = R.id.shimmerSix;
      IdsLoadingShimmer shimmerSix = rootView.findViewById(id);
      if (shimmerSix == null) {
        break missingId;
      }

      id = R.id.shimmerThree;
      IdsLoadingShimmer shimmerThree = rootView.findViewById(id);
      if (shimmerThree == null) {
        break missingId;
      }

      id = R.id.shimmerTwo;
      IdsLoadingShimmer shimmerTwo = rootView.findViewById(id);
      if (shimmerTwo == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      IdsText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.txtSubDescription;
      IdsText subDescription = rootView.findViewById(id);
      if (subDescription == null) {
        break missingId;
      }

      // The six shimmer arguments share one type, so swapping two of them would still compile yet
      // bind the wrong view to a field; keep this call aligned with the constructor.
      return new ViewTemplateIntroStimulusBinding(rootView, description, subDescription,
          layoutShimmers, shimmerFive, shimmerFour, shimmerOne, shimmerSix, shimmerThree,
          shimmerTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
