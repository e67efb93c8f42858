/*
 * Binds the fl_edit_account_activity layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up sixteen child views by id and hands them, with the root,
 * to the private constructor. Every field is final and set once, so a binding is a fixed set of
 * references into one view tree. If any id is not found, bind throws a NullPointerException naming
 * that id and returns no partial binding.
 */
package br.com.daldadex.iti.financiallife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.financiallife.R;
import br.com.daldadex.iti.financiallife.ui.components.cardeditaccount.CardEditAccount;

import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.icon.ItiIcon;

/**
 * Implements ViewBinding, so callers get the layout root through getRoot and reach each child
 * through its public final field without further lookups.
 */
public final class FlEditAccountActivityBinding implements ViewBinding {
  /**
   * The root that bind searched. It is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteAccountButton;

  @NonNull
  public final TextView editAccountAliasButton;

  @NonNull
  public final ConstraintLayout editAccountAliasContainer;

  @NonNull
  public final TextView editAccountAliasDescription;

  @NonNull
  public final LinearLayout editAccountAliasInfoContainer;

  @NonNull
  public final TextView editAccountAliasTitle;

  @NonNull
  public final CardEditAccount infoCard;

  @NonNull
  public final LinearLayout roundedBorderScreen;

  @NonNull
  public final ItiHeaderView screenHeader;

  /**
   * Found under fl_edit_screen_divider_one and typed only as View, so any view type under that id
   * passes the check in bind.
   */
  @NonNull
  public final View screenDivider;

  @NonNull
  public final ItiIcon accountExhibitionIcon;

  @NonNull
  public final ItiIcon editAccountAliasIcon;

  @NonNull
  public final SwitchCompat accountExhibitionSwitch;

  @NonNull
  public final TextView accountExhibitionDescription;

  @NonNull
  public final LinearLayout accountExhibitionInfoContainer;

  @NonNull
  public final TextView accountExhibitionTitle;

  /**
   * Private, so instances come only from bind or the inflate methods. It stores the references it
   * is given and checks none for null; bind has already done that.
   */
  private FlEditAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteAccountButton, @NonNull TextView editAccountAliasButton,
      @NonNull ConstraintLayout editAccountAliasContainer,
      @NonNull TextView editAccountAliasDescription,
      @NonNull LinearLayout editAccountAliasInfoContainer,
      @NonNull TextView editAccountAliasTitle, @NonNull CardEditAccount infoCard,
      @NonNull LinearLayout roundedBorderScreen, @NonNull ItiHeaderView screenHeader,
      @NonNull View screenDivider, @NonNull ItiIcon accountExhibitionIcon,
      @NonNull ItiIcon editAccountAliasIcon, @NonNull SwitchCompat accountExhibitionSwitch,
      @NonNull TextView accountExhibitionDescription,
      @NonNull LinearLayout accountExhibitionInfoContainer,
      @NonNull TextView accountExhibitionTitle) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.editAccountAliasButton = editAccountAliasButton;
    this.editAccountAliasContainer = editAccountAliasContainer;
    this.editAccountAliasDescription = editAccountAliasDescription;
    this.editAccountAliasInfoContainer = editAccountAliasInfoContainer;
    this.editAccountAliasTitle = editAccountAliasTitle;
    this.infoCard = infoCard;
    this.roundedBorderScreen = roundedBorderScreen;
    this.screenHeader = screenHeader;
    this.screenDivider = screenDivider;
    this.accountExhibitionIcon = accountExhibitionIcon;
    this.editAccountAliasIcon = editAccountAliasIcon;
    this.accountExhibitionSwitch = accountExhibitionSwitch;
    this.accountExhibitionDescription = accountExhibitionDescription;
    this.accountExhibitionInfoContainer = accountExhibitionInfoContainer;
    this.accountExhibitionTitle = accountExhibitionTitle;
  }

  /**
   * Returns the object that was cast to ConstraintLayout in bind, which is why the return type is
   * narrower than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from until the caller adds it somewhere.
   */
  @NonNull
  public static FlEditAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlEditAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false, so the parent can supply layout params while the call still
    // returns the layout root. With true it would return the parent, and bind would search from
    // the wrong view.
    View root = inflater.inflate(R.layout.fl_edit_account_activity, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree still goes through bind, so a layout lacking an expected id throws
    // here instead of yielding null fields.
    return bind(root);
  }

  /**
   * Checks the sixteen ids in the order below. Each result is assigned to a typed local, so a view
   * of the wrong type under a right id throws ClassCastException rather than failing the null
   * check. rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FlEditAccountActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw. Only the first missing id is reported, because the later lookups never run.
    missingId: {
      id = R.id.fl_delete_account_button;
      TextView deleteAccountButton = rootView.findViewById(id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.fl_edit_account_alias_button;
      TextView editAccountAliasButton = rootView.findViewById(id);
      if (editAccountAliasButton == null) {
        break missingId;
      }

      id = R.id.fl_edit_account_alias_container;
      ConstraintLayout editAccountAliasContainer = rootView.findViewById(id);
      if (editAccountAliasContainer == null) {
        break missingId;
      }

      id = R.id.fl_edit_account_alias_description;
      TextView editAccountAliasDescription = rootView.findViewById(id);
      if (editAccountAliasDescription == null) {
        break missingId;
      }

      id = R.id.fl_edit_account_alias_info_container;
      LinearLayout editAccountAliasInfoContainer = rootView.findViewById(id);
      if (editAccountAliasInfoContainer == null) {
        break missingId;
      }

      id = R.id.fl_edit_account_alias_title;
      TextView editAccountAliasTitle = rootView.findViewById(id);
      if (editAccountAliasTitle == null) {
        break missingId;
      }

      id = R.id.fl_edit_account_info_card;
      CardEditAccount infoCard = rootView.findViewById(id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.fl_edit_account_rounded_border_screen;
      LinearLayout roundedBorderScreen = rootView.findViewById(id);
      if (roundedBorderScreen == null) {
        break missingId;
      }

      id = R.id.fl_edit_account_screen_header;
      ItiHeaderView screenHeader = rootView.findViewById(id);
      if (screenHeader == null) {
        break missingId;
      }

      id = R.id.fl_edit_screen_divider_one;
      View screenDivider = rootView.findViewById(id);
      if (screenDivider == null) {
        break missingId;
      }

      id = R.id.fl_icon_account_exhibition;
      ItiIcon accountExhibitionIcon = rootView.findViewById(id);
      if (accountExhibitionIcon == null) {
        break missingId;
      }

      id = R.id.fl_icon_edit_account_alias;
      ItiIcon editAccountAliasIcon = rootView.findViewById(id);
      if (editAccountAliasIcon == null) {
        break missingId;
      }

      id = R.id.fl_switch_account_exhibition;
      SwitchCompat accountExhibitionSwitch = rootView.findViewById(id);
      if (accountExhibitionSwitch == null) {
        break missingId;
      }

      id = R.id.fl_switch_account_exhibition_description;
      TextView accountExhibitionDescription = rootView.findViewById(id);
      if (accountExhibitionDescription == null) {
        break missingId;
      }

      id = R.id.fl_switch_account_exhibition_info_container;
      LinearLayout accountExhibitionInfoContainer = rootView.findViewById(id);
      if (accountExhibitionInfoContainer == null) {
        break missingId;
      }

      id = R.id.fl_switch_account_exhibition_title;
      TextView accountExhibitionTitle = rootView.findViewById(id);
      if (accountExhibitionTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, which keeps the @NonNull promise on each
      // field.
      return new FlEditAccountActivityBinding((ConstraintLayout) rootView, deleteAccountButton,
          editAccountAliasButton, editAccountAliasContainer, editAccountAliasDescription,
          editAccountAliasInfoContainer, editAccountAliasTitle, infoCard, roundedBorderScreen,
          screenHeader, screenDivider, accountExhibitionIcon, editAccountAliasIcon,
          accountExhibitionSwitch, accountExhibitionDescription, accountExhibitionInfoContainer,
          accountExhibitionTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing fl_edit_account_alias_title gives a message ending in
    // :id/fl_edit_account_alias_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
