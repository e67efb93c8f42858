/*
 * Binds the server-driven menu screen: a MotionLayout root containing header and body frame
 * containers, two drawer views, a scrolling area and two nested loading-placeholder layouts. Both
 * inflate overloads end in bind. bind resolves each child in a fixed order and, for the two
 * placeholders, calls MenuShimmerBodyBinding.bind and MenuHeaderBinding.bind so that their own
 * children are checked too. The result exposes each view as a public final field, and getRoot
 * returns the MotionLayout.
 */
package br.com.daldadex.iti.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.feature.presentation.animation.menudrawer.MenuDrawerView;
import br.com.daldadex.iti.menu.R;

public final class MenuActivityServerDrivenBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout contentMenuBodyDefault;

  @NonNull
  public final FrameLayout contentMenuBodySearchable;

  @NonNull
  public final FrameLayout contentMenuHeader;

  @NonNull
  public final ConstraintLayout menuBody;

  /**
   * Refers to the same MotionLayout as rootView, because bind assigns both from the one root.
   */
  @NonNull
  public final MotionLayout menuRoot;

  @NonNull
  public final ConstraintLayout menuContent;

  @NonNull
  public final MenuDrawerView menuDrawerPrimary;

  @NonNull
  public final MenuDrawerView menuDrawerSecondary;

  @NonNull
  public final NestedScrollView menuScroll;

  /**
   * Child binding for the body placeholder, so its shimmers are reached through it, e.g.
   * shimmerBody.quickAccess.
   */
  @NonNull
  public final MenuShimmerBodyBinding shimmerBody;

  @NonNull
  public final MenuHeaderBinding shimmerHeader;

  private MenuActivityServerDrivenBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout contentMenuBodyDefault,
      @NonNull FrameLayout contentMenuBodySearchable, @NonNull FrameLayout contentMenuHeader,
      @NonNull ConstraintLayout menuBody, @NonNull MotionLayout menuRoot,
      @NonNull ConstraintLayout menuContent, @NonNull MenuDrawerView menuDrawerPrimary,
      @NonNull MenuDrawerView menuDrawerSecondary, @NonNull NestedScrollView menuScroll,
      @NonNull MenuShimmerBodyBinding shimmerBody, @NonNull MenuHeaderBinding shimmerHeader) {
    this.rootView = rootView;
    this.contentMenuBodyDefault = contentMenuBodyDefault;
    this.contentMenuBodySearchable = contentMenuBodySearchable;
    this.contentMenuHeader = contentMenuHeader;
    this.menuBody = menuBody;
    this.menuRoot = menuRoot;
    this.menuContent = menuContent;
    this.menuDrawerPrimary = menuDrawerPrimary;
    this.menuDrawerSecondary = menuDrawerSecondary;
    this.menuScroll = menuScroll;
    this.shimmerBody = shimmerBody;
    this.shimmerHeader = shimmerHeader;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActivityServerDrivenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActivityServerDrivenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false whatever the argument, then added manually; when
    // attachToParent is true, a null parent makes addView throw NullPointerException before any
    // lookup.
    View root = inflater.inflate(R.layout.menu_activity_server_driven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActivityServerDrivenBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contentMenuBodyDefaultServerDriven;
      FrameLayout contentMenuBodyDefault = (FrameLayout) rootView.findViewById(id);
      if (contentMenuBodyDefault == null) {
        break missingId;
      }

      id = R.id.contentMenuBodySearchableServerDriven;
      FrameLayout contentMenuBodySearchable = (FrameLayout) rootView.findViewById(id);
      if (contentMenuBodySearchable == null) {
        break missingId;
      }

      id = R.id.contentMenuHeaderServerDriven;
      FrameLayout contentMenuHeader = (FrameLayout) rootView.findViewById(id);
      if (contentMenuHeader == null) {
        break missingId;
      }

      id = R.id.menuBody;
      ConstraintLayout menuBody = (ConstraintLayout) rootView.findViewById(id);
      if (menuBody == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself; the cast throws ClassCastException if
      // the root is not a MotionLayout, and it runs only after the four lookups above have passed.
      MotionLayout menuRoot = (MotionLayout) rootView;

      id = R.id.menuContent;
      ConstraintLayout menuContent = (ConstraintLayout) rootView.findViewById(id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.menuDrawerPrimary;
      MenuDrawerView menuDrawerPrimary = (MenuDrawerView) rootView.findViewById(id);
      if (menuDrawerPrimary == null) {
        break missingId;
      }

      id = R.id.menuDrawerSecondary;
      MenuDrawerView menuDrawerSecondary = (MenuDrawerView) rootView.findViewById(id);
      if (menuDrawerSecondary == null) {
        break missingId;
      }

      id = R.id.menuScroll;
      NestedScrollView menuScroll = (NestedScrollView) rootView.findViewById(id);
      if (menuScroll == null) {
        break missingId;
      }

      id = R.id.shimmerBody;
      // Fetched as a plain View because it is the root of an included layout; the child binding's
      // bind call below casts it and checks its contents.
      View shimmerBody = rootView.findViewById(id);
      if (shimmerBody == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, this call throws its own
      // NullPointerException naming that inner id, so the id held here is not the one reported.
      MenuShimmerBodyBinding binding_shimmerBody = MenuShimmerBodyBinding.bind(shimmerBody);

      id = R.id.shimmerHeader;
      View shimmerHeader = rootView.findViewById(id);
      if (shimmerHeader == null) {
        break missingId;
      }
      MenuHeaderBinding binding_shimmerHeader = MenuHeaderBinding.bind(shimmerHeader);

      return new MenuActivityServerDrivenBinding((MotionLayout) rootView, contentMenuBodyDefault,
          contentMenuBodySearchable, contentMenuHeader, menuBody, menuRoot, menuContent,
          menuDrawerPrimary, menuDrawerSecondary, menuScroll, binding_shimmerBody,
          binding_shimmerHeader);
    }
    // Reached only through a break, so id holds the first missing id in check order; if menuBody
    // and menuScroll were both absent, menuBody's name is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
