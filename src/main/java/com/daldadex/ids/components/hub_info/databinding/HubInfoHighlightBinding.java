/*
 * Holds typed references to the views of the hub_info_highlight layout: a description holder with
 * label and value texts, a value cover view, an action icon, and a visibility container with its
 * icon. bind finds seven views by id in a fixed order and returns a binding only when each one is
 * present. The first absent view stops the search, and its resource name goes into a
 * NullPointerException. HubInfoBinding reaches this class through bind on its included highlight
 * view, and inflate offers the same path for the layout on its own.
 */
package com.daldadex.ids.components.hub_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.hub_info.R;

/** View binding of the layout hub_info_highlight. */
public final class HubInfoHighlightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout highlightDescriptionHolder;

  @NonNull
  public final IdsText highlightLabel;

  @NonNull
  public final IdsText highlightValue;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View highlightValueCover;

  @NonNull
  public final IdsIcon highlightActionIcon;

  @NonNull
  public final FrameLayout highlightVisibilityContainer;

  @NonNull
  public final IdsIcon highlightVisibilityIcon;

  private HubInfoHighlightBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout highlightDescriptionHolder, @NonNull IdsText highlightLabel, @NonNull IdsText highlightValue, @NonNull View highlightValueCover, @NonNull IdsIcon highlightActionIcon, @NonNull FrameLayout highlightVisibilityContainer, @NonNull IdsIcon highlightVisibilityIcon) {
    this.rootView = rootView;
    this.highlightDescriptionHolder = highlightDescriptionHolder;
    this.highlightLabel = highlightLabel;
    this.highlightValue = highlightValue;
    this.highlightValueCover = highlightValueCover;
    this.highlightActionIcon = highlightActionIcon;
    this.highlightVisibilityContainer = highlightVisibilityContainer;
    this.highlightVisibilityIcon = highlightVisibilityIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubInfoHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a parent: the root gets no layout params from a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubInfoHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the root is added to the parent afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hub_info_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubInfoHighlightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from the description holder to the visibility icon. id is set before each one,
    // so the thrown message names the first missing view, not the last.
    missingId: {
      id = R.id.highlightDescriptionHolder;
      LinearLayout highlightDescriptionHolder = rootView.findViewById(id);
      if (highlightDescriptionHolder == null) {
        break missingId;
      }
      id = R.id.highlightLabel;
      IdsText highlightLabel = rootView.findViewById(id);
      if (highlightLabel == null) {
        break missingId;
      }
      id = R.id.highlightValue;
      IdsText highlightValue = rootView.findViewById(id);
      if (highlightValue == null) {
        break missingId;
      }
      id = R.id.highlightValueCover;
      // No subclass is required for this view; only its presence is checked.
      View highlightValueCover = rootView.findViewById(id);
      if (highlightValueCover == null) {
        break missingId;
      }
      id = R.id.highlightActionIcon;
      IdsIcon highlightActionIcon = rootView.findViewById(id);
      if (highlightActionIcon == null) {
        break missingId;
      }
      id = R.id.highlightVisibilityContainer;
      FrameLayout highlightVisibilityContainer = rootView.findViewById(id);
      if (highlightVisibilityContainer == null) {
        break missingId;
      }
      id = R.id.highlightVisibilityIcon;
      IdsIcon highlightVisibilityIcon = rootView.findViewById(id);
      if (highlightVisibilityIcon == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new HubInfoHighlightBinding((ConstraintLayout) rootView, highlightDescriptionHolder, highlightLabel, highlightValue, highlightValueCover, highlightActionIcon, highlightVisibilityContainer, highlightVisibilityIcon);
    }
    // Turns the missing id into its full resource name, in the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
