/*
 * Wraps a ConstraintLayout root and its loading component. inflate creates the layout from its
 * resource and passes the new root to bind, which finds the single required child or throws with
 * the name of its id.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsLoading;

public final class CommonsViewIdsLoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsLoading commonsIdsLoadingScreen;

  private CommonsViewIdsLoadingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsLoading commonsIdsLoadingScreen) {
    this.rootView = rootView;
    this.commonsIdsLoadingScreen = commonsIdsLoadingScreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CommonsViewIdsLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent still supplies
    // layout params but inflate returns the new root instead of the parent; attaching is then done
    // by addView.
    View root = inflater.inflate(R.layout.commons_view_ids_loading_screen, parent, false);
    if (attachToParent) {
      // This runs before bind, so the view is already in the parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonsViewIdsLoadingScreenBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its id.
    int id;
    missingId: {
      id = R.id.commons_ids_loading_screen;
      IdsLoading commonsIdsLoadingScreen = rootView.findViewById(id);
      if (commonsIdsLoadingScreen == null) {
        break missingId;
      }

      // Reached only when the loading view exists; the root must be a ConstraintLayout or the cast
      // throws.
      return new CommonsViewIdsLoadingScreenBinding((ConstraintLayout) rootView,
          commonsIdsLoadingScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
