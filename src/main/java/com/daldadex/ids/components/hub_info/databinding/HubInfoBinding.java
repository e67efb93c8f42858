/*
 * Holds typed references to the views of the hub_info layout: a loading shimmer and three included
 * sub-layouts, each wrapped in its own binding. inflate inflates the layout and hands its root to
 * bind. bind looks up every required view by id, binds the nested layouts through their own bind
 * methods and returns the filled binding. If any view is missing, bind throws a
 * NullPointerException naming that view's resource, so a binding is never built with a view
 * missing.
 */
package com.daldadex.ids.components.hub_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsLoadingShimmer;
import com.daldadex.ids.components.hub_info.R;

/** View binding of the layout hub_info. */
public final class HubInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsLoadingShimmer hubInfosLoadingShimmer;

  @NonNull
  public final HubInfoHighlightBinding hubInfosHighlightLayout;

  @NonNull
  public final HubInfoListBinding hubInfosListLayout;

  @NonNull
  public final HubInfoFooterBinding hubInfosFooterLayout;

  private HubInfoBinding(@NonNull ConstraintLayout rootView, @NonNull IdsLoadingShimmer hubInfosLoadingShimmer, @NonNull HubInfoHighlightBinding hubInfosHighlightLayout, @NonNull HubInfoListBinding hubInfosListLayout, @NonNull HubInfoFooterBinding hubInfosFooterLayout) {
    this.rootView = rootView;
    this.hubInfosLoadingShimmer = hubInfosLoadingShimmer;
    this.hubInfosHighlightLayout = hubInfosHighlightLayout;
    this.hubInfosListLayout = hubInfosListLayout;
    this.hubInfosFooterLayout = hubInfosFooterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params; the root is attached
    // afterwards only when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hub_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a failed lookup breaks out of this block, so afterwards id
    // holds the first missing view and the message names it. The order is shimmer, highlight,
    // list, footer.
    missingId: {
      id = R.id.hubInfosLoadingShimmer;
      IdsLoadingShimmer hubInfosLoadingShimmer = rootView.findViewById(id);
      if (hubInfosLoadingShimmer == null) {
        break missingId;
      }
      id = R.id.hubInfosHighlightLayout;
      View hubInfosHighlightLayoutView = rootView.findViewById(id);
      if (hubInfosHighlightLayoutView == null) {
        break missingId;
      }
      // The nested bind throws with its own missing id if the included layout lacks one of its
      // views.
      HubInfoHighlightBinding hubInfosHighlightLayout = HubInfoHighlightBinding.bind(hubInfosHighlightLayoutView);
      id = R.id.hubInfosListLayout;
      View hubInfosListLayoutView = rootView.findViewById(id);
      if (hubInfosListLayoutView == null) {
        break missingId;
      }
      HubInfoListBinding hubInfosListLayout = HubInfoListBinding.bind(hubInfosListLayoutView);
      id = R.id.hubInfosFooterLayout;
      View hubInfosFooterLayoutView = rootView.findViewById(id);
      if (hubInfosFooterLayoutView == null) {
        break missingId;
      }
      HubInfoFooterBinding hubInfosFooterLayout = HubInfoFooterBinding.bind(hubInfosFooterLayoutView);
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new HubInfoBinding((ConstraintLayout) rootView, hubInfosLoadingShimmer, hubInfosHighlightLayout, hubInfosListLayout, hubInfosFooterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
