/*
 * Gives typed access to seven child views of the fragment_credit_profile_stimulus layout, under a
 * ConstraintLayout root. Callers either call inflate, which inflates the layout, can add the root
 * to a parent, and then hands that root to bind, or call bind directly on a root that is already
 * inflated. bind finds each child by id in a fixed order and throws on the first one it cannot
 * find. As a result, a built instance holds all seven references, set once through the private
 * constructor.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class FragmentCreditProfileStimulusBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout there. A root of any other type makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsFixedButtonLayout btnAdvance;

  @NonNull
  public final ImageView imgStimulus;

  @NonNull
  public final ConstraintLayout layoutStimulus;

  /**
   * Looked up under R.id.navigationHeaderStimulus rather than an id matching the field name.
   */
  @NonNull
  public final IdsNavigationHeader navigationHeader;

  /**
   * Looked up under R.id.nestedScrool.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final IdsText txtDescription;

  @NonNull
  public final IdsText txtTitle;

  private FragmentCreditProfileStimulusBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout btnAdvance, @NonNull ImageView imgStimulus,
      @NonNull ConstraintLayout layoutStimulus, @NonNull IdsNavigationHeader navigationHeader,
      @NonNull NestedScrollView nestedScroll, @NonNull IdsText txtDescription,
      @NonNull IdsText txtTitle) {
    this.rootView = rootView;
    this.btnAdvance = btnAdvance;
    this.imgStimulus = imgStimulus;
    this.layoutStimulus = layoutStimulus;
    this.navigationHeader = navigationHeader;
    this.nestedScroll = nestedScroll;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditProfileStimulusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, while
    // parent can still supply layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_credit_profile_stimulus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditProfileStimulusBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break carries the first missing id out of the
    // block and skips the later lookups. For example, if only imgStimulus is absent, id ends as
    // R.id.imgStimulus and the message ends in id/imgStimulus.
    missingId: {
      id = R.id.btnAdvance;
      IdsFixedButtonLayout btnAdvance = (IdsFixedButtonLayout) rootView.findViewById(id);
      if (btnAdvance == null) {
        break missingId;
      }

      id = R.id.imgStimulus;
      ImageView imgStimulus = (ImageView) rootView.findViewById(id);
      if (imgStimulus == null) {
        break missingId;
      }

      id = R.id.layoutStimulus;
      ConstraintLayout layoutStimulus = (ConstraintLayout) rootView.findViewById(id);
      if (layoutStimulus == null) {
        break missingId;
      }

      id = R.id.navigationHeaderStimulus;
      IdsNavigationHeader navigationHeader = (IdsNavigationHeader) rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrool;
      NestedScrollView nestedScroll = (NestedScrollView) rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      IdsText txtDescription = (IdsText) rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      IdsText txtTitle = (IdsText) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentCreditProfileStimulusBinding((ConstraintLayout) rootView, btnAdvance,
          imgStimulus, layoutStimulus, navigationHeader, nestedScroll, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
