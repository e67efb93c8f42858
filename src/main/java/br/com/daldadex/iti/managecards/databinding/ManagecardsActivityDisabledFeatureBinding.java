/*
 * Binds the disabled-feature screen: a close button, an image, and title and description texts in
 * a ConstraintLayout root. The one-argument inflate forwards to the three-argument form with no
 * parent; that form inflates the resource, optionally adds it to the parent and passes the root to
 * bind. bind resolves the four children in a fixed order and throws on the first one missing, so a
 * returned binding holds four non-null views.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.iconitau.ButtonIcon;

public final class ManagecardsActivityDisabledFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonIcon disabledFeatureCloseButton;

  @NonNull
  public final TextView disabledFeatureDescription;

  @NonNull
  public final ImageView disabledFeatureImage;

  @NonNull
  public final TextView disabledFeatureTitle;

  private ManagecardsActivityDisabledFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonIcon disabledFeatureCloseButton, @NonNull TextView disabledFeatureDescription,
      @NonNull ImageView disabledFeatureImage, @NonNull TextView disabledFeatureTitle) {
    this.rootView = rootView;
    this.disabledFeatureCloseButton = disabledFeatureCloseButton;
    this.disabledFeatureDescription = disabledFeatureDescription;
    this.disabledFeatureImage = disabledFeatureImage;
    this.disabledFeatureTitle = disabledFeatureTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ManagecardsActivityDisabledFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false creates the root without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagecardsActivityDisabledFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the new root rather than the parent;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.managecards_activity_disabled_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsActivityDisabledFeatureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The lookup order is close button, description, image, title; for a layout that lacks both
    // the image and the title, the message names disabled_feature_image.
    missingId: {
      id = R.id.disabled_feature_close_button;
      ButtonIcon disabledFeatureCloseButton = rootView.findViewById(id);
      if (disabledFeatureCloseButton == null) {
        break missingId;
      }

      id = R.id.disabled_feature_description;
      TextView disabledFeatureDescription = rootView.findViewById(id);
      if (disabledFeatureDescription == null) {
        break missingId;
      }

      id = R.id.disabled_feature_image;
      ImageView disabledFeatureImage = rootView.findViewById(id);
      if (disabledFeatureImage == null) {
        break missingId;
      }

      id = R.id.disabled_feature_title;
      TextView disabledFeatureTitle = rootView.findViewById(id);
      if (disabledFeatureTitle == null) {
        break missingId;
      }

      // Every argument here was checked non-null above; only the root cast can still fail, with
      // ClassCastException.
      return new ManagecardsActivityDisabledFeatureBinding((ConstraintLayout) rootView,
          disabledFeatureCloseButton, disabledFeatureDescription, disabledFeatureImage,
          disabledFeatureTitle);
    }
    // id holds the last id tried, which is the one that failed, because each break leaves it
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
