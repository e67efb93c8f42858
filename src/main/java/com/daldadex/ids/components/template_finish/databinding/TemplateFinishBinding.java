/*
 * Holds typed references to the views of the template_finish layout. inflate inflates the layout
 * and, when asked, adds the root to the parent. bind then looks up each required view by id in a
 * fixed order and builds the binding. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id, so a layout that lacks one of these views
 * fails at binding time rather than at first use.
 */
package com.daldadex.ids.components.template_finish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.daldadex.ids.components.IdsFinishTemplateContainer;
import com.daldadex.ids.components.IdsFinishTemplateFixedButtons;
import com.daldadex.ids.components.IdsFinishTemplateGridButtons;
import com.daldadex.ids.components.IdsFinishTemplateHeader;
import com.daldadex.ids.components.IdsLoadingCircle;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;
import com.daldadex.ids.components.template_finish.R;

/** View binding of the layout template_finish. */
public final class TemplateFinishBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsNavigationHeader idsFinishToolbar;

  @NonNull
  public final NestedScrollView finishTemplateScrollView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final IdsFinishTemplateHeader idsFinishHeaderView;

  @NonNull
  public final IdsFinishTemplateContainer finishTemplateContainer;

  @NonNull
  public final IdsFinishTemplateGridButtons finishTemplateGridButtons;

  @NonNull
  public final IdsFinishTemplateFixedButtons finishTemplateFixedButtons;

  @NonNull
  public final IdsLoadingCircle progress;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private TemplateFinishBinding(@NonNull ConstraintLayout rootView, @NonNull IdsNavigationHeader idsFinishToolbar, @NonNull NestedScrollView finishTemplateScrollView, @NonNull LinearLayout contentContainer, @NonNull IdsFinishTemplateHeader idsFinishHeaderView, @NonNull IdsFinishTemplateContainer finishTemplateContainer, @NonNull IdsFinishTemplateGridButtons finishTemplateGridButtons, @NonNull IdsFinishTemplateFixedButtons finishTemplateFixedButtons, @NonNull IdsLoadingCircle progress) {
    this.rootView = rootView;
    this.idsFinishToolbar = idsFinishToolbar;
    this.finishTemplateScrollView = finishTemplateScrollView;
    this.contentContainer = contentContainer;
    this.idsFinishHeaderView = idsFinishHeaderView;
    this.finishTemplateContainer = finishTemplateContainer;
    this.finishTemplateGridButtons = finishTemplateGridButtons;
    this.finishTemplateFixedButtons = finishTemplateFixedButtons;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root rather than the parent, while
    // the parent still supplies layout params. When asked, the root is attached by hand just
    // after.
    View root = inflater.inflate(R.layout.template_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFinishBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // A break leaves this labelled block, skips the constructor and falls through to the error
    // path. The only normal exit is the return at the block's end.
    missingId: {
      id = R.id.idsFinishToolbar;
      IdsNavigationHeader idsFinishToolbar = rootView.findViewById(id);
      if (idsFinishToolbar == null) {
        break missingId;
      }
      id = R.id.finishTemplateScrollView;
      NestedScrollView finishTemplateScrollView = rootView.findViewById(id);
      if (finishTemplateScrollView == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.idsFinishHeaderView;
      IdsFinishTemplateHeader idsFinishHeaderView = rootView.findViewById(id);
      if (idsFinishHeaderView == null) {
        break missingId;
      }
      id = R.id.finishTemplateContainer;
      IdsFinishTemplateContainer finishTemplateContainer = rootView.findViewById(id);
      if (finishTemplateContainer == null) {
        break missingId;
      }
      id = R.id.finishTemplateGridButtons;
      IdsFinishTemplateGridButtons finishTemplateGridButtons = rootView.findViewById(id);
      if (finishTemplateGridButtons == null) {
        break missingId;
      }
      id = R.id.finishTemplateFixedButtons;
      IdsFinishTemplateFixedButtons finishTemplateFixedButtons = rootView.findViewById(id);
      if (finishTemplateFixedButtons == null) {
        break missingId;
      }
      id = R.id.progress;
      IdsLoadingCircle progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout; a root of another type fails here with a
      // ClassCastException.
      return new TemplateFinishBinding((ConstraintLayout) rootView, idsFinishToolbar, finishTemplateScrollView, contentContainer, idsFinishHeaderView, finishTemplateContainer, finishTemplateGridButtons, finishTemplateFixedButtons, progress);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
