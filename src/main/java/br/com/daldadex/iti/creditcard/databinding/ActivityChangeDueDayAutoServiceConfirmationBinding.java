package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.icon.ItiIcon;

/**
 * Typed handles for layout activity_change_due_day_auto_service_confirmation, whose root is a
 * NestedScrollView. All sixteen views are required, and the layout must keep each id with a
 * compatible type.
 */
public final class ActivityChangeDueDayAutoServiceConfirmationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonUnderstand;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerFirstMonth;

  @NonNull
  public final LinearLayout containerSecondMonth;

  @NonNull
  public final View divider;

  @NonNull
  public final ItiHeaderView header;

  @NonNull
  public final ItiIcon iconFirstMonth;

  @NonNull
  public final ItiIcon iconSecondMonth;

  @NonNull
  public final ImageView imageIllustration;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDescriptionFirstMonth;

  @NonNull
  public final TextView textDescriptionSecondMonth;

  @NonNull
  public final TextView textNextMonthsTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleFirstMonth;

  @NonNull
  public final TextView textTitleSecondMonth;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityChangeDueDayAutoServiceConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonUnderstand, @NonNull ConstraintLayout container,
      @NonNull LinearLayout containerFirstMonth, @NonNull LinearLayout containerSecondMonth,
      @NonNull View divider, @NonNull ItiHeaderView header, @NonNull ItiIcon iconFirstMonth,
      @NonNull ItiIcon iconSecondMonth, @NonNull ImageView imageIllustration,
      @NonNull TextView textDescription, @NonNull TextView textDescriptionFirstMonth,
      @NonNull TextView textDescriptionSecondMonth, @NonNull TextView textNextMonthsTitle,
      @NonNull TextView textTitle, @NonNull TextView textTitleFirstMonth,
      @NonNull TextView textTitleSecondMonth) {
    this.rootView = rootView;
    this.buttonUnderstand = buttonUnderstand;
    this.container = container;
    this.containerFirstMonth = containerFirstMonth;
    this.containerSecondMonth = containerSecondMonth;
    this.divider = divider;
    this.header = header;
    this.iconFirstMonth = iconFirstMonth;
    this.iconSecondMonth = iconSecondMonth;
    this.imageIllustration = imageIllustration;
    this.textDescription = textDescription;
    this.textDescriptionFirstMonth = textDescriptionFirstMonth;
    this.textDescriptionSecondMonth = textDescriptionSecondMonth;
    this.textNextMonthsTitle = textNextMonthsTitle;
    this.textTitle = textTitle;
    this.textTitleFirstMonth = textTitleFirstMonth;
    this.textTitleSecondMonth = textTitleSecondMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDueDayAutoServiceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDueDayAutoServiceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root returned here is the inflated layout and
    // bind searches the right tree. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_change_due_day_auto_service_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. An id repeated in a nested part of
   * the layout binds to whichever match the search reaches first.
   */
  @NonNull
  public static ActivityChangeDueDayAutoServiceConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label and the later local String share the name missingId. Java keeps labels and
    // variables in separate namespaces, so they do not clash.
    missingId: {
      id = R.id.buttonUnderstand;
      Button buttonUnderstand = rootView.findViewById(id);
      if (buttonUnderstand == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerFirstMonth;
      LinearLayout containerFirstMonth = rootView.findViewById(id);
      if (containerFirstMonth == null) {
        break missingId;
      }

      id = R.id.containerSecondMonth;
      LinearLayout containerSecondMonth = rootView.findViewById(id);
      if (containerSecondMonth == null) {
        break missingId;
      }

      // divider is typed as plain View, so any widget carrying this id passes. Only its presence
      // is checked.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      ItiHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconFirstMonth;
      ItiIcon iconFirstMonth = rootView.findViewById(id);
      if (iconFirstMonth == null) {
        break missingId;
      }

      id = R.id.iconSecondMonth;
      ItiIcon iconSecondMonth = rootView.findViewById(id);
      if (iconSecondMonth == null) {
        break missingId;
      }

      id = R.id.imageIllustration;
      ImageView imageIllustration = rootView.findViewById(id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDescriptionFirstMonth;
      TextView textDescriptionFirstMonth = rootView.findViewById(id);
      if (textDescriptionFirstMonth == null) {
        break missingId;
      }

      id = R.id.textDescriptionSecondMonth;
      TextView textDescriptionSecondMonth = rootView.findViewById(id);
      if (textDescriptionSecondMonth == null) {
        break missingId;
      }

      id = R.id.textNextMonthsTitle;
      TextView textNextMonthsTitle = rootView.findViewById(id);
      if (textNextMonthsTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleFirstMonth;
      TextView textTitleFirstMonth = rootView.findViewById(id);
      if (textTitleFirstMonth == null) {
        break missingId;
      }

      id = R.id.textTitleSecondMonth;
      TextView textTitleSecondMonth = rootView.findViewById(id);
      if (textTitleSecondMonth == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeed. The cast throws ClassCastException
      // rather than NullPointerException if the root is another type.
      return new ActivityChangeDueDayAutoServiceConfirmationBinding((NestedScrollView) rootView,
          buttonUnderstand, container, containerFirstMonth, containerSecondMonth, divider, header,
          iconFirstMonth, iconSecondMonth, imageIllustration, textDescription,
          textDescriptionFirstMonth, textDescriptionSecondMonth, textNextMonthsTitle, textTitle,
          textTitleFirstMonth, textTitleSecondMonth);
    }
    // Checks stop at the first null. With both icons missing, only iconFirstMonth is reported and
    // iconSecondMonth is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
