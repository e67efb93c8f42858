/*
 * Binds a navigation header and a text view from a layout whose views are inflated straight into a
 * caller's parent, and that parent becomes the root. inflate attaches the views to the parent and
 * binds against it. bind requires both views and checks the header first. It throws a
 * NullPointerException naming the first missing view's resource name.
 */
package com.daldadex.ids.components.template_finish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.ids.components.template_finish.R;

/** View binding of the layout template_finish_header. */
public final class TemplateFinishHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final IdsText text;

  private TemplateFinishHeaderBinding(@NonNull View rootView, @NonNull IdsNavigationHeader navigationHeader, @NonNull IdsText text) {
    this.rootView = rootView;
    this.navigationHeader = navigationHeader;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFinishHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused because the parent is both the inflation target and the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.template_finish_header, parent);
    return bind(parent);
  }

  @NonNull
  public static TemplateFinishHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is checked before the text. If both are missing, only the header's resource
      // name appears in the message.
      id = R.id.navigationHeader;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }
      id = R.id.text;
      IdsText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      return new TemplateFinishHeaderBinding(rootView, navigationHeader, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
