/*
 * Binds the view_denied_cards layout by inflating it straight into a required parent and binding
 * that parent as the root. bind looks up a single IdsCollapsedBanner and throws a
 * NullPointerException with the id's resource name if it is absent.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsCollapsedBanner;

public final class ViewDeniedCardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found under collapsedBannerDenied, not under an id named banner.
   */
  @NonNull
  public final IdsCollapsedBanner banner;

  private ViewDeniedCardsBinding(@NonNull View rootView, @NonNull IdsCollapsedBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeniedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent, which is why bind below receives parent rather
    // than the inflater's return value.
    inflater.inflate(R.layout.view_denied_cards, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeniedCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.collapsedBannerDenied;
      IdsCollapsedBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new ViewDeniedCardsBinding(rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
