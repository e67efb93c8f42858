/*
 * Binds the manage-cards screen, whose ConstraintLayout root also serves as contentLayout and
 * holds a FragmentContainerView. inflate builds the layout and hands its root to bind. bind
 * requires only the fragment container by id and throws, naming that id, when it is absent.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

public final class ManagecardsActivityManageCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ManagecardsActivityManageCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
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
  public static ManagecardsActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the result is a free-standing root for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagecardsActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.managecards_activity_manage_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsActivityManageCardsBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // contentLayout comes from the root cast above rather than a lookup, so only the container can
    // be missing; a root that is not a ConstraintLayout has already failed with
    // ClassCastException.
    int id;
    missingId: {
      // The id searched is manageCardsFmContainer while the field is named fragmentContainer; the
      // error message uses the resource name.
      id = R.id.manageCardsFmContainer;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Root and contentLayout are the same object, so getRootLayout() and contentLayout refer to
      // one view.
      return new ManagecardsActivityManageCardsBinding((ConstraintLayout) rootView, contentLayout,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
