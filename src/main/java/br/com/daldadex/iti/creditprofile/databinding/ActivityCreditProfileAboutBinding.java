package br.com.daldadex.iti.creditprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditprofile.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/**
 * Typed references to the views of activity_credit_profile_about. Instances come only from bind,
 * which throws if any view is absent, so every field is non-null.
 */
public final class ActivityCreditProfileAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final IdsText profileAboutDescription;

  @NonNull
  public final AppCompatImageView profileAboutScoreImg;

  @NonNull
  public final LinearLayout profileAboutSections;

  @NonNull
  public final IdsText profileAboutSubTitle;

  @NonNull
  public final IdsText profileAboutTitle;

  private ActivityCreditProfileAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsNavigationHeader navigationHeader, @NonNull IdsText profileAboutDescription,
      @NonNull AppCompatImageView profileAboutScoreImg, @NonNull LinearLayout profileAboutSections,
      @NonNull IdsText profileAboutSubTitle, @NonNull IdsText profileAboutTitle) {
    this.rootView = rootView;
    this.navigationHeader = navigationHeader;
    this.profileAboutDescription = profileAboutDescription;
    this.profileAboutScoreImg = profileAboutScoreImg;
    this.profileAboutSections = profileAboutSections;
    this.profileAboutSubTitle = profileAboutSubTitle;
    this.profileAboutTitle = profileAboutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding.
   * @return The new ActivityCreditProfileAboutBinding instance.
   */
  @NonNull
  public static ActivityCreditProfileAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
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
   * @return The new ActivityCreditProfileAboutBinding instance.
   */
  @NonNull
  public static ActivityCreditProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so it returns the new root rather than the parent. A given parent
    // only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_credit_profile_about, parent, false);
    if (attachToParent) {
      // Attached by hand after inflating. If parent is null here, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditProfileAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still set, so the error below names the
    // exact view that was missing.
    missingId: {
      // The field is navigationHeader, but the layout id it is bound to is
      // credit_profile__about_header.
      id = R.id.credit_profile__about_header;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.profile_about_description;
      IdsText profileAboutDescription = rootView.findViewById(id);
      if (profileAboutDescription == null) {
        break missingId;
      }

      id = R.id.profile_about_score_img;
      AppCompatImageView profileAboutScoreImg = rootView.findViewById(id);
      if (profileAboutScoreImg == null) {
        break missingId;
      }

      id = R.id.profile_about_sections;
      LinearLayout profileAboutSections = rootView.findViewById(id);
      if (profileAboutSections == null) {
        break missingId;
      }

      id = R.id.profile_about_sub_title;
      IdsText profileAboutSubTitle = rootView.findViewById(id);
      if (profileAboutSubTitle == null) {
        break missingId;
      }

      id = R.id.profile_about_title;
      IdsText profileAboutTitle = rootView.findViewById(id);
      if (profileAboutTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. It runs only after all six lookups succeed, so a
      // wrong root type shows up as ClassCastException.
      return new ActivityCreditProfileAboutBinding((ConstraintLayout) rootView, navigationHeader,
          profileAboutDescription, profileAboutScoreImg, profileAboutSections, profileAboutSubTitle,
          profileAboutTitle);
    }
    // The message uses the full "package:id/entry" resource name, e.g. ending in
    // ":id/profile_about_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
