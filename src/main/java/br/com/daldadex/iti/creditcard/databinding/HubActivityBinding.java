/*
 * Binds the hub_activity layout, a CoordinatorLayout holding an avatar, a navigation header, a
 * scroll view and six included sections. bind finds the three plain views first. Then, for each
 * section, it finds the included root by id and delegates to that section's own bind, so the
 * result nests one binding object per section. A missing top-level view ends in this class's
 * NullPointerException, while a missing view inside a section surfaces from the nested bind call
 * instead and names the inner id. Both inflate overloads end in the same bind.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsBrandAvatar;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class HubActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IdsBrandAvatar brandAvatarRounded;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Built from the view found under R.id.section_banner rather than from a view of its own type;
   * its getRoot returns that included view.
   */
  @NonNull
  public final HubBannerSectionBinding sectionBanner;

  @NonNull
  public final HubInvoiceSectionBinding sectionInvoice;

  @NonNull
  public final HubLimitSectionBinding sectionLimit;

  @NonNull
  public final HubServicesSectionBinding sectionServices;

  @NonNull
  public final HubTimelineSectionBinding sectionTimeline;

  @NonNull
  public final HubTrackingSectionBinding sectionTracking;

  private HubActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IdsBrandAvatar brandAvatarRounded, @NonNull IdsNavigationHeader header,
      @NonNull NestedScrollView nestedScroll, @NonNull HubBannerSectionBinding sectionBanner,
      @NonNull HubInvoiceSectionBinding sectionInvoice,
      @NonNull HubLimitSectionBinding sectionLimit,
      @NonNull HubServicesSectionBinding sectionServices,
      @NonNull HubTimelineSectionBinding sectionTimeline,
      @NonNull HubTrackingSectionBinding sectionTracking) {
    this.rootView = rootView;
    this.brandAvatarRounded = brandAvatarRounded;
    this.header = header;
    this.nestedScroll = nestedScroll;
    this.sectionBanner = sectionBanner;
    this.sectionInvoice = sectionInvoice;
    this.sectionLimit = sectionLimit;
    this.sectionServices = sectionServices;
    this.sectionTimeline = sectionTimeline;
    this.sectionTracking = sectionTracking;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout parameters and stays unattached.
   */
  @NonNull
  public static HubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach branch calls addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hub_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The three top-level lookups run before the sections, and the sections run banner, invoice,
    // limit, services, timeline, tracking; the first failure stops every lookup after it.
    missingId: {
      id = R.id.brandAvatarRounded;
      IdsBrandAvatar brandAvatarRounded = rootView.findViewById(id);
      if (brandAvatarRounded == null) {
        break missingId;
      }

      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.section_banner;
      // Looked up as a plain View; HubBannerSectionBinding.bind casts it to LinearLayout, so a
      // different root type in the included layout throws ClassCastException there.
      View sectionBanner = rootView.findViewById(id);
      if (sectionBanner == null) {
        break missingId;
      }
      // Any NullPointerException thrown by the nested bind leaves this method directly rather than
      // through the break. Its message therefore names the inner view, for example bannerTitle,
      // not section_banner.
      HubBannerSectionBinding binding_sectionBanner = HubBannerSectionBinding.bind(sectionBanner);

      id = R.id.section_invoice;
      View sectionInvoice = rootView.findViewById(id);
      if (sectionInvoice == null) {
        break missingId;
      }
      // Same pattern: the view is found by section_invoice, then HubInvoiceSectionBinding.bind
      // checks its seven children before the limit section is searched.
      HubInvoiceSectionBinding binding_sectionInvoice = HubInvoiceSectionBinding.bind(sectionInvoice);

      id = R.id.section_limit;
      View sectionLimit = rootView.findViewById(id);
      if (sectionLimit == null) {
        break missingId;
      }
      // HubLimitSectionBinding.bind must find all four limit children, shimmer included, for
      // construction to continue.
      HubLimitSectionBinding binding_sectionLimit = HubLimitSectionBinding.bind(sectionLimit);

      id = R.id.section_services;
      View sectionServices = rootView.findViewById(id);
      if (sectionServices == null) {
        break missingId;
      }
      HubServicesSectionBinding binding_sectionServices = HubServicesSectionBinding.bind(sectionServices);

      id = R.id.section_timeline;
      View sectionTimeline = rootView.findViewById(id);
      if (sectionTimeline == null) {
        break missingId;
      }
      HubTimelineSectionBinding binding_sectionTimeline = HubTimelineSectionBinding.bind(sectionTimeline);

      id = R.id.section_tracking;
      View sectionTracking = rootView.findViewById(id);
      if (sectionTracking == null) {
        break missingId;
      }
      HubTrackingSectionBinding binding_sectionTracking = HubTrackingSectionBinding.bind(sectionTracking);

      // Every part is non-null at this point; the root cast expects a CoordinatorLayout.
      return new HubActivityBinding((CoordinatorLayout) rootView, brandAvatarRounded, header,
          nestedScroll, binding_sectionBanner, binding_sectionInvoice, binding_sectionLimit,
          binding_sectionServices, binding_sectionTimeline, binding_sectionTracking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
