/*
 * Binds an on-demand start screen layout to typed fields: banners, a fixed button layout, an
 * image, an informative tag, a navigation header, a scroll view, a steps list, title and subtitle
 * text, and a nested shimmer loading binding. inflate builds the layout and calls bind. bind looks
 * up twelve ids in a fixed order, stops at the first absent view and throws with its resource
 * name. The loading include is wrapped by its own binding's bind, so its inner views are checked
 * before the remaining lookups continue.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;
import br.com.daldadex.iti.migration.presentation.commons.Banner;

import com.daldadex.ids.components.IdsInformativeTag;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/**
 * Constructed only by bind after all twelve lookups succeed, so each public field is non-null.
 */
public final class ItiMigrationFragmentOnDemandStartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner cardBanner;

  @NonNull
  public final IdsFixedButtonLayout fixedButtonLayout;

  @NonNull
  public final Banner forgetBanner;

  @NonNull
  public final AppCompatImageView imgRocket;

  @NonNull
  public final IdsInformativeTag infoTag;

  @NonNull
  public final ConstraintLayout ll;

  /**
   * Holds a binding for an included layout rather than a view; its views are reached through this
   * object.
   */
  @NonNull
  public final ItiMigrationOndemandShimmerLoadingBinding loading;

  @NonNull
  public final IdsNavigationHeader navHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewSteps;

  @NonNull
  public final IdsText textViewSubtitle;

  @NonNull
  public final IdsText textViewTitle;

  private ItiMigrationFragmentOnDemandStartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Banner cardBanner, @NonNull IdsFixedButtonLayout fixedButtonLayout,
      @NonNull Banner forgetBanner, @NonNull AppCompatImageView imgRocket,
      @NonNull IdsInformativeTag infoTag, @NonNull ConstraintLayout ll,
      @NonNull ItiMigrationOndemandShimmerLoadingBinding loading,
      @NonNull IdsNavigationHeader navHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewSteps, @NonNull IdsText textViewSubtitle,
      @NonNull IdsText textViewTitle) {
    this.rootView = rootView;
    this.cardBanner = cardBanner;
    this.fixedButtonLayout = fixedButtonLayout;
    this.forgetBanner = forgetBanner;
    this.imgRocket = imgRocket;
    this.infoTag = infoTag;
    this.ll = ll;
    this.loading = loading;
    this.navHeader = navHeader;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewSteps = recyclerViewSteps;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passing the parent with false lets it provide layout params without attaching; the root is
   * added only when attachToParent is true, and bind runs in both cases.
   */
  @NonNull
  public static ItiMigrationFragmentOnDemandStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iti_migration_fragment_on_demand_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationFragmentOnDemandStartBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up, so the error path knows which one failed.
    int id;
    // Each failed check breaks here to the error path. For example, if the forget banner is
    // missing, the card banner and fixed button layout checks pass, and id holds the forget
    // banner's id at the break. The nine later lookups never run, and the exception names the
    // forget banner.
    missingId: {
      id = R.id.iti_migration_on_demand_cardBanner;
      Banner cardBanner = rootView.findViewById(id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_fixedButtonLayout;
      IdsFixedButtonLayout fixedButtonLayout = rootView.findViewById(id);
      if (fixedButtonLayout == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_forgetBanner;
      Banner forgetBanner = rootView.findViewById(id);
      if (forgetBanner == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_img_rocket;
      AppCompatImageView imgRocket = rootView.findViewById(id);
      if (imgRocket == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_info_tag;
      IdsInformativeTag infoTag = rootView.findViewById(id);
      if (infoTag == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_ll;
      ConstraintLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_loading;
      // Looked up as a plain View because the include is bound separately on the next line.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The include is bound in the middle of the sequence, so a missing view inside it throws
      // from the nested bind before the navigation header or any later view is checked.
      ItiMigrationOndemandShimmerLoadingBinding binding_loading = ItiMigrationOndemandShimmerLoadingBinding.bind(loading);

      id = R.id.iti_migration_on_demand_navHeader;
      IdsNavigationHeader navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_recyclerView_steps;
      RecyclerView recyclerViewSteps = rootView.findViewById(id);
      if (recyclerViewSteps == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_textView_subtitle;
      IdsText textViewSubtitle = rootView.findViewById(id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.iti_migration_on_demand_textView_title;
      IdsText textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Argument order here must match the private constructor's parameter order; the cast throws
      // ClassCastException unless the root is a CoordinatorLayout.
      return new ItiMigrationFragmentOnDemandStartBinding((CoordinatorLayout) rootView, cardBanner,
          fixedButtonLayout, forgetBanner, imgRocket, infoTag, ll, binding_loading, navHeader,
          nestedScrollView, recyclerViewSteps, textViewSubtitle, textViewTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
