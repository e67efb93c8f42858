/*
 * Binds the view_card_tip layout. Its views are inflated straight into a caller-supplied parent,
 * so that parent becomes the binding root. inflate attaches the layout to the parent and then
 * calls bind on the parent. bind looks up nine required child views by id and stores them in
 * public final fields. It fails on the first missing view with a NullPointerException naming that
 * view's resource, so a returned binding never has a null field.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

public final class ViewCardTipBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent the layout was inflated
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView numberCardTv;

  @NonNull
  public final AppCompatTextView rejectedTipsButton;

  @NonNull
  public final AppCompatTextView titleTv;

  private ViewCardTipBinding(@NonNull View rootView, @NonNull LinearLayout buttonLayout,
      @NonNull ConstraintLayout containerTitle, @NonNull AppCompatTextView descriptionTv,
      @NonNull AppCompatImageView imgIcon, @NonNull Barrier labelBarrier, @NonNull View lineView,
      @NonNull AppCompatTextView numberCardTv, @NonNull AppCompatTextView rejectedTipsButton,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.containerTitle = containerTitle;
    this.descriptionTv = descriptionTv;
    this.imgIcon = imgIcon;
    this.labelBarrier = labelBarrier;
    this.lineView = lineView;
    this.numberCardTv = numberCardTv;
    this.rejectedTipsButton = rejectedTipsButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached directly to parent and parent is bound as the root, so this binding
    // has no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not kept
    // because the lookups in bind run against parent.
    inflater.inflate(R.layout.view_card_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCardTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names buttonLayout
      // first, then containerTitle, and so on. id always holds the id being checked when a break
      // happens.
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      ConstraintLayout containerTitle = rootView.findViewById(id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      AppCompatTextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.labelBarrier;
      Barrier labelBarrier = rootView.findViewById(id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.numberCardTv;
      AppCompatTextView numberCardTv = rootView.findViewById(id);
      if (numberCardTv == null) {
        break missingId;
      }

      id = R.id.rejectedTipsButton;
      AppCompatTextView rejectedTipsButton = rootView.findViewById(id);
      if (rejectedTipsButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ViewCardTipBinding(rootView, buttonLayout, containerTitle, descriptionTv, imgIcon,
          labelBarrier, lineView, numberCardTv, rejectedTipsButton, titleTv);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // titleTv gives a message ending in id/titleTv after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
