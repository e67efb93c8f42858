/*
 * Gives typed access to the views of the managecards_fragment_faq layout: a help button, a scroll
 * container, a RecyclerView, a loading circle and a navigation header. inflate creates the view
 * tree and delegates to bind. bind finds each required view by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

import com.daldadex.ids.components.IdsLoadingCircle;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ManagecardsFragmentFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IdsMainButton helpButton;

  @NonNull
  public final NestedScrollView listContainer;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final IdsLoadingCircle loadingCircle;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  private ManagecardsFragmentFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton helpButton, @NonNull NestedScrollView listContainer,
      @NonNull RecyclerView listItems, @NonNull IdsLoadingCircle loadingCircle,
      @NonNull IdsNavigationHeader navigationHeader) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.listContainer = listContainer;
    this.listItems = listItems;
    this.loadingCircle = loadingCircle;
    this.navigationHeader = navigationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsFragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false; the view is added
    // to the parent afterwards only when asked, and that step requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.managecards_fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsFragmentFaqBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order help button, list container, list items, loading circle, navigation
    // header, and a break leaves at the first null, so when several views are missing only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.faqHelpBtn;
      IdsMainButton helpButton = (IdsMainButton) rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.faqListContainer;
      NestedScrollView listContainer = (NestedScrollView) rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.faqListItems;
      RecyclerView listItems = (RecyclerView) rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.faqLoadingCircle;
      IdsLoadingCircle loadingCircle = (IdsLoadingCircle) rootView.findViewById(id);
      if (loadingCircle == null) {
        break missingId;
      }

      id = R.id.manageCardsNavigationHeader;
      IdsNavigationHeader navigationHeader = (IdsNavigationHeader) rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element is another type, even when every child was found.
      return new ManagecardsFragmentFaqBinding((ConstraintLayout) rootView, helpButton,
          listContainer, listItems, loadingCircle, navigationHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
