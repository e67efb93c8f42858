/*
 * Binds the views of the opfp_cash_in_terms_fragment layout to typed final fields, so callers
 * reach each text block, the navigation header and the scroll container without their own lookups.
 * inflate turns the layout resource into a view tree and hands its root to bind. bind looks up
 * eighteen children by id in a fixed order and constructs the binding only when every one is
 * present. The constructor is private, so every instance comes from bind and each public field
 * points into the tree whose root getRoot returns.
 */
package br.com.daldadex.iti.openfinancepayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.openfinancepayment.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/**
 * Fields are final and set once in the constructor, so a binding stays tied to the one tree it was
 * built from. Binding a new tree means calling bind or inflate again.
 */
public final class OpfpCashInTermsFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the view it receives. A layout with another
   * top-level type fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, this is never null: bind returns a binding only after finding
   * this view, under opfp_itau_sa_terms.
   */
  @NonNull
  public final IdsText itauSaTerms;

  @NonNull
  public final IdsNavigationHeader navigationHeader;

  @NonNull
  public final IdsText termsDate;

  @NonNull
  public final IdsText termsParticipantDescription;

  @NonNull
  public final IdsText termsParticipantTitle;

  @NonNull
  public final IdsText termsPhaseTitle;

  @NonNull
  public final IdsText termsPhaseTitleDescription;

  /**
   * The numbered description fields come from ids ending in _five, _four, _tree and _two. Callers
   * use the field names, so changing an id means editing only its constant in bind.
   */
  @NonNull
  public final IdsText termsPhaseTitleDescriptionFive;

  @NonNull
  public final IdsText termsPhaseTitleDescriptionFour;

  @NonNull
  public final IdsText termsPhaseTitleDescriptionThree;

  @NonNull
  public final IdsText termsPhaseTitleDescriptionTwo;

  @NonNull
  public final IdsText termsPossibilityChangesDescription;

  @NonNull
  public final IdsText termsPossibilityChangesTitle;

  @NonNull
  public final IdsText termsShareInfoDescription;

  @NonNull
  public final IdsText termsShareInfoTitle;

  /**
   * Bound from opfp_terms_wat_is_description, and termsWhatIsTitle from opfp_terms_wat_is_title;
   * the id spelling differs from the field name.
   */
  @NonNull
  public final IdsText termsWhatIsDescription;

  @NonNull
  public final IdsText termsWhatIsTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the views without checking them. Nulls are kept out because bind calls this only after
   * all lookups pass.
   */
  private OpfpCashInTermsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IdsText itauSaTerms, @NonNull IdsNavigationHeader navigationHeader,
      @NonNull IdsText termsDate, @NonNull IdsText termsParticipantDescription,
      @NonNull IdsText termsParticipantTitle, @NonNull IdsText termsPhaseTitle,
      @NonNull IdsText termsPhaseTitleDescription,
      @NonNull IdsText termsPhaseTitleDescriptionFive,
      @NonNull IdsText termsPhaseTitleDescriptionFour,
      @NonNull IdsText termsPhaseTitleDescriptionThree,
      @NonNull IdsText termsPhaseTitleDescriptionTwo,
      @NonNull IdsText termsPossibilityChangesDescription,
      @NonNull IdsText termsPossibilityChangesTitle, @NonNull IdsText termsShareInfoDescription,
      @NonNull IdsText termsShareInfoTitle, @NonNull IdsText termsWhatIsDescription,
      @NonNull IdsText termsWhatIsTitle, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.itauSaTerms = itauSaTerms;
    this.navigationHeader = navigationHeader;
    this.termsDate = termsDate;
    this.termsParticipantDescription = termsParticipantDescription;
    this.termsParticipantTitle = termsParticipantTitle;
    this.termsPhaseTitle = termsPhaseTitle;
    this.termsPhaseTitleDescription = termsPhaseTitleDescription;
    this.termsPhaseTitleDescriptionFive = termsPhaseTitleDescriptionFive;
    this.termsPhaseTitleDescriptionFour = termsPhaseTitleDescriptionFour;
    this.termsPhaseTitleDescriptionThree = termsPhaseTitleDescriptionThree;
    this.termsPhaseTitleDescriptionTwo = termsPhaseTitleDescriptionTwo;
    this.termsPossibilityChangesDescription = termsPossibilityChangesDescription;
    this.termsPossibilityChangesTitle = termsPossibilityChangesTitle;
    this.termsShareInfoDescription = termsShareInfoDescription;
    this.termsShareInfoTitle = termsShareInfoTitle;
    this.termsWhatIsDescription = termsWhatIsDescription;
    this.termsWhatIsTitle = termsWhatIsTitle;
    this.scrollView = scrollView;
  }

  /**
   * Returns the layout's own root, not the parent given to inflate, since inflate attaches that
   * root itself.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout root rather than the parent,
   * while parent still supplies layout parameters; attaching then happens by hand. With
   * attachToParent true, parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static OpfpCashInTermsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opfp_cash_in_terms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in declaration order and stops at the first one missing. id always holds the
   * id of the lookup in progress, so after a break it names the absent view, and later views are
   * not searched.
   */
  @NonNull
  public static OpfpCashInTermsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every successful path returns from inside this labeled block, so falling out of it means a
    // lookup failed.
    missingId: {
      id = R.id.opfp_itau_sa_terms;
      IdsText itauSaTerms = rootView.findViewById(id);
      if (itauSaTerms == null) {
        break missingId;
      }

      id = R.id.opfp_navigationHeader_terms;
      IdsNavigationHeader navigationHeader = rootView.findViewById(id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.opfp_terms_date;
      IdsText termsDate = rootView.findViewById(id);
      if (termsDate == null) {
        break missingId;
      }

      id = R.id.opfp_terms_participant_description;
      IdsText termsParticipantDescription = rootView.findViewById(id);
      if (termsParticipantDescription == null) {
        break missingId;
      }

      id = R.id.opfp_terms_participant_title;
      IdsText termsParticipantTitle = rootView.findViewById(id);
      if (termsParticipantTitle == null) {
        break missingId;
      }

      id = R.id.opfp_terms_phase_title;
      IdsText termsPhaseTitle = rootView.findViewById(id);
      if (termsPhaseTitle == null) {
        break missingId;
      }

      id = R.id.opfp_terms_phase_title_description;
      IdsText termsPhaseTitleDescription = rootView.findViewById(id);
      if (termsPhaseTitleDescription == null) {
        break missingId;
      }

      id = R.id.opfp_terms_phase_title_description_five;
      IdsText termsPhaseTitleDescriptionFive = rootView.findViewById(id);
      if (termsPhaseTitleDescriptionFive == null) {
        break missingId;
      }

      id = R.id.opfp_terms_phase_title_description_four;
      IdsText termsPhaseTitleDescriptionFour = rootView.findViewById(id);
      if (termsPhaseTitleDescriptionFour == null) {
        break missingId;
      }

      id = R.id.opfp_terms_phase_title_description_tree;
      IdsText termsPhaseTitleDescriptionThree = rootView.findViewById(id);
      if (termsPhaseTitleDescriptionThree == null) {
        break missingId;
      }

      id = R.id.opfp_terms_phase_title_description_two;
      IdsText termsPhaseTitleDescriptionTwo = rootView.findViewById(id);
      if (termsPhaseTitleDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.opfp_terms_possibility_changes_description;
      IdsText termsPossibilityChangesDescription = rootView.findViewById(id);
      if (termsPossibilityChangesDescription == null) {
        break missingId;
      }

      id = R.id.opfp_terms_possibility_changes_title;
      IdsText termsPossibilityChangesTitle = rootView.findViewById(id);
      if (termsPossibilityChangesTitle == null) {
        break missingId;
      }

      id = R.id.opfp_terms_share_info_description;
      IdsText termsShareInfoDescription = rootView.findViewById(id);
      if (termsShareInfoDescription == null) {
        break missingId;
      }

      id = R.id.opfp_terms_share_info_title;
      IdsText termsShareInfoTitle = rootView.findViewById(id);
      if (termsShareInfoTitle == null) {
        break missingId;
      }

      id = R.id.opfp_terms_wat_is_description;
      IdsText termsWhatIsDescription = rootView.findViewById(id);
      if (termsWhatIsDescription == null) {
        break missingId;
      }

      id = R.id.opfp_terms_wat_is_title;
      IdsText termsWhatIsTitle = rootView.findViewById(id);
      if (termsWhatIsTitle == null) {
        break missingId;
      }

      // Example: if every text view and the header are found but no view carries scroll, the break
      // leaves id equal to R.id.scroll and the exception message names that entry.
      id = R.id.scroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views; the CoordinatorLayout cast happens
      // here.
      return new OpfpCashInTermsFragmentBinding((CoordinatorLayout) rootView, itauSaTerms,
          navigationHeader, termsDate, termsParticipantDescription, termsParticipantTitle,
          termsPhaseTitle, termsPhaseTitleDescription, termsPhaseTitleDescriptionFive,
          termsPhaseTitleDescriptionFour, termsPhaseTitleDescriptionThree,
          termsPhaseTitleDescriptionTwo, termsPossibilityChangesDescription,
          termsPossibilityChangesTitle, termsShareInfoDescription, termsShareInfoTitle,
          termsWhatIsDescription, termsWhatIsTitle, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
