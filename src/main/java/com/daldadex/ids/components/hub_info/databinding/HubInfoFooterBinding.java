/*
 * Holds typed references to the root and the two main buttons of the hub_info_footer layout.
 * inflate creates the layout and passes its root to bind. bind looks up the primary button, then
 * the secondary one. It either returns a binding holding both or throws a NullPointerException
 * naming the first button it could not find. HubInfoBinding calls bind on its included footer
 * view.
 */
package com.daldadex.ids.components.hub_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.hub_info.R;

/** View binding of the layout hub_info_footer. */
public final class HubInfoFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsMainButton footerPrimaryButton;

  @NonNull
  public final IdsMainButton footerSecondaryButton;

  private HubInfoFooterBinding(@NonNull LinearLayout rootView, @NonNull IdsMainButton footerPrimaryButton, @NonNull IdsMainButton footerSecondaryButton) {
    this.rootView = rootView;
    this.footerPrimaryButton = footerPrimaryButton;
    this.footerSecondaryButton = footerSecondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubInfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubInfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params at this point; attaching happens below and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.hub_info_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubInfoFooterBinding bind(@NonNull View rootView) {
    int id;
    // Falls through to the throw with id still set to the button whose lookup returned null; for
    // example, a missing secondary button yields the secondary button's resource name.
    missingId: {
      id = R.id.footerPrimaryButton;
      IdsMainButton footerPrimaryButton = rootView.findViewById(id);
      if (footerPrimaryButton == null) {
        break missingId;
      }
      id = R.id.footerSecondaryButton;
      IdsMainButton footerSecondaryButton = rootView.findViewById(id);
      if (footerSecondaryButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new HubInfoFooterBinding((LinearLayout) rootView, footerPrimaryButton, footerSecondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
