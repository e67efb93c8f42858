/*
 * Builds or binds a tracking card whose root is an IdsCardBase and holds its barrier, button row,
 * image, two main buttons and text. inflate creates the view tree from R.layout.tracking_view and
 * passes it to bind. bind looks up each child by ID, throws at the first one missing, and
 * otherwise casts the root and constructs the binding.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;

public final class TrackingViewBinding implements ViewBinding {
  @NonNull
  private final IdsCardBase rootCard;

  @NonNull
  public final Barrier trackingBarrier;

  @NonNull
  public final LinearLayoutCompat buttonsLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final IdsMainButton primaryButton;

  @NonNull
  public final IdsMainButton secondaryButton;

  @NonNull
  public final IdsText text;

  private TrackingViewBinding(@NonNull IdsCardBase rootCard, @NonNull Barrier trackingBarrier,
      @NonNull LinearLayoutCompat buttonsLayout, @NonNull ImageView image,
      @NonNull IdsMainButton primaryButton, @NonNull IdsMainButton secondaryButton,
      @NonNull IdsText text) {
    this.rootCard = rootCard;
    this.trackingBarrier = trackingBarrier;
    this.buttonsLayout = buttonsLayout;
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public IdsCardBase getRootCard() {
    return rootCard;
  }

  @NonNull
  public static TrackingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters here and the view is added explicitly below; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.tracking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static TrackingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup in this fixed order, so the error names the first
      // absent view; with both trackingImage and trackingText missing, the message reports
      // trackingImage.
      id = R.id.trackingBarrier;
      Barrier trackingBarrier = rootView.findViewById(id);
      if (trackingBarrier == null) {
        break missingId;
      }

      id = R.id.trackingButtonsLayout;
      LinearLayoutCompat buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.trackingImage;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.trackingPrimaryButton;
      IdsMainButton primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.trackingSecondaryButton;
      IdsMainButton secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.trackingText;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to IdsCardBase only after all six children are found, so a wrong root
      // type surfaces as ClassCastException, not as the missing-ID error.
      return new TrackingViewBinding((IdsCardBase) rootView, trackingBarrier, buttonsLayout, image,
          primaryButton, secondaryButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
