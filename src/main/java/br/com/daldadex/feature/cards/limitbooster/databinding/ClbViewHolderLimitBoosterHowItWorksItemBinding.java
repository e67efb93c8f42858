/*
 * Wraps one how-it-works list row whose root is a LinearLayout holding two IdsText views. inflate
 * builds the layout unattached, adds it to the parent only when asked, and hands the root to bind.
 * bind looks up each child by id and fails with the resource name of the first one that is
 * missing.
 */
package br.com.daldadex.feature.cards.limitbooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.feature.cards.limitbooster.R;

import com.daldadex.ids.components.IdsText;

public final class ClbViewHolderLimitBoosterHowItWorksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsText limitBoosterHowItWorksItemText;

  @NonNull
  public final IdsText limitBoosterHowItWorksSectionText;

  private ClbViewHolderLimitBoosterHowItWorksItemBinding(@NonNull LinearLayout rootView,
      @NonNull IdsText limitBoosterHowItWorksItemText,
      @NonNull IdsText limitBoosterHowItWorksSectionText) {
    this.rootView = rootView;
    this.limitBoosterHowItWorksItemText = limitBoosterHowItWorksItemText;
    this.limitBoosterHowItWorksSectionText = limitBoosterHowItWorksSectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClbViewHolderLimitBoosterHowItWorksItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false still gives the root the parent's layout params; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.clb_view_holder_limit_booster_how_it_works_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClbViewHolderLimitBoosterHowItWorksItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view,
    // so the code after the block can report it by name.
    missingId: {
      id = R.id.limitBoosterHowItWorksItemText;
      IdsText limitBoosterHowItWorksItemText = rootView.findViewById(id);
      if (limitBoosterHowItWorksItemText == null) {
        break missingId;
      }

      id = R.id.limitBoosterHowItWorksSectionText;
      IdsText limitBoosterHowItWorksSectionText = rootView.findViewById(id);
      if (limitBoosterHowItWorksSectionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ClbViewHolderLimitBoosterHowItWorksItemBinding((LinearLayout) rootView,
          limitBoosterHowItWorksItemText, limitBoosterHowItWorksSectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
