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
 * payBankSlipButton is found under btnCalendarChangeDueDateImpossibilityPayBankSlip.
 */
public final class ViewChangeDueDayImpossibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button payBankSlipButton;

  @NonNull
  public final Button understandButton;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final TextView daysLeftText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private ViewChangeDueDayImpossibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button payBankSlipButton, @NonNull Button understandButton,
      @NonNull ImageView calendarIcon, @NonNull ImageView calendarImage,
      @NonNull TextView daysLeftText, @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.payBankSlipButton = payBankSlipButton;
    this.understandButton = understandButton;
    this.calendarIcon = calendarIcon;
    this.calendarImage = calendarImage;
    this.daysLeftText = daysLeftText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists, so callers always state the parent (or null) and the
   * attach flag.
   */
  @NonNull
  public static ViewChangeDueDayImpossibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attaching separately below keeps
    // that root as the value passed to bind.
    View root = inflater.inflate(R.layout.view_change_due_day_impossibility, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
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
      // Views are looked up in alphabetical order of their ids, not in field order; the id
      // reported on failure is the first missing one in this order.
      id = R.id.btnCalendarChangeDueDateImpossibilityPayBankSlip;
      Button payBankSlipButton = rootView.findViewById(id);
      if (payBankSlipButton == null) {
        break missingId;
      }

      id = R.id.btnCalendarChangeDueDateImpossibilityUnderstand;
      Button understandButton = rootView.findViewById(id);
      if (understandButton == null) {
        break missingId;
      }

      id = R.id.iconCalendarChangeDueDateImpossibility;
      ImageView calendarIcon = rootView.findViewById(id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.imgCalendarChangeDueDateImpossibility;
      ImageView calendarImage = rootView.findViewById(id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.textCalendarChangeDueDateImpossibilityDaysLeft;
      TextView daysLeftText = rootView.findViewById(id);
      if (daysLeftText == null) {
        break missingId;
      }

      id = R.id.textCalendarChangeDueDateImpossibilitySubTitle;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.textCalendarChangeDueDateImpossibilityTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException
      // even when all seven views were found.
      return new ViewChangeDueDayImpossibilityBinding((ConstraintLayout) rootView, payBankSlipButton,
          understandButton, calendarIcon, calendarImage, daysLeftText, subTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
