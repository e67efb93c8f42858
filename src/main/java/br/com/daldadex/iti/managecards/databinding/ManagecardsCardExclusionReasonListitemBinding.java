/*
 * Binds the single radio button of the managecards_card_exclusion_reason_listitem layout, offering
 * inflate for a fresh view and bind for an existing tree, with inflate delegating to bind.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.managecards.R;

public final class ManagecardsCardExclusionReasonListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbExclusionReason;

  private ManagecardsCardExclusionReasonListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbExclusionReason) {
    this.rootView = rootView;
    this.rbExclusionReason = rbExclusionReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagecardsCardExclusionReasonListitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item's own root; attaching on request needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.managecards_card_exclusion_reason_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagecardsCardExclusionReasonListitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rb_exclusion_reason;
      AppCompatRadioButton rbExclusionReason = rootView.findViewById(id);
      if (rbExclusionReason == null) {
        break missingId;
      }

      // Reached only after rb_exclusion_reason was found; the root must be a ConstraintLayout or
      // the cast throws.
      return new ManagecardsCardExclusionReasonListitemBinding((ConstraintLayout) rootView,
          rbExclusionReason);
    }
    // With a single lookup, the only id this message can name is rb_exclusion_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
