/*
 * Loads the physical_card_incentive layout and keeps typed references to five of its child views,
 * alongside the ConstraintLayout root. Both inflate overloads create the view tree without
 * attaching it and pass the root to bind. bind can also be called directly on a view already
 * inflated from this layout. Either way, the binding is only built once every lookup has found its
 * view, so each public field is non-null.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;

public final class PhysicalCardIncentiveBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMainButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final IdsText subTitle;

  @NonNull
  public final IdsText title;

  private PhysicalCardIncentiveBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final IdsMainButton button, @NonNull final LinearLayout container,
      @NonNull final ImageView image, @NonNull final IdsText subTitle,
      @NonNull final IdsText title) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalCardIncentiveBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the view is added here instead. Inflating with attach
   * set would return the parent, not the layout's own root, and bind needs that root. parent must
   * be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static PhysicalCardIncentiveBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.physical_card_incentive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each required view up in field order. The first null result breaks out of the labelled
   * block with id still holding that view's id, and the later lookups never run. rootView must be
   * a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static PhysicalCardIncentiveBinding bind(@NonNull final View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // No field name in this layout matches its id: button is read from btnPrimaryContinue, and
      // title and subTitle from the incentiveVirtual ids below.
      id = R.id.btnPrimaryContinue;
      final IdsMainButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.containerPhysicalIncentive;
      final LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgPhysicalIncentive;
      final ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.incentiveVirtualSubTitle;
      final IdsText subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.incentiveVirtualTitle;
      final IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PhysicalCardIncentiveBinding((ConstraintLayout) rootView, button, container, image,
          subTitle, title);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so a missing title reports the incentiveVirtualTitle entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
