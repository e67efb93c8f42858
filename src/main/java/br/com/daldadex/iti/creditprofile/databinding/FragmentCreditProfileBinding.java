/*
 * Turns the fragment_credit_profile layout into a typed holder of ten child views plus the root.
 * inflate builds the tree from the layout resource, attaches it to the given parent only when
 * asked, and hands the root to bind; callers always supply the parent and the attach flag. bind
 * finds each child by id in a fixed order and builds the binding only when all ten are present,
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.airbnb.lottie.LottieAnimationView;
import com.daldadex.ids.components.IdsLoadingCircle;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.IdsUserAvatar;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class FragmentCreditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsNavigationHeader creditProfileHeader;

  /**
   * A nested ConstraintLayout found by its own id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutPhotos;

  @NonNull
  public final IdsLoadingCircle loadingCreditProfile;

  @NonNull
  public final NestedScrollView nestedScroolCreditProfile;

  @NonNull
  public final IdsFixedButtonLayout profileButtonsLayout;

  /**
   * The two Lottie views use separate ids, profile_credit_animation and
   * profile_credit_animation_iticon, so each field refers to a different view.
   */
  @NonNull
  public final LottieAnimationView profileCreditAnimation;

  @NonNull
  public final LottieAnimationView profileCreditAnimationIticon;

  @NonNull
  public final IdsUserAvatar profileCreditAvatar;

  @NonNull
  public final IdsText profileCreditTitle;

  @NonNull
  public final IdsText textInfoLevelProfileCredit;

  /**
   * Private: only bind calls it, after checking every view, so none of the fields is ever null.
   */
  private FragmentCreditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsNavigationHeader creditProfileHeader, @NonNull ConstraintLayout layoutPhotos,
      @NonNull IdsLoadingCircle loadingCreditProfile,
      @NonNull NestedScrollView nestedScroolCreditProfile,
      @NonNull IdsFixedButtonLayout profileButtonsLayout,
      @NonNull LottieAnimationView profileCreditAnimation,
      @NonNull LottieAnimationView profileCreditAnimationIticon,
      @NonNull IdsUserAvatar profileCreditAvatar, @NonNull IdsText profileCreditTitle,
      @NonNull IdsText textInfoLevelProfileCredit) {
    // References to views inside the inflated tree, not copies, so edits through these fields
    // change what is on screen.
    this.rootView = rootView;
    this.creditProfileHeader = creditProfileHeader;
    this.layoutPhotos = layoutPhotos;
    this.loadingCreditProfile = loadingCreditProfile;
    this.nestedScroolCreditProfile = nestedScroolCreditProfile;
    this.profileButtonsLayout = profileButtonsLayout;
    this.profileCreditAnimation = profileCreditAnimation;
    this.profileCreditAnimationIticon = profileCreditAnimationIticon;
    this.profileCreditAvatar = profileCreditAvatar;
    this.profileCreditTitle = profileCreditTitle;
    this.textInfoLevelProfileCredit = textInfoLevelProfileCredit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which inflate did not attach unless attachToParent was
    // true.
    return rootView;
  }

  /**
   * Inflates the layout to have access to all the bindings on it.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @param parent Per {@link LayoutInflater#inflate(int, ViewGroup, boolean)}, an optional view to
   *               be the parent of the generated hierarchy (if {@code attachToParent} is true),
   *               or else simply an object that provides a set of LayoutParams values for root of
   *               the returned hierarchy (if {@code attachToParent} is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   *                       {@code parent} must not be {@code null} if this is true.
   * @return The new FragmentCreditProfileBinding instance.
   */
  @NonNull
  public static FragmentCreditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, because inflating with true returns
    // parent instead of the new root bind needs; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_credit_profile, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ten ids and whose root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentCreditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id still holding the failed id, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.creditProfileHeader;
      IdsNavigationHeader creditProfileHeader = rootView.findViewById(id);
      if (creditProfileHeader == null) {
        break missingId;
      }

      id = R.id.layoutPhotos;
      ConstraintLayout layoutPhotos = rootView.findViewById(id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.loadingCreditProfile;
      IdsLoadingCircle loadingCreditProfile = rootView.findViewById(id);
      if (loadingCreditProfile == null) {
        break missingId;
      }

      id = R.id.nestedScroolCreditProfile;
      NestedScrollView nestedScroolCreditProfile = rootView.findViewById(id);
      if (nestedScroolCreditProfile == null) {
        break missingId;
      }

      // Ids mix camel and snake case, so the R.id name cannot always be read straight off the
      // field name.
      id = R.id.profile_buttons_layout;
      IdsFixedButtonLayout profileButtonsLayout = rootView.findViewById(id);
      if (profileButtonsLayout == null) {
        break missingId;
      }

      id = R.id.profile_credit_animation;
      // The generic findViewById casts to the variable's type, so a view with this id but another
      // class fails with ClassCastException instead of the null check.
      LottieAnimationView profileCreditAnimation = rootView.findViewById(id);
      if (profileCreditAnimation == null) {
        break missingId;
      }

      id = R.id.profile_credit_animation_iticon;
      LottieAnimationView profileCreditAnimationIticon = rootView.findViewById(id);
      if (profileCreditAnimationIticon == null) {
        break missingId;
      }

      id = R.id.profile_credit_avatar;
      IdsUserAvatar profileCreditAvatar = rootView.findViewById(id);
      if (profileCreditAvatar == null) {
        break missingId;
      }

      id = R.id.profile_credit_title;
      IdsText profileCreditTitle = rootView.findViewById(id);
      if (profileCreditTitle == null) {
        break missingId;
      }

      id = R.id.text_info_level_profile_credit;
      IdsText textInfoLevelProfileCredit = rootView.findViewById(id);
      if (textInfoLevelProfileCredit == null) {
        break missingId;
      }

      // Reached only with all ten views found; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FragmentCreditProfileBinding((ConstraintLayout) rootView, creditProfileHeader,
          layoutPhotos, loadingCreditProfile, nestedScroolCreditProfile, profileButtonsLayout,
          profileCreditAnimation, profileCreditAnimationIticon, profileCreditAvatar,
          profileCreditTitle, textInfoLevelProfileCredit);
    }
    // Turns the numeric id into its package:type/entry name, such as one ending in id/layoutPhotos
    // when that view was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
