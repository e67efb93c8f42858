/*
 * Binds the show-more item layout, whose only required child is a text view under a
 * ConstraintLayout root. bind casts the root, looks up the text view and throws a
 * NullPointerException with the resource name if it is absent. inflate creates the tree and
 * delegates to bind.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

/**
 * Binding class for the managecards_item_show_more.xml file
 */
public final class ManagecardsItemShowMoreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final AppCompatTextView showMoreText;

  private ManagecardsItemShowMoreBinding(ConstraintLayout rootView,
      ConstraintLayout container, AppCompatTextView showMoreText) {
    this.rootView = rootView;
    this.container = container;
    this.showMoreText = showMoreText;
  }

  @Override
  public View getRoot() {
    return getLayout();
  }

  public ConstraintLayout getLayout() {
    return rootView;
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true, so parent
   * must be non-null in that case.
   */
  public static ManagecardsItemShowMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.managecards_item_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ManagecardsItemShowMoreBinding bind(View rootView) {
    // The cast runs first, so a root of another type fails with ClassCastException before the text
    // lookup is tried.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.id.manageCardsTvShowMore;
    AppCompatTextView showMoreText = rootView.findViewById(id);
    if (showMoreText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container and rootView receive the same object, so either field reaches the item's root.
    return new ManagecardsItemShowMoreBinding(container, container, showMoreText);
  }
}
