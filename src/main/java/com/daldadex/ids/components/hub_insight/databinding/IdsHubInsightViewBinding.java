/*
 * Holds typed references to the title and button texts of the ids_hub_insight_view layout. inflate
 * puts the layout's views straight into the given parent and then binds that parent, so the parent
 * itself serves as the root. bind throws a NullPointerException naming the first of the two ids it
 * cannot find.
 */
package com.daldadex.ids.components.hub_insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.hub_insight.R;

/** View binding of the layout ids_hub_insight_view. */
public final class IdsHubInsightViewBinding implements ViewBinding {
  /**
   * Typed as View because it is whichever parent the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IdsText idsHubInsightTitle;

  @NonNull
  public final IdsText idsHubInsightButton;

  private IdsHubInsightViewBinding(@NonNull View rootView, @NonNull IdsText idsHubInsightTitle, @NonNull IdsText idsHubInsightButton) {
    this.rootView = rootView;
    this.idsHubInsightTitle = idsHubInsightTitle;
    this.idsHubInsightButton = idsHubInsightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IdsHubInsightViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required; a null parent fails here with the message parent rather than later
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent. The return value is not kept because the views are found
    // through parent below.
    inflater.inflate(R.layout.ids_hub_insight_view, parent);
    // findViewById searches all of parent's descendants, so these ids must be unique under parent.
    return bind(parent);
  }

  @NonNull
  public static IdsHubInsightViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idsHubInsightTitle;
      IdsText idsHubInsightTitle = rootView.findViewById(id);
      if (idsHubInsightTitle == null) {
        break missingId;
      }
      id = R.id.idsHubInsightButton;
      IdsText idsHubInsightButton = rootView.findViewById(id);
      if (idsHubInsightButton == null) {
        break missingId;
      }
      return new IdsHubInsightViewBinding(rootView, idsHubInsightTitle, idsHubInsightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
