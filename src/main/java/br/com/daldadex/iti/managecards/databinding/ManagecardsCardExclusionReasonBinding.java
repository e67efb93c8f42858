/*
 * Holds direct references to the views of the managecards_card_exclusion_reason layout, so callers
 * can reach them without repeated lookups. An instance comes either from inflate, which builds the
 * layout from resources, or from bind, which works on a view tree that already exists; inflate
 * always ends in bind. bind looks up each required child by id, and the private constructor runs
 * only after every lookup has succeeded, so no public field is ever null.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;
import br.com.daldadex.iti.managecards.ui.customviews.header.simple.HeaderSimpleView;

import com.elrerix.itimaterialtextinput.ItiMaterialTextInput;

public final class ManagecardsCardExclusionReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btExcludeCard;

  @NonNull
  public final TextView cardExclusionQuestion;

  @NonNull
  public final NestedScrollView excludeReasonsContainer;

  @NonNull
  public final HeaderSimpleView manageCardsHeaderSimpleViewRounded;

  @NonNull
  public final ItiMaterialTextInput otherReasonTextfield;

  @NonNull
  public final TextView otherReasonTextfieldCounter;

  @NonNull
  public final TextView otherReasonTv;

  @NonNull
  public final RecyclerView recyclerViewRadioButtons;

  private ManagecardsCardExclusionReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btExcludeCard, @NonNull TextView cardExclusionQuestion,
      @NonNull NestedScrollView excludeReasonsContainer,
      @NonNull HeaderSimpleView manageCardsHeaderSimpleViewRounded,
      @NonNull ItiMaterialTextInput otherReasonTextfield,
      @NonNull TextView otherReasonTextfieldCounter, @NonNull TextView otherReasonTv,
      @NonNull RecyclerView recyclerViewRadioButtons) {
    this.rootView = rootView;
    this.btExcludeCard = btExcludeCard;
    this.cardExclusionQuestion = cardExclusionQuestion;
    this.excludeReasonsContainer = excludeReasonsContainer;
    this.manageCardsHeaderSimpleViewRounded = manageCardsHeaderSimpleViewRounded;
    this.otherReasonTextfield = otherReasonTextfield;
    this.otherReasonTextfieldCounter = otherReasonTextfieldCounter;
    this.otherReasonTv = otherReasonTv;
    this.recyclerViewRadioButtons = recyclerViewRadioButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsCardExclusionReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view, so the returned view is the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.managecards_card_exclusion_reason, parent, false);
    if (attachToParent) {
      // A caller that asks to attach must supply a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsCardExclusionReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so only the earliest absent view is reported; if both
    // other_reason_tv and recycler_view_radio_buttons are absent, the exception names
    // other_reason_tv.
    missingId: {
      id = R.id.bt_exclude_card;
      // findViewById searches rootView and its descendants; a view with this id but another class
      // throws ClassCastException here instead of reaching the null check.
      AppCompatButton btExcludeCard = rootView.findViewById(id);
      if (btExcludeCard == null) {
        break missingId;
      }

      id = R.id.card_exclusion_question;
      TextView cardExclusionQuestion = rootView.findViewById(id);
      if (cardExclusionQuestion == null) {
        break missingId;
      }

      id = R.id.exclude_reasons_container;
      NestedScrollView excludeReasonsContainer = rootView.findViewById(id);
      if (excludeReasonsContainer == null) {
        break missingId;
      }

      id = R.id.manageCardsHeaderSimpleViewRounded;
      HeaderSimpleView manageCardsHeaderSimpleViewRounded = rootView.findViewById(id);
      if (manageCardsHeaderSimpleViewRounded == null) {
        break missingId;
      }

      id = R.id.other_reason_textfield;
      ItiMaterialTextInput otherReasonTextfield = rootView.findViewById(id);
      if (otherReasonTextfield == null) {
        break missingId;
      }

      id = R.id.other_reason_textfield_counter;
      TextView otherReasonTextfieldCounter = rootView.findViewById(id);
      if (otherReasonTextfieldCounter == null) {
        break missingId;
      }

      id = R.id.other_reason_tv;
      TextView otherReasonTv = rootView.findViewById(id);
      if (otherReasonTv == null) {
        break missingId;
      }

      id = R.id.recycler_view_radio_buttons;
      RecyclerView recyclerViewRadioButtons = rootView.findViewById(id);
      if (recyclerViewRadioButtons == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root type
      // throws even when every child is present.
      return new ManagecardsCardExclusionReasonBinding((ConstraintLayout) rootView, btExcludeCard,
          cardExclusionQuestion, excludeReasonsContainer, manageCardsHeaderSimpleViewRounded,
          otherReasonTextfield, otherReasonTextfieldCounter, otherReasonTv, recyclerViewRadioButtons);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
