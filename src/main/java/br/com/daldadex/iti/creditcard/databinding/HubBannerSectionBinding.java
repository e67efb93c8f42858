/*
 * Wraps a section whose root is a LinearLayout holding a main banner and its title text. It has no
 * inflate method and binds an already inflated view, as HubActivityBinding.bind does with the view
 * under R.id.section_banner. It finds the banner before the title and throws a
 * NullPointerException naming whichever is absent first.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsMainBanner;
import com.daldadex.ids.components.IdsText;

public final class HubBannerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsMainBanner banner;

  @NonNull
  public final IdsText bannerTitle;

  private HubBannerSectionBinding(@NonNull LinearLayout rootView, @NonNull IdsMainBanner banner,
      @NonNull IdsText bannerTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubBannerSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.banner;
      IdsMainBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      IdsText bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new HubBannerSectionBinding((LinearLayout) rootView, banner, bannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
