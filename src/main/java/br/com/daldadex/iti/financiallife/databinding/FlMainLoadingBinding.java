/*
 * Binds a loading section made of a ProgressBar and two TextViews under a ConstraintLayout root.
 * Only bind is offered, so it binds a view that already exists, such as the one
 * FlEmptyStateActivityBinding finds and passes in. A missing child id makes bind throw a
 * NullPointerException naming it.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.financiallife.R;

public final class FlMainLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingIcon;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final TextView loadingTitle;

  /**
   * The same object as rootView, made public where rootView is private.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FlMainLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingIcon,
      @NonNull TextView loadingMessage, @NonNull TextView loadingTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.loadingMessage = loadingMessage;
    this.loadingTitle = loadingTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up three children in order; the first one missing stops the search and is reported.
   */
  @NonNull
  public static FlMainLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_loading_icon;
      ProgressBar loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.fl_loading_message_financial_management;
      TextView loadingMessage = rootView.findViewById(id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.fl_loading_title_wait_financial_management;
      TextView loadingTitle = rootView.findViewById(id);
      if (loadingTitle == null) {
        break missingId;
      }

      // Not a lookup: the root itself is reused, so rootLayout can never be missing. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FlMainLoadingBinding((ConstraintLayout) rootView, loadingIcon, loadingMessage,
          loadingTitle, rootLayout);
    }
    // For example, a missing fl_loading_icon gives a message ending in :id/fl_loading_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
