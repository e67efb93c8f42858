/*
 * Binds the managecards_fragment_ids_card_list_loading layout and exposes only its navigation
 * header besides the root. inflate creates the tree and passes it to bind, which needs that single
 * view and throws, naming its id, when it is absent.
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

import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ManagecardsFragmentIdsCardListLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  private ManagecardsFragmentIdsCardListLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsNavigationHeader navigationHeader) {
    this.rootView = rootView;
    this.navigationHeader = navigationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsFragmentIdsCardListLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; the root is added to parent afterwards only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.managecards_fragment_ids_card_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsFragmentIdsCardListLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, the labeled block ends either in the return below or, when the
      // lookup yields null, in the exception naming managecards_loading_navigation_header.
      id = R.id.managecards_loading_navigation_header;
      IdsNavigationHeader navigationHeader = (IdsNavigationHeader) rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      return new ManagecardsFragmentIdsCardListLoadingBinding((ConstraintLayout) rootView,
          navigationHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
