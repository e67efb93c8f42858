/*
 * Binds the due-day confirmation layout, whose root is a NestedScrollView, to typed references for
 * its confirm button, header, illustration, title and description texts, and two parallel month
 * blocks, each with a container, icon, title and description. inflate builds the tree and
 * delegates to bind. bind looks up each of the sixteen children by id in a fixed order and either
 * returns a fully populated instance or throws naming the first absent id. Fields are final and
 * set once in the constructor, so a binding never changes which views it points at.
 */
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

public final class ActivityChangeDueDayAutoServiceConfirmationBinding implements ViewBinding {
  /**
   * The root is scrollable, so the whole confirmation content scrolls as one unit; getRoot returns
   * this exact instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field is named understandButton, but bind finds it under the id buttonUnderstand, so
   * renaming one does not rename the other.
   */
  @NonNull
  public final Button understandButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The first and second month blocks are built the same way; each container pairs with the icon,
   * title and description fields named for the same month.
   */
  @NonNull
  public final LinearLayout firstMonthContainer;

  @NonNull
  public final LinearLayout secondMonthContainer;

  /**
   * Typed as a plain View, so the layout may use any widget under this id and bind still accepts
   * it.
   */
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
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionFirstMonth;

  @NonNull
  public final TextView descriptionSecondMonth;

  @NonNull
  public final TextView textNextMonthsTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleFirstMonth;

  @NonNull
  public final TextView titleSecondMonth;

  /**
   * Private; every argument arrives already checked non-null by bind, which passes them in the
   * same order as the field declarations.
   */
  private ActivityChangeDueDayAutoServiceConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull Button understandButton, @NonNull ConstraintLayout container,
      @NonNull LinearLayout firstMonthContainer, @NonNull LinearLayout secondMonthContainer,
      @NonNull View divider, @NonNull ItiHeaderView header, @NonNull ItiIcon iconFirstMonth,
      @NonNull ItiIcon iconSecondMonth, @NonNull ImageView imageIllustration,
      @NonNull TextView descriptionText, @NonNull TextView descriptionFirstMonth,
      @NonNull TextView descriptionSecondMonth, @NonNull TextView textNextMonthsTitle,
      @NonNull TextView textTitle, @NonNull TextView titleFirstMonth,
      @NonNull TextView titleSecondMonth) {
    this.rootView = rootView;
    this.understandButton = understandButton;
    this.container = container;
    this.firstMonthContainer = firstMonthContainer;
    this.secondMonthContainer = secondMonthContainer;
    this.divider = divider;
    this.header = header;
    this.iconFirstMonth = iconFirstMonth;
    this.iconSecondMonth = iconSecondMonth;
    this.imageIllustration = imageIllustration;
    this.descriptionText = descriptionText;
    this.descriptionFirstMonth = descriptionFirstMonth;
    this.descriptionSecondMonth = descriptionSecondMonth;
    this.textNextMonthsTitle = textNextMonthsTitle;
    this.textTitle = textTitle;
    this.titleFirstMonth = titleFirstMonth;
    this.titleSecondMonth = titleSecondMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDueDayAutoServiceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDueDayAutoServiceConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, the explicit addView
    // attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_change_due_day_auto_service_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDueDayAutoServiceConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup in the chain; a miss here reports buttonUnderstand even if later views
      // are also absent.
      id = R.id.buttonUnderstand;
      Button understandButton = rootView.findViewById(id);
      if (understandButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerFirstMonth;
      LinearLayout firstMonthContainer = rootView.findViewById(id);
      if (firstMonthContainer == null) {
        break missingId;
      }

      id = R.id.containerSecondMonth;
      LinearLayout secondMonthContainer = rootView.findViewById(id);
      if (secondMonthContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the local is a plain View, no cast is applied, so only a missing id, not a type
      // mismatch, can fail here.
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
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.textDescriptionFirstMonth;
      TextView descriptionFirstMonth = rootView.findViewById(id);
      if (descriptionFirstMonth == null) {
        break missingId;
      }

      id = R.id.textDescriptionSecondMonth;
      TextView descriptionSecondMonth = rootView.findViewById(id);
      if (descriptionSecondMonth == null) {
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
      TextView titleFirstMonth = rootView.findViewById(id);
      if (titleFirstMonth == null) {
        break missingId;
      }

      id = R.id.textTitleSecondMonth;
      TextView titleSecondMonth = rootView.findViewById(id);
      if (titleSecondMonth == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all sixteen lookups pass; a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityChangeDueDayAutoServiceConfirmationBinding((NestedScrollView) rootView,
          understandButton, container, firstMonthContainer, secondMonthContainer, divider, header,
          iconFirstMonth, iconSecondMonth, imageIllustration, descriptionText,
          descriptionFirstMonth, descriptionSecondMonth, textNextMonthsTitle, textTitle,
          titleFirstMonth, titleSecondMonth);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null;
    // getResourceName maps it to a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
