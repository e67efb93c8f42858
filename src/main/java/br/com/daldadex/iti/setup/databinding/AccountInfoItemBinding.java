/*
 * Gives typed, non-null references to the views of one account info row: a title, a value, a copy
 * icon with its text and a divider. inflate builds the row from its layout and hands the root to
 * bind, which finds each child by id and throws on the first one missing.
 */
package br.com.daldadex.iti.setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.daldadex.iti.setup.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

/** View binding of R.layout.account_info_item. */
public final class AccountInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final IdsText titleText;

  @NonNull
  public final IdsText valueText;

  @NonNull
  public final IdsIcon copyIcon;

  @NonNull
  public final IdsText copyText;

  @NonNull
  public final IdsDivider idsDividerTransfer;

  private AccountInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull IdsText titleText, @NonNull IdsText valueText, @NonNull IdsIcon copyIcon, @NonNull IdsText copyText, @NonNull IdsDivider idsDividerTransfer) {
    this.rootView = rootView;
    // itemContainer is the root itself, not a child, so both fields name the same
    // ConstraintLayout.
    this.itemContainer = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.copyIcon = copyIcon;
    this.copyText = copyText;
    this.idsDividerTransfer = idsDividerTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // added by hand only when asked, and the row is bound either way.
    View root = inflater.inflate(R.layout.account_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first missing view; lookups run in the order written and stop at the first miss.
    missingId: {
      id = R.id.title_account_info_item;
      IdsText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_account_info_item;
      IdsText valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.copy_icon_account_info_item;
      IdsIcon copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.copy_text_account_info_item;
      IdsText copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.ids_divider_transfer;
      IdsDivider idsDividerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (idsDividerTransfer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AccountInfoItemBinding((ConstraintLayout) rootView, titleText, valueText, copyIcon, copyText, idsDividerTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; for example, a layout lacking copy_icon_account_info_item passes
    // the title and value lookups, breaks at the third and throws naming that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
