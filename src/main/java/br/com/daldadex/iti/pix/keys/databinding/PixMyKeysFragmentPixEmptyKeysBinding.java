/*
 * Provides typed references into a ConstraintLayout that shows an image, a description, a
 * navigation header and a fixed button. Only bind is offered. It looks up the four children by id,
 * in the order button, description, image, header. It then returns a binding whose fields are all
 * non-null, or throws, naming the first missing id.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class PixMyKeysFragmentPixEmptyKeysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id bt_main.
   */
  @NonNull
  public final IdsFixedButtonLayout button;

  /**
   * Bound from id description, typed as IdsText.
   */
  @NonNull
  public final IdsText descriptionText;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final IdsNavigationHeader header;

  private PixMyKeysFragmentPixEmptyKeysBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout button, @NonNull IdsText descriptionText,
      @NonNull ImageView emptyStateImage, @NonNull IdsNavigationHeader header) {
    this.rootView = rootView;
    this.button = button;
    this.descriptionText = descriptionText;
    this.emptyStateImage = emptyStateImage;
    this.header = header;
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
  public static PixMyKeysFragmentPixEmptyKeysBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id set for the error message.
    int id;
    missingId: {
      // findViewById also checks the root itself. A root without bt_main fails here, before the
      // other ids are checked.
      id = R.id.bt_main;
      IdsFixedButtonLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      IdsText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.empty_state_image;
      ImageView emptyStateImage = rootView.findViewById(id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.header;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new PixMyKeysFragmentPixEmptyKeysBinding((ConstraintLayout) rootView, button,
          descriptionText, emptyStateImage, header);
    }
    // id holds the lookup that broke out. For example, a missing empty_state_image yields a
    // message ending in id/empty_state_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
