/*
 * Turns the migration info layout into typed references to twelve child views, among them a video
 * frame, a web view, a recycler view and the parts of a banner card. `inflate` builds
 * `iti_migration_activity_info` and hands its root to `bind`. `bind` resolves the views in a fixed
 * order and throws a `NullPointerException` naming the first missing ID. Unlike the sibling
 * bindings, the root must be a `LinearLayoutCompat`, and `getRoot` returns that type. Instances
 * come only from `bind` through the private constructor.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ItiMigrationActivityInfoBinding implements ViewBinding {
  /**
   * Typed as `LinearLayoutCompat`, not `ConstraintLayout`. `getRoot` exposes this type, so callers
   * relying on a different root class would need changing too.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The banner card itself. Its title, description and two icons are also held as separate fields,
   * so they can be changed without searching inside the card.
   */
  @NonNull
  public final IdsCardBase itiMigrationInfoIdsCardBanner;

  @NonNull
  public final IdsText itiMigrationInfoIdsTextTitle;

  @NonNull
  public final IdsNavigationHeader itiMigrationInfoNavHeader;

  @NonNull
  public final NestedScrollView itiMigrationInfoNestedScrollView;

  @NonNull
  public final RecyclerView itiMigrationInfoRecyclerView;

  /**
   * Typed only as `View`, so just the generic view API is available without a cast.
   */
  @NonNull
  public final View itiMigrationInfoView;

  /**
   * The `WebView` comes with no settings or client applied here; configuring it is up to the
   * caller.
   */
  @NonNull
  public final WebView itiMigrationInfoWebView;

  /**
   * Looked up first, under `iti_migration_activity_info_frameVideo`, whose ID does not follow the
   * `iti_migration_info_` pattern of the others.
   */
  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final IdsText itiMigrationInfoBannerDescription;

  @NonNull
  public final IdsIcon itiMigrationInfoBannerIconLeft;

  @NonNull
  public final IdsIcon itiMigrationInfoBannerIconRight;

  @NonNull
  public final IdsText itiMigrationInfoBannerTitle;

  /**
   * Parameter order differs from field order. `videoFrame` and the four banner parts come first,
   * matching the order `bind` looks them up and passes them. A new view must be added at the same
   * position in both the parameter list and the call, or arguments of the same type, such as the
   * three `IdsText` views, could silently land in the wrong field.
   */
  private ItiMigrationActivityInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout videoFrame,
      @NonNull IdsText itiMigrationInfoBannerDescription,
      @NonNull IdsIcon itiMigrationInfoBannerIconLeft,
      @NonNull IdsIcon itiMigrationInfoBannerIconRight,
      @NonNull IdsText itiMigrationInfoBannerTitle,
      @NonNull IdsCardBase itiMigrationInfoIdsCardBanner,
      @NonNull IdsText itiMigrationInfoIdsTextTitle,
      @NonNull IdsNavigationHeader itiMigrationInfoNavHeader,
      @NonNull NestedScrollView itiMigrationInfoNestedScrollView,
      @NonNull RecyclerView itiMigrationInfoRecyclerView, @NonNull View itiMigrationInfoView,
      @NonNull WebView itiMigrationInfoWebView) {
    this.rootView = rootView;
    this.itiMigrationInfoIdsCardBanner = itiMigrationInfoIdsCardBanner;
    this.itiMigrationInfoIdsTextTitle = itiMigrationInfoIdsTextTitle;
    this.itiMigrationInfoNavHeader = itiMigrationInfoNavHeader;
    this.itiMigrationInfoNestedScrollView = itiMigrationInfoNestedScrollView;
    this.itiMigrationInfoRecyclerView = itiMigrationInfoRecyclerView;
    this.itiMigrationInfoView = itiMigrationInfoView;
    this.itiMigrationInfoWebView = itiMigrationInfoWebView;
    // `videoFrame`, the second parameter, is assigned here after the fields that are declared
    // before it.
    this.videoFrame = videoFrame;
    this.itiMigrationInfoBannerDescription = itiMigrationInfoBannerDescription;
    this.itiMigrationInfoBannerIconLeft = itiMigrationInfoBannerIconLeft;
    this.itiMigrationInfoBannerIconRight = itiMigrationInfoBannerIconRight;
    this.itiMigrationInfoBannerTitle = itiMigrationInfoBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same `LinearLayoutCompat` that `bind` was given, already cast.
    return rootView;
  }

  @NonNull
  public static ItiMigrationActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds the root or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItiMigrationActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so `bind` receives the layout root rather than a
    // parent.
    View root = inflater.inflate(R.layout.iti_migration_activity_info, parent, false);
    if (attachToParent) {
      // When `attachToParent` is true, `parent` must be non-null, or this call throws a
      // `NullPointerException`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationActivityInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // `id` is updated before each of the twelve lookups, so after any break it holds exactly the
    // ID that returned null.
    missingId: {
      id = R.id.iti_migration_activity_info_frameVideo;
      FrameLayout videoFrame = rootView.findViewById(id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_banner_description;
      IdsText itiMigrationInfoBannerDescription = rootView.findViewById(id);
      if (itiMigrationInfoBannerDescription == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_banner_icon_left;
      IdsIcon itiMigrationInfoBannerIconLeft = rootView.findViewById(id);
      if (itiMigrationInfoBannerIconLeft == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_banner_icon_right;
      IdsIcon itiMigrationInfoBannerIconRight = rootView.findViewById(id);
      if (itiMigrationInfoBannerIconRight == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_banner_title;
      IdsText itiMigrationInfoBannerTitle = rootView.findViewById(id);
      if (itiMigrationInfoBannerTitle == null) {
        break missingId;
      }

      // The card and its inner title, description and icons are looked up separately from the same
      // root; this works because the search covers the whole subtree.
      id = R.id.iti_migration_info_idsCard_banner;
      IdsCardBase itiMigrationInfoIdsCardBanner = rootView.findViewById(id);
      if (itiMigrationInfoIdsCardBanner == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_idsText_title;
      IdsText itiMigrationInfoIdsTextTitle = rootView.findViewById(id);
      if (itiMigrationInfoIdsTextTitle == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_navHeader;
      IdsNavigationHeader itiMigrationInfoNavHeader = rootView.findViewById(id);
      if (itiMigrationInfoNavHeader == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_nestedScrollView;
      NestedScrollView itiMigrationInfoNestedScrollView = rootView.findViewById(id);
      if (itiMigrationInfoNestedScrollView == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_recyclerView;
      RecyclerView itiMigrationInfoRecyclerView = rootView.findViewById(id);
      if (itiMigrationInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_view;
      // Fetched as a plain `View`; the lookup needs no cast because the field type is `View`.
      View itiMigrationInfoView = rootView.findViewById(id);
      if (itiMigrationInfoView == null) {
        break missingId;
      }

      id = R.id.iti_migration_info_webView;
      WebView itiMigrationInfoWebView = rootView.findViewById(id);
      if (itiMigrationInfoWebView == null) {
        break missingId;
      }

      // The cast requires a `LinearLayoutCompat` root, and any other root throws a
      // `ClassCastException`. Arguments follow the constructor's parameter order, not the field
      // order.
      return new ItiMigrationActivityInfoBinding((LinearLayoutCompat) rootView,
          videoFrame, itiMigrationInfoBannerDescription, itiMigrationInfoBannerIconLeft,
          itiMigrationInfoBannerIconRight, itiMigrationInfoBannerTitle,
          itiMigrationInfoIdsCardBanner, itiMigrationInfoIdsTextTitle, itiMigrationInfoNavHeader,
          itiMigrationInfoNestedScrollView, itiMigrationInfoRecyclerView, itiMigrationInfoView,
          itiMigrationInfoWebView);
    }
    // For example, if the web view were absent, the message would end
    // `id/iti_migration_info_webView`, since that is the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
