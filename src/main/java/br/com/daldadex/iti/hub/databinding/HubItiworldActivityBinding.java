/*
 * Binds the iti world screen's layout. Inflate builds the tree from hub_itiworld_activity, then
 * bind resolves the engage container, the shimmer placeholder and the server-driven content frame.
 * Every inflate path ends in bind, and bind throws a NullPointerException naming the first id it
 * cannot find, so a layout missing any of the three never yields a binding.
 */
package br.com.daldadex.iti.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import br.com.daldadex.iti.hub.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of res/layout/hub_itiworld_activity.xml. */
public final class HubItiworldActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout hubEngageContainer;

  @NonNull
  public final ShimmerFrameLayout hubEngageShimmerContent;

  @NonNull
  public final FrameLayout contentViewServerDriven;

  private HubItiworldActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout hubEngageContainer, @NonNull ShimmerFrameLayout hubEngageShimmerContent, @NonNull FrameLayout contentViewServerDriven) {
    this.rootView = rootView;
    this.hubEngageContainer = hubEngageContainer;
    this.hubEngageShimmerContent = hubEngageShimmerContent;
    this.contentViewServerDriven = contentViewServerDriven;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubItiworldActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubItiworldActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only when
    // attachToParent is true, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.hub_itiworld_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubItiworldActivityBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so when several ids are missing, the error names the container
    // first.
    LinearLayout hubEngageContainer = rootView.findViewById(R.id.hub_engage_container);
    if (hubEngageContainer == null) {
      throw new NullPointerException("Missing required view with ID: hub_engage_container");
    }
    ShimmerFrameLayout hubEngageShimmerContent = rootView.findViewById(R.id.hub_engage_shimmer_content);
    if (hubEngageShimmerContent == null) {
      throw new NullPointerException("Missing required view with ID: hub_engage_shimmer_content");
    }
    FrameLayout contentViewServerDriven = rootView.findViewById(R.id.content_view_server_driven);
    if (contentViewServerDriven == null) {
      throw new NullPointerException("Missing required view with ID: content_view_server_driven");
    }
    // Casting rootView requires the layout's root to be a FrameLayout.
    return new HubItiworldActivityBinding((FrameLayout) rootView, hubEngageContainer, hubEngageShimmerContent, contentViewServerDriven);
  }
}

