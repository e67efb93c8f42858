/*
 * Holds typed references to eleven child views of the stimulus_hub_activity layout, plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the children by id one after another. It either builds an instance holding all of them
 * or throws on the first one absent. Every field is final and was checked in bind, so callers can
 * use the references without null checks.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.IdsHubInsight;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.IdsUserAvatar;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class StimulusHubActivityBinding implements ViewBinding {
  /**
   * The object passed to bind, held with the narrower ConstraintLayout type so callers of getRoot
   * get that type directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMainButton btnStimulusHub;

  /**
   * bind's cast throws ClassCastException if the view under R.id.containerCardsHub is not a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout containerCardsHub;

  @NonNull
  public final IdsHubInsight insightStimulusHub;

  @NonNull
  public final ConstraintLayout layoutLoadingHub;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  /**
   * Resolved from R.id.nestedScrool.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LottieAnimationView profileAnimationHub;

  @NonNull
  public final AppCompatImageView profilePhotoLevelHub;

  @NonNull
  public final IdsUserAvatar profilePhotoUserHub;

  @NonNull
  public final IdsText txtSubTitle;

  @NonNull
  public final IdsText txtTitle;

  private StimulusHubActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton btnStimulusHub, @NonNull LinearLayout containerCardsHub,
      @NonNull IdsHubInsight insightStimulusHub, @NonNull ConstraintLayout layoutLoadingHub,
      @NonNull IdsNavigationHeader navigationHeader, @NonNull NestedScrollView nestedScroll,
      @NonNull LottieAnimationView profileAnimationHub,
      @NonNull AppCompatImageView profilePhotoLevelHub,
      @NonNull IdsUserAvatar profilePhotoUserHub, @NonNull IdsText txtSubTitle,
      @NonNull IdsText txtTitle) {
    this.rootView = rootView;
    this.btnStimulusHub = btnStimulusHub;
    this.containerCardsHub = containerCardsHub;
    this.insightStimulusHub = insightStimulusHub;
    this.layoutLoadingHub = layoutLoadingHub;
    this.navigationHeader = navigationHeader;
    this.nestedScroll = nestedScroll;
    this.profileAnimationHub = profileAnimationHub;
    this.profilePhotoLevelHub = profilePhotoLevelHub;
    this.profilePhotoUserHub = profilePhotoUserHub;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StimulusHubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The returned root then has no parent layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StimulusHubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and attaching is done by hand below. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.stimulus_hub_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StimulusHubActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break carries
    // that id out. For example, if only txtSubTitle is absent, the nine lookups before it succeed,
    // id ends at R.id.txtSubTitle, and txtTitle is never looked up.
    missingId: {
      id = R.id.btnStimulusHub;
      IdsMainButton btnStimulusHub = (IdsMainButton) rootView.findViewById(id);
      if (btnStimulusHub == null) {
        break missingId;
      }

      id = R.id.containerCardsHub;
      LinearLayout containerCardsHub = (LinearLayout) rootView.findViewById(id);
      if (containerCardsHub == null) {
        break missingId;
      }

      id = R.id.insightStimulusHub;
      IdsHubInsight insightStimulusHub = (IdsHubInsight) rootView.findViewById(id);
      if (insightStimulusHub == null) {
        break missingId;
      }

      id = R.id.layoutLoadingHub;
      ConstraintLayout layoutLoadingHub = (ConstraintLayout) rootView.findViewById(id);
      if (layoutLoadingHub == null) {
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

      id = R.id.profileAnimationHub;
      LottieAnimationView profileAnimationHub = (LottieAnimationView) rootView.findViewById(id);
      if (profileAnimationHub == null) {
        break missingId;
      }

      id = R.id.profilePhotoLevelHub;
      AppCompatImageView profilePhotoLevelHub = (AppCompatImageView) rootView.findViewById(id);
      if (profilePhotoLevelHub == null) {
        break missingId;
      }

      id = R.id.profilePhotoUserHub;
      IdsUserAvatar profilePhotoUserHub = (IdsUserAvatar) rootView.findViewById(id);
      if (profilePhotoUserHub == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      IdsText txtSubTitle = (IdsText) rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      IdsText txtTitle = (IdsText) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new StimulusHubActivityBinding((ConstraintLayout) rootView, btnStimulusHub,
          containerCardsHub, insightStimulusHub, layoutLoadingHub, navigationHeader, nestedScroll,
          profileAnimationHub, profilePhotoLevelHub, profilePhotoUserHub, txtSubTitle, txtTitle);
    }
    // getResourceName gives the package-qualified name, so the message ends in something like
    // :id/txtSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
