/*
 * Binds the pix_my_keys_activity_transfer_key layout: a ConstraintLayout with a fixed button, an
 * empty-state image, a navigation header, a title and a description. inflate creates the tree and
 * calls bind. bind resolves the five children by id in a fixed order and either builds the binding
 * or throws, naming the first id not found. Every field is final and is set once in the private
 * constructor.
 */
package br.com.daldadex.iti.pix.keys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pix.keys.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class PixMyKeysActivityTransferKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id bt_transfer_key_main.
   */
  @NonNull
  public final IdsFixedButtonLayout button;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final IdsNavigationHeader header;

  /**
   * Bound from id txt_tranfer_key_description. titleText below uses txt_tranfer_key_title.
   */
  @NonNull
  public final IdsText descriptionText;

  @NonNull
  public final IdsText titleText;

  private PixMyKeysActivityTransferKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout button, @NonNull ImageView emptyStateImage,
      @NonNull IdsNavigationHeader header, @NonNull IdsText descriptionText,
      @NonNull IdsText titleText) {
    this.rootView = rootView;
    this.button = button;
    this.emptyStateImage = emptyStateImage;
    this.header = header;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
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
  public static PixMyKeysActivityTransferKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view: with no parent, no XML LayoutParams are applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixMyKeysActivityTransferKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root even when a parent is given.
    // Attachment happens through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pix_my_keys_activity_transfer_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixMyKeysActivityTransferKeyBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block with its id set for the error message.
    int id;
    missingId: {
      // If bt_transfer_key_main is present but empty_state_image is missing, id equals
      // R.id.empty_state_image on exit, and the thrown message names empty_state_image.
      id = R.id.bt_transfer_key_main;
      IdsFixedButtonLayout button = rootView.findViewById(id);
      if (button == null) {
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

      id = R.id.txt_tranfer_key_description;
      IdsText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txt_tranfer_key_title;
      IdsText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new PixMyKeysActivityTransferKeyBinding((ConstraintLayout) rootView, button,
          emptyStateImage, header, descriptionText, titleText);
    }
    // Runs only after a break. id still holds the value from the failed lookup, which
    // getResourceName turns into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
