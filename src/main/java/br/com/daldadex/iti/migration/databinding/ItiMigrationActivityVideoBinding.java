/*
 * Binds the video screen layout: a ConstraintLayout root holding a FrameLayout, a navigation
 * header and a WebView. Both inflate overloads end in bind, which looks up the three children by
 * ID one after another. It builds the binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package br.com.daldadex.iti.migration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.migration.R;

import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ItiMigrationActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IdsNavigationHeader navHeader;

  @NonNull
  public final WebView webView;

  private ItiMigrationActivityVideoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frameLayout, @NonNull IdsNavigationHeader navHeader,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.navHeader = navHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ItiMigrationActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItiMigrationActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation still gives the root layout params from parent. The explicit
    // addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.iti_migration_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItiMigrationActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at the failed ID, skipping the return. If the frame
    // layout and header are found but the WebView is not, the message names the WebView ID.
    missingId: {
      id = R.id.iti_migration_video_activity_frameLayout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iti_migration_video_activity_navHeader;
      IdsNavigationHeader navHeader = (IdsNavigationHeader) rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }

      id = R.id.iti_migration_video_activity_webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout.
      return new ItiMigrationActivityVideoBinding((ConstraintLayout) rootView, frameLayout,
          navHeader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
