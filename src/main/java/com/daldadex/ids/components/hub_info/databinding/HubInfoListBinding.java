/*
 * Holds typed references to the hub_info_list layout: its root, an upper divider and a container.
 * bind looks up the divider, then the container, and returns the binding only if both exist.
 * Otherwise it throws a NullPointerException carrying the missing view's resource name.
 * HubInfoBinding builds this binding from its included list view.
 */
package com.daldadex.ids.components.hub_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.hub_info.R;

/** View binding of the layout hub_info_list. */
public final class HubInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IdsDivider listUpperDivider;

  @NonNull
  public final LinearLayoutCompat listContainer;

  private HubInfoListBinding(@NonNull LinearLayoutCompat rootView, @NonNull IdsDivider listUpperDivider, @NonNull LinearLayoutCompat listContainer) {
    this.rootView = rootView;
    this.listUpperDivider = listUpperDivider;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HubInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.hub_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubInfoListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming that view; the divider is checked first, then the
    // container.
    missingId: {
      id = R.id.listUpperDivider;
      IdsDivider listUpperDivider = rootView.findViewById(id);
      if (listUpperDivider == null) {
        break missingId;
      }
      id = R.id.listContainer;
      LinearLayoutCompat listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }
      // The root must be a LinearLayoutCompat, or this cast throws.
      return new HubInfoListBinding((LinearLayoutCompat) rootView, listUpperDivider, listContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
