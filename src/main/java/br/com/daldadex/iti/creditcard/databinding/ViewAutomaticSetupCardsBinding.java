/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself serves as the root. inflate attaches the layout to parent and then binds against parent.
 * bind looks up the icon, subtitle and title by ID and throws with the resource name of the first
 * one missing.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;

public final class ViewAutomaticSetupCardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final IdsText subtitle;

  @NonNull
  public final IdsText title;

  private ViewAutomaticSetupCardsBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull IdsText subtitle, @NonNull IdsText title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutomaticSetupCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added straight into it and becomes the binding's
    // root; a null parent fails here, with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent; its return value is not kept
    // because the binding uses parent as its root.
    inflater.inflate(R.layout.view_automatic_setup_cards, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAutomaticSetupCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconCardAutomaticDebitSetup;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitleCardAutomaticDebitSetup;
      IdsText subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleCardAutomaticDebitSetup;
      IdsText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as root, including the
      // parent passed through inflate.
      return new ViewAutomaticSetupCardsBinding(rootView, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
