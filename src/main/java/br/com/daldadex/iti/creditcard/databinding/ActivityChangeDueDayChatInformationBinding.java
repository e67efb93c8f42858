/*
 * Binds a due-day information layout, whose root is a ConstraintLayout, to typed references for a
 * chat button, a header, a title, four dividers and five rows that each pair an icon with a title
 * and a subtitle text. inflate builds the view tree from the layout resource and delegates to
 * bind. bind resolves all twenty-two children by id one at a time and throws on the first absent
 * one, so a returned binding always has every field populated. Callers read the public final
 * fields to fill texts or attach listeners, and getRoot gives the view to set as content.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.icon.ItiIcon;

public final class ActivityChangeDueDayChatInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button that opens the chat; it is the first view bind looks up.
   */
  @NonNull
  public final Button btnOpenChat;

  /**
   * The divider fields are declared and looked up in alphabetical name order (Four, One, Three,
   * Two), not numeric order, so with several dividers missing, dividerFour is the one reported.
   */
  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ItiHeaderView headerDateChat;

  /**
   * Title and subtitle texts come in pairs per row (calendar, date, invoice closed, invoice,
   * purchase); callers set each pair together and the binding itself sets no text.
   */
  @NonNull
  public final TextView txtExpirationCalendarSubtitle;

  @NonNull
  public final TextView txtExpirationCalendarTitle;

  @NonNull
  public final TextView txtExpirationDateSubtitle;

  @NonNull
  public final TextView txtExpirationDateTitle;

  @NonNull
  public final TextView txtExpirationInvoiceClosedSubtitle;

  @NonNull
  public final TextView txtExpirationInvoiceClosedTitle;

  @NonNull
  public final TextView txtExpirationInvoiceSubtitle;

  @NonNull
  public final TextView txtExpirationInvoiceTitle;

  @NonNull
  public final TextView txtExpirationPurchaseSubtitle;

  @NonNull
  public final TextView txtExpirationPurchaseTitle;

  /**
   * Despite the txt prefix, these five fields are ItiIcon views, not TextView, so TextView methods
   * cannot be called on them without a cast.
   */
  @NonNull
  public final ItiIcon txtIconCalendar;

  @NonNull
  public final ItiIcon txtIconDiary;

  @NonNull
  public final ItiIcon txtIconInvoice;

  @NonNull
  public final ItiIcon txtIconInvoiceClosed;

  @NonNull
  public final ItiIcon txtIconPurchase;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; the parameter list mirrors the field order, and bind supplies each view already
   * checked non-null.
   */
  private ActivityChangeDueDayChatInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenChat, @NonNull View dividerFour, @NonNull View dividerOne,
      @NonNull View dividerThree, @NonNull View dividerTwo, @NonNull ItiHeaderView headerDateChat,
      @NonNull TextView txtExpirationCalendarSubtitle, @NonNull TextView txtExpirationCalendarTitle,
      @NonNull TextView txtExpirationDateSubtitle, @NonNull TextView txtExpirationDateTitle,
      @NonNull TextView txtExpirationInvoiceClosedSubtitle,
      @NonNull TextView txtExpirationInvoiceClosedTitle,
      @NonNull TextView txtExpirationInvoiceSubtitle, @NonNull TextView txtExpirationInvoiceTitle,
      @NonNull TextView txtExpirationPurchaseSubtitle, @NonNull TextView txtExpirationPurchaseTitle,
      @NonNull ItiIcon txtIconCalendar, @NonNull ItiIcon txtIconDiary,
      @NonNull ItiIcon txtIconInvoice, @NonNull ItiIcon txtIconInvoiceClosed,
      @NonNull ItiIcon txtIconPurchase, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOpenChat = btnOpenChat;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.headerDateChat = headerDateChat;
    this.txtExpirationCalendarSubtitle = txtExpirationCalendarSubtitle;
    this.txtExpirationCalendarTitle = txtExpirationCalendarTitle;
    this.txtExpirationDateSubtitle = txtExpirationDateSubtitle;
    this.txtExpirationDateTitle = txtExpirationDateTitle;
    this.txtExpirationInvoiceClosedSubtitle = txtExpirationInvoiceClosedSubtitle;
    this.txtExpirationInvoiceClosedTitle = txtExpirationInvoiceClosedTitle;
    this.txtExpirationInvoiceSubtitle = txtExpirationInvoiceSubtitle;
    this.txtExpirationInvoiceTitle = txtExpirationInvoiceTitle;
    this.txtExpirationPurchaseSubtitle = txtExpirationPurchaseSubtitle;
    this.txtExpirationPurchaseTitle = txtExpirationPurchaseTitle;
    this.txtIconCalendar = txtIconCalendar;
    this.txtIconDiary = txtIconDiary;
    this.txtIconInvoice = txtIconInvoice;
    this.txtIconInvoiceClosed = txtIconInvoiceClosed;
    this.txtIconPurchase = txtIconPurchase;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDueDayChatInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the returned root itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDueDayChatInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater, so the parent serves only for layout params; a true
    // attachToParent then adds the root through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_due_day_chat_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDueDayChatInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup below assigns id before calling findViewById, so at any break the id still
    // names the view that was just found missing.
    missingId: {
      id = R.id.btnOpenChat;
      Button btnOpenChat = rootView.findViewById(id);
      if (btnOpenChat == null) {
        break missingId;
      }

      id = R.id.dividerFour;
      View dividerFour = rootView.findViewById(id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = rootView.findViewById(id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.headerDateChat;
      ItiHeaderView headerDateChat = rootView.findViewById(id);
      if (headerDateChat == null) {
        break missingId;
      }

      // The Expiration texts are checked in alphabetical order of their ids, Subtitle before Title
      // within each row, which sets which id is reported when several are absent.
      id = R.id.txtExpirationCalendarSubtitle;
      TextView txtExpirationCalendarSubtitle = rootView.findViewById(id);
      if (txtExpirationCalendarSubtitle == null) {
        break missingId;
      }

      id = R.id.txtExpirationCalendarTitle;
      TextView txtExpirationCalendarTitle = rootView.findViewById(id);
      if (txtExpirationCalendarTitle == null) {
        break missingId;
      }

      id = R.id.txtExpirationDateSubtitle;
      TextView txtExpirationDateSubtitle = rootView.findViewById(id);
      if (txtExpirationDateSubtitle == null) {
        break missingId;
      }

      id = R.id.txtExpirationDateTitle;
      TextView txtExpirationDateTitle = rootView.findViewById(id);
      if (txtExpirationDateTitle == null) {
        break missingId;
      }

      id = R.id.txtExpirationInvoiceClosedSubtitle;
      TextView txtExpirationInvoiceClosedSubtitle = rootView.findViewById(id);
      if (txtExpirationInvoiceClosedSubtitle == null) {
        break missingId;
      }

      id = R.id.txtExpirationInvoiceClosedTitle;
      TextView txtExpirationInvoiceClosedTitle = rootView.findViewById(id);
      if (txtExpirationInvoiceClosedTitle == null) {
        break missingId;
      }

      id = R.id.txtExpirationInvoiceSubtitle;
      TextView txtExpirationInvoiceSubtitle = rootView.findViewById(id);
      if (txtExpirationInvoiceSubtitle == null) {
        break missingId;
      }

      id = R.id.txtExpirationInvoiceTitle;
      TextView txtExpirationInvoiceTitle = rootView.findViewById(id);
      if (txtExpirationInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.txtExpirationPurchaseSubtitle;
      TextView txtExpirationPurchaseSubtitle = rootView.findViewById(id);
      if (txtExpirationPurchaseSubtitle == null) {
        break missingId;
      }

      id = R.id.txtExpirationPurchaseTitle;
      TextView txtExpirationPurchaseTitle = rootView.findViewById(id);
      if (txtExpirationPurchaseTitle == null) {
        break missingId;
      }

      // The icon lookups follow all the text lookups except txtTitle, so a missing icon is
      // reported only when every Expiration text was found.
      id = R.id.txtIconCalendar;
      ItiIcon txtIconCalendar = rootView.findViewById(id);
      if (txtIconCalendar == null) {
        break missingId;
      }

      id = R.id.txtIconDiary;
      ItiIcon txtIconDiary = rootView.findViewById(id);
      if (txtIconDiary == null) {
        break missingId;
      }

      id = R.id.txtIconInvoice;
      ItiIcon txtIconInvoice = rootView.findViewById(id);
      if (txtIconInvoice == null) {
        break missingId;
      }

      id = R.id.txtIconInvoiceClosed;
      ItiIcon txtIconInvoiceClosed = rootView.findViewById(id);
      if (txtIconInvoiceClosed == null) {
        break missingId;
      }

      id = R.id.txtIconPurchase;
      ItiIcon txtIconPurchase = rootView.findViewById(id);
      if (txtIconPurchase == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty-two views exist.
      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityChangeDueDayChatInformationBinding((ConstraintLayout) rootView, btnOpenChat,
          dividerFour, dividerOne, dividerThree, dividerTwo, headerDateChat,
          txtExpirationCalendarSubtitle, txtExpirationCalendarTitle, txtExpirationDateSubtitle,
          txtExpirationDateTitle, txtExpirationInvoiceClosedSubtitle,
          txtExpirationInvoiceClosedTitle, txtExpirationInvoiceSubtitle, txtExpirationInvoiceTitle,
          txtExpirationPurchaseSubtitle, txtExpirationPurchaseTitle, txtIconCalendar, txtIconDiary,
          txtIconInvoice, txtIconInvoiceClosed, txtIconPurchase, txtTitle);
    }
    // getResourceName turns the int id into a package:type/entry name, such as one ending in
    // id/txtTitle, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
