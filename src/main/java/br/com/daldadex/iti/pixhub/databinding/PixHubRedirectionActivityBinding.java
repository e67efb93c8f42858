/*
 * Binds the pix_hub_redirection_activity layout, a ConstraintLayout root with an ItiHeaderView and
 * a LoadingScreenView. inflate builds the tree, and bind finds both children by id. It returns a
 * binding whose fields are non-null, or throws for the first id missing.
 */
package br.com.daldadex.iti.pixhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.pixhub.R;
import br.com.daldadex.iti.pixhub.presentation.customviews.LoadingScreenView;

import com.elrerix.headerview.ItiHeaderView;

public final class PixHubRedirectionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItiHeaderView headerReceive;

  @NonNull
  public final LoadingScreenView loadingView;

  /**
   * Only bind constructs this, after both lookups succeeded.
   */
  private PixHubRedirectionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItiHeaderView headerReceive, @NonNull LoadingScreenView loadingView) {
    this.rootView = rootView;
    this.headerReceive = headerReceive;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixHubRedirectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixHubRedirectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; any attaching is done by the
    // addView that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pix_hub_redirection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixHubRedirectionActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If headerReceive is found but loadingView is not, the break leaves id at R.id.loadingView
    // and that resource name is reported. If headerReceive is missing, loadingView is never looked
    // up.
    missingId: {
      id = R.id.headerReceive;
      ItiHeaderView headerReceive = rootView.findViewById(id);
      if (headerReceive == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingScreenView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PixHubRedirectionActivityBinding((ConstraintLayout) rootView, headerReceive,
          loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
