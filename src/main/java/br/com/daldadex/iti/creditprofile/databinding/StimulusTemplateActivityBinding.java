/*
 * Gives typed access to six views inside the stimulus_template_activity layout, under a
 * ConstraintLayout root; these include a TemplateIntroStimulusView and a CoordinatorLayout. The
 * inflate overloads inflate the layout, attach it to a parent only when asked, and delegate to
 * bind. bind finds each child by id and throws a NullPointerException naming the first id it
 * cannot find. Instances come only from bind, so every public field is set there and never
 * reassigned.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;
import br.com.daldadex.iti.creditprofile.features.templatestimulus.ui.custom.TemplateIntroStimulusView;

import com.daldadex.ids.components.IdsBrandAvatar;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class StimulusTemplateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsBrandAvatar brandAvatarRounded;

  @NonNull
  public final IdsFixedButtonLayout btnAction;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  /**
   * Resolved from R.id.nestedScrool.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Its class comes from this module's templatestimulus ui package. The cast in bind requires the
   * layout to declare that view type, or a subclass, under R.id.templateStimulus.
   */
  @NonNull
  public final TemplateIntroStimulusView templateStimulus;

  private StimulusTemplateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsBrandAvatar brandAvatarRounded, @NonNull IdsFixedButtonLayout btnAction,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull IdsNavigationHeader navigationHeader, @NonNull NestedScrollView nestedScroll,
      @NonNull TemplateIntroStimulusView templateStimulus) {
    this.rootView = rootView;
    this.brandAvatarRounded = brandAvatarRounded;
    this.btnAction = btnAction;
    this.coordinatorLayout = coordinatorLayout;
    this.navigationHeader = navigationHeader;
    this.nestedScroll = nestedScroll;
    this.templateStimulus = templateStimulus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StimulusTemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StimulusTemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning this layout's root. Calling with attachToParent true and a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.stimulus_template_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StimulusTemplateActivityBinding bind(@NonNull View rootView) {
    int id;
    // Search order is avatar, button, coordinator, header, scroll view, template view. The first
    // null breaks out with id still naming it. For example, id stays R.id.coordinatorLayout when
    // only that view is missing, and the last three lookups are skipped.
    missingId: {
      id = R.id.brandAvatarRounded;
      IdsBrandAvatar brandAvatarRounded = (IdsBrandAvatar) rootView.findViewById(id);
      if (brandAvatarRounded == null) {
        break missingId;
      }

      id = R.id.btnAction;
      IdsFixedButtonLayout btnAction = (IdsFixedButtonLayout) rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.navigationHeader;
      IdsNavigationHeader navigationHeader = (IdsNavigationHeader) rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrool;
      NestedScrollView nestedScroll = (NestedScrollView) rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.templateStimulus;
      TemplateIntroStimulusView templateStimulus =
          (TemplateIntroStimulusView) rootView.findViewById(id);
      if (templateStimulus == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new StimulusTemplateActivityBinding((ConstraintLayout) rootView, brandAvatarRounded,
          btnAction, coordinatorLayout, navigationHeader, nestedScroll, templateStimulus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
