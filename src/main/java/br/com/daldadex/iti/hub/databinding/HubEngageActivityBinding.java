/*
 * Binds the hub engage screen's layout. Inflate builds the view tree, then bind looks up the
 * server-driven content frame and the loading circle, and throws if either id is missing. The
 * one-argument inflate passes no parent to the three-argument one, and every inflate ends in bind.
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
import android.widget.ProgressBar;

/** View binding of res/layout/hub_engage_activity.xml. */
public final class HubEngageActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentViewServerDriven;

  @NonNull
  public final ProgressBar hubLoadingCircle;

  private HubEngageActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentViewServerDriven, @NonNull ProgressBar hubLoadingCircle) {
    this.rootView = rootView;
    this.contentViewServerDriven = contentViewServerDriven;
    this.hubLoadingCircle = hubLoadingCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubEngageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubEngageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only when
    // attachToParent is true, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.hub_engage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubEngageActivityBinding bind(@NonNull View rootView) {
    FrameLayout contentViewServerDriven = rootView.findViewById(R.id.content_view_server_driven);
    if (contentViewServerDriven == null) {
      throw new NullPointerException("Missing required view with ID: content_view_server_driven");
    }
    ProgressBar hubLoadingCircle = rootView.findViewById(R.id.hub_loading_circle);
    if (hubLoadingCircle == null) {
      throw new NullPointerException("Missing required view with ID: hub_loading_circle");
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new HubEngageActivityBinding((FrameLayout) rootView, contentViewServerDriven, hubLoadingCircle);
  }
}

