/*
 * Binds the one content frame of a layout whose views are inflated straight into a caller's
 * parent, so that parent, not a view of the layout, becomes the binding's root. inflate adds the
 * layout's views under the parent and then binds against the parent itself. bind looks the frame
 * up by id and, when it is absent, throws a NullPointerException that names the id's resource
 * name.
 */
package com.daldadex.ids.components.template_finish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.template_finish.R;

/** View binding of the layout template_finish_container. */
public final class TemplateFinishContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private TemplateFinishContainerBinding(@NonNull View rootView, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFinishContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is both the inflation target and the returned root, so a null one is rejected
    // here, whatever the annotation says.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to the
    // parent, which is why bind searches the parent.
    inflater.inflate(R.layout.template_finish_container, parent);
    return bind(parent);
  }

  @NonNull
  public static TemplateFinishContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }
      return new TemplateFinishContainerBinding(rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
