/*
 * Binds the simplified-list screen's layout. inflate builds the view tree from its resource and
 * passes it to bind, which finds ten child views by id in declaration order. bind gives them, with
 * the FrameLayout root, to the private constructor. The children include a constraint Barrier, a
 * nested ConstraintLayout, a RecyclerView and Ids header, card, button and text views. The first
 * lookup that returns null stops the search and throws a NullPointerException naming that id, so
 * callers never get a partly filled binding.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.openfinancepayment.R;

import com.daldadex.ids.components.IdsCardBase;
import com.daldadex.ids.components.IdsDirectionButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

@SuppressWarnings("ALL")
public final class OpfpSimplifiedListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper; it is found by id like any other view, and it must be
   * present for bind to succeed.
   */
  @NonNull
  public final Barrier opfpBrHoldRv;

  @NonNull
  public final IdsCardBase opfpCardRedirect;

  @NonNull
  public final IdsDirectionButton opfpCardRedirectButtonText;

  @NonNull
  public final IdsText opfpCardRedirectText;

  /**
   * Distinct from rootView in any built binding, because the root must cast to FrameLayout, which
   * a ConstraintLayout is not.
   */
  @NonNull
  public final ConstraintLayout opfpClRootView;

  @NonNull
  public final IdsText opfpDescriptionSimplifiedList;

  @NonNull
  public final IdsNavigationHeader opfpHeaderSimplifiedList;

  @NonNull
  public final LinearLayoutCompat opfpLinearlayoutcompat;

  /**
   * bind only finds this view and sets no adapter or layout manager on it, so the code using the
   * binding has to set them.
   */
  @NonNull
  public final RecyclerView opfpRvSimplifiedList;

  @NonNull
  public final IdsText opfpSubTitleSimplifiedList;

  private OpfpSimplifiedListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier opfpBrHoldRv, @NonNull IdsCardBase opfpCardRedirect,
      @NonNull IdsDirectionButton opfpCardRedirectButtonText,
      @NonNull IdsText opfpCardRedirectText, @NonNull ConstraintLayout opfpClRootView,
      @NonNull IdsText opfpDescriptionSimplifiedList,
      @NonNull IdsNavigationHeader opfpHeaderSimplifiedList,
      @NonNull LinearLayoutCompat opfpLinearlayoutcompat, @NonNull RecyclerView opfpRvSimplifiedList,
      @NonNull IdsText opfpSubTitleSimplifiedList) {
    this.rootView = rootView;
    this.opfpBrHoldRv = opfpBrHoldRv;
    this.opfpCardRedirect = opfpCardRedirect;
    this.opfpCardRedirectButtonText = opfpCardRedirectButtonText;
    this.opfpCardRedirectText = opfpCardRedirectText;
    this.opfpClRootView = opfpClRootView;
    this.opfpDescriptionSimplifiedList = opfpDescriptionSimplifiedList;
    this.opfpHeaderSimplifiedList = opfpHeaderSimplifiedList;
    this.opfpLinearlayoutcompat = opfpLinearlayoutcompat;
    this.opfpRvSimplifiedList = opfpRvSimplifiedList;
    this.opfpSubTitleSimplifiedList = opfpSubTitleSimplifiedList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpfpSimplifiedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only lends layout params; when
    // attachToParent is true the view is added here, and a null parent would throw.
    View root = inflater.inflate(R.layout.opfp_simplified_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpfpSimplifiedListFragmentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it still holds the id that came back null.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. Example: the Barrier and card are
      // found but opfp_card_redirect_button_text is absent. The break then comes on the third
      // step, the message names that id, and the remaining seven views are not searched.
      id = R.id.opfp_br_hold_rv;
      Barrier opfpBrHoldRv = (Barrier) rootView.findViewById(id);
      if (opfpBrHoldRv == null) {
        break missingId;
      }

      id = R.id.opfp_card_redirect;
      IdsCardBase opfpCardRedirect = (IdsCardBase) rootView.findViewById(id);
      if (opfpCardRedirect == null) {
        break missingId;
      }

      id = R.id.opfp_card_redirect_button_text;
      IdsDirectionButton opfpCardRedirectButtonText = (IdsDirectionButton) rootView.findViewById(id);
      if (opfpCardRedirectButtonText == null) {
        break missingId;
      }

      id = R.id.opfp_card_redirect_text;
      IdsText opfpCardRedirectText = (IdsText) rootView.findViewById(id);
      if (opfpCardRedirectText == null) {
        break missingId;
      }

      id = R.id.opfp_cl_root_view;
      ConstraintLayout opfpClRootView = (ConstraintLayout) rootView.findViewById(id);
      if (opfpClRootView == null) {
        break missingId;
      }

      id = R.id.opfp_description_simplified_list;
      IdsText opfpDescriptionSimplifiedList = (IdsText) rootView.findViewById(id);
      if (opfpDescriptionSimplifiedList == null) {
        break missingId;
      }

      id = R.id.opfp_header_simplified_list;
      IdsNavigationHeader opfpHeaderSimplifiedList = (IdsNavigationHeader) rootView.findViewById(id);
      if (opfpHeaderSimplifiedList == null) {
        break missingId;
      }

      id = R.id.opfp_linearlayoutcompat;
      LinearLayoutCompat opfpLinearlayoutcompat = (LinearLayoutCompat) rootView.findViewById(id);
      if (opfpLinearlayoutcompat == null) {
        break missingId;
      }

      id = R.id.opfp_rv_simplified_list;
      // findViewById searches rootView and its descendants, so these ids may sit at any depth of
      // the layout.
      RecyclerView opfpRvSimplifiedList = (RecyclerView) rootView.findViewById(id);
      if (opfpRvSimplifiedList == null) {
        break missingId;
      }

      id = R.id.opfp_sub_title_simplified_list;
      IdsText opfpSubTitleSimplifiedList = (IdsText) rootView.findViewById(id);
      if (opfpSubTitleSimplifiedList == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups found a view; the cast requires the layout
      // root to be a FrameLayout, or a ClassCastException follows.
      return new OpfpSimplifiedListFragmentBinding((FrameLayout) rootView, opfpBrHoldRv,
          opfpCardRedirect, opfpCardRedirectButtonText, opfpCardRedirectText, opfpClRootView,
          opfpDescriptionSimplifiedList, opfpHeaderSimplifiedList, opfpLinearlayoutcompat,
          opfpRvSimplifiedList, opfpSubTitleSimplifiedList);
    }
    // getResourceName gives the package:type/entry form of the failing id, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
