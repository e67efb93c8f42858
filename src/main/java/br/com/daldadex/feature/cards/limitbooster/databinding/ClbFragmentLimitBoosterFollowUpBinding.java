/*
 * Binds the limit booster follow-up layout to typed fields: a CoordinatorLayout root holding
 * texts, an icon, an image, a mission container, a navigation header, a scroll view, a progress
 * bar and a nested loading shimmer layout. inflate creates the layout and hands it to bind, which
 * looks up each required id in a fixed order and throws at the first one missing. The shimmer
 * child is not kept as a bare view but wrapped through ClbFragmentLimitBoosterShimmerBinding.bind,
 * so its own required children are checked in the same call and a problem there surfaces from that
 * class.
 */
package br.com.daldadex.feature.cards.limitbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.feature.cards.limitbooster.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.ids_progress_bar.IdsProgressBar;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ClbFragmentLimitBoosterFollowUpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IdsText descriptionText;

  @NonNull
  public final IdsIcon gameIcon;

  @NonNull
  public final IdsText gameLevelDueDateText;

  @NonNull
  public final IdsText gameLevelProgressText;

  @NonNull
  public final IdsText gameLevelText;

  @NonNull
  public final LinearLayout gameMissionContainer;

  @NonNull
  public final IdsText gameNameText;

  @NonNull
  public final AppCompatImageView informationImage;

  @NonNull
  public final IdsText informationText;

  /**
   * Binding of the nested shimmer layout, built from the view found under limitBoosterLoading; its
   * fields give access to the individual placeholder views.
   */
  @NonNull
  public final ClbFragmentLimitBoosterShimmerBinding loadingShimmer;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final IdsProgressBar progressBar;

  private ClbFragmentLimitBoosterFollowUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IdsText descriptionText, @NonNull IdsIcon gameIcon,
      @NonNull IdsText gameLevelDueDateText, @NonNull IdsText gameLevelProgressText,
      @NonNull IdsText gameLevelText, @NonNull LinearLayout gameMissionContainer,
      @NonNull IdsText gameNameText, @NonNull AppCompatImageView informationImage,
      @NonNull IdsText informationText, @NonNull ClbFragmentLimitBoosterShimmerBinding loadingShimmer,
      @NonNull IdsNavigationHeader navigationHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull IdsProgressBar progressBar) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.gameIcon = gameIcon;
    this.gameLevelDueDateText = gameLevelDueDateText;
    this.gameLevelProgressText = gameLevelProgressText;
    this.gameLevelText = gameLevelText;
    this.gameMissionContainer = gameMissionContainer;
    this.gameNameText = gameNameText;
    this.informationImage = informationImage;
    this.informationText = informationText;
    this.loadingShimmer = loadingShimmer;
    this.navigationHeader = navigationHeader;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClbFragmentLimitBoosterFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater still uses parent for layout params but
    // never attaches; attaching happens below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.clb_fragment_limit_booster_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClbFragmentLimitBoosterFollowUpBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is left by break it still names the
    // lookup that returned null; for example, a layout without limitBoosterGameIcon passes the
    // first check, exits at the second, and the message names that resource.
    int id;
    missingId: {
      id = R.id.limitBoosterDescriptionText;
      // findViewById searches the root and its descendants, and assigning its generic result to
      // the field type is a cast, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      IdsText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.limitBoosterGameIcon;
      IdsIcon gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.limitBoosterGameLevelDueDateText;
      IdsText gameLevelDueDateText = rootView.findViewById(id);
      if (gameLevelDueDateText == null) {
        break missingId;
      }

      id = R.id.limitBoosterGameLevelProgressText;
      IdsText gameLevelProgressText = rootView.findViewById(id);
      if (gameLevelProgressText == null) {
        break missingId;
      }

      id = R.id.limitBoosterGameLevelText;
      IdsText gameLevelText = rootView.findViewById(id);
      if (gameLevelText == null) {
        break missingId;
      }

      id = R.id.limitBoosterGameMissionContainer;
      LinearLayout gameMissionContainer = rootView.findViewById(id);
      if (gameMissionContainer == null) {
        break missingId;
      }

      id = R.id.limitBoosterGameNameText;
      IdsText gameNameText = rootView.findViewById(id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.limitBoosterInformationImage;
      AppCompatImageView informationImage = rootView.findViewById(id);
      if (informationImage == null) {
        break missingId;
      }

      id = R.id.limitBoosterInformationText;
      IdsText informationText = rootView.findViewById(id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.limitBoosterLoading;
      View loadingShimmer = rootView.findViewById(id);
      if (loadingShimmer == null) {
        break missingId;
      }
      // Binding the shimmer here runs its whole set of lookups at once; if one of them is missing,
      // the exception comes from that bind and names the shimmer child, before the remaining ids
      // here are checked.
      ClbFragmentLimitBoosterShimmerBinding binding___loadingShimmer
          = ClbFragmentLimitBoosterShimmerBinding.bind(loadingShimmer);

      id = R.id.limitBoosterNavigationHeader;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.limitBoosterNestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.limitBoosterProgressBar;
      IdsProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only at this point, so a root of another type passes
      // all thirteen lookups and then fails with ClassCastException.
      return new ClbFragmentLimitBoosterFollowUpBinding((CoordinatorLayout) rootView, descriptionText,
          gameIcon, gameLevelDueDateText, gameLevelProgressText, gameLevelText, gameMissionContainer,
          gameNameText, informationImage, informationText, binding___loadingShimmer, navigationHeader,
          nestedScrollView, progressBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
