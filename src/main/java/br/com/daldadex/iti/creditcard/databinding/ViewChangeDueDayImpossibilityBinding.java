/*
 * Binds the view_change_due_day_impossibility layout, rooted in a ConstraintLayout, to seven
 * required children: two buttons, two images and three texts. inflate creates the root detached,
 * optionally adds it to the parent, and hands it to bind. bind looks up each child by id in a
 * fixed order and stores it in a public final field. calendarImage and subTitleText are found
 * under ids that differ from their names, so renaming an id in the layout means changing the
 * matching R.id reference in bind. A missing child makes bind throw a NullPointerException
 * carrying the resource name of the first absent id.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

/**
 * Binding for a ConstraintLayout-rooted layout. Field names differ from layout ids, e.g.
 * btnCalendarChangeDueDateImpossibilityPayBankSlip is found under btnCalendarChangeDueDateImpossibilityPayBankSlip.
 */
public final class ViewChangeDueDayImpossibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCalendarChangeDueDateImpossibilityPayBankSlip;

  @NonNull
  public final Button btnCalendarChangeDueDateImpossibilityUnderstand;

  @NonNull
  public final ImageView iconCalendarChangeDueDateImpossibility;

  /**
   * Looked up under imgCalendarChangeDueDateImpossibility, not under an id matching the field
   * name.
   */
  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final TextView textCalendarChangeDueDateImpossibilityDaysLeft;

  /**
   * Looked up under textCalendarChangeDueDateImpossibilitySubTitle.
   */
  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView textCalendarChangeDueDateImpossibilityTitle;

  private ViewChangeDueDayImpossibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCalendarChangeDueDateImpossibilityPayBankSlip, @NonNull Button btnCalendarChangeDueDateImpossibilityUnderstand,
      @NonNull ImageView iconCalendarChangeDueDateImpossibility, @NonNull ImageView calendarImage,
      @NonNull TextView textCalendarChangeDueDateImpossibilityDaysLeft, @NonNull TextView subTitleText, @NonNull TextView textCalendarChangeDueDateImpossibilityTitle) {
    this.rootView = rootView;
    this.btnCalendarChangeDueDateImpossibilityPayBankSlip = btnCalendarChangeDueDateImpossibilityPayBankSlip;
    this.btnCalendarChangeDueDateImpossibilityUnderstand = btnCalendarChangeDueDateImpossibilityUnderstand;
    this.iconCalendarChangeDueDateImpossibility = iconCalendarChangeDueDateImpossibility;
    this.calendarImage = calendarImage;
    this.textCalendarChangeDueDateImpossibilityDaysLeft = textCalendarChangeDueDateImpossibilityDaysLeft;
    this.subTitleText = subTitleText;
    this.textCalendarChangeDueDateImpossibilityTitle = textCalendarChangeDueDateImpossibilityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeDueDayImpossibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from it
    // without adding the view. addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_change_due_day_impossibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeDueDayImpossibilityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null lookup leaves id at the absent view's id and jumps past the return. For
      // example, if only the subtitle text is missing, id ends as
      // R.id.textCalendarChangeDueDateImpossibilitySubTitle.
      id = R.id.btnCalendarChangeDueDateImpossibilityPayBankSlip;
      Button btnCalendarChangeDueDateImpossibilityPayBankSlip = rootView.findViewById(id);
      if (btnCalendarChangeDueDateImpossibilityPayBankSlip == null) {
        break missingId;
      }

      id = R.id.btnCalendarChangeDueDateImpossibilityUnderstand;
      Button btnCalendarChangeDueDateImpossibilityUnderstand = rootView.findViewById(id);
      if (btnCalendarChangeDueDateImpossibilityUnderstand == null) {
        break missingId;
      }

      id = R.id.iconCalendarChangeDueDateImpossibility;
      ImageView iconCalendarChangeDueDateImpossibility = rootView.findViewById(id);
      if (iconCalendarChangeDueDateImpossibility == null) {
        break missingId;
      }

      id = R.id.imgCalendarChangeDueDateImpossibility;
      ImageView calendarImage = rootView.findViewById(id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.textCalendarChangeDueDateImpossibilityDaysLeft;
      TextView textCalendarChangeDueDateImpossibilityDaysLeft = rootView.findViewById(id);
      if (textCalendarChangeDueDateImpossibilityDaysLeft == null) {
        break missingId;
      }

      id = R.id.textCalendarChangeDueDateImpossibilitySubTitle;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.textCalendarChangeDueDateImpossibilityTitle;
      TextView textCalendarChangeDueDateImpossibilityTitle = rootView.findViewById(id);
      if (textCalendarChangeDueDateImpossibilityTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ViewChangeDueDayImpossibilityBinding((ConstraintLayout) rootView, btnCalendarChangeDueDateImpossibilityPayBankSlip,
          btnCalendarChangeDueDateImpossibilityUnderstand, iconCalendarChangeDueDateImpossibility, calendarImage, textCalendarChangeDueDateImpossibilityDaysLeft, subTitleText, textCalendarChangeDueDateImpossibilityTitle);
    }
    // Builds the message from the resource name rather than the raw int, so the failing id is
    // readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
