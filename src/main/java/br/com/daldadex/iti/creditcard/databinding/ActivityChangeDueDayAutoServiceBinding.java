/*
 * Binds the due-day change layout, whose root is a ConstraintLayout, to typed references for its
 * loading button, header, number picker and title text. Callers get an instance from inflate,
 * which builds the view tree and then hands it to bind, or from bind on a tree they already hold.
 * bind resolves every child by id and throws if one is absent, so each public field is non-null
 * once an instance exists. The instance only holds these view references.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.elrerix.headerview.ItiHeaderView;
import com.elrerix.itiloadingbutton.ItiLoadingButton;
import com.elrerix.numberpicker.ItiNumberPicker;

public final class ActivityChangeDueDayAutoServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItiLoadingButton btnChangeDueDayAutoService;

  @NonNull
  public final ItiHeaderView headerChangeDueDayAutoService;

  @NonNull
  public final ItiNumberPicker numberPickerDueDayAutoService;

  @NonNull
  public final TextView tvTitleChangeDueDayAutoService;

  /**
   * Private, so every instance comes through bind, which has already checked each view for null.
   */
  private ActivityChangeDueDayAutoServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItiLoadingButton btnChangeDueDayAutoService,
      @NonNull ItiHeaderView headerChangeDueDayAutoService,
      @NonNull ItiNumberPicker numberPickerDueDayAutoService,
      @NonNull TextView tvTitleChangeDueDayAutoService) {
    this.rootView = rootView;
    this.btnChangeDueDayAutoService = btnChangeDueDayAutoService;
    this.headerChangeDueDayAutoService = headerChangeDueDayAutoService;
    this.numberPickerDueDayAutoService = numberPickerDueDayAutoService;
    this.tvTitleChangeDueDayAutoService = tvTitleChangeDueDayAutoService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDueDayAutoServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDueDayAutoServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; the
    // addView below does any attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_due_day_auto_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDueDayAutoServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if the header and picker are
      // both absent, only the header is reported.
      id = R.id.btnChangeDueDayAutoService;
      ItiLoadingButton btnChangeDueDayAutoService = rootView.findViewById(id);
      if (btnChangeDueDayAutoService == null) {
        break missingId;
      }

      id = R.id.headerChangeDueDayAutoService;
      ItiHeaderView headerChangeDueDayAutoService = rootView.findViewById(id);
      if (headerChangeDueDayAutoService == null) {
        break missingId;
      }

      id = R.id.numberPickerDueDayAutoService;
      ItiNumberPicker numberPickerDueDayAutoService = rootView.findViewById(id);
      if (numberPickerDueDayAutoService == null) {
        break missingId;
      }

      id = R.id.tvTitleChangeDueDayAutoService;
      TextView tvTitleChangeDueDayAutoService = rootView.findViewById(id);
      if (tvTitleChangeDueDayAutoService == null) {
        break missingId;
      }

      // The cast is reached only after all four lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ActivityChangeDueDayAutoServiceBinding((ConstraintLayout) rootView,
          btnChangeDueDayAutoService, headerChangeDueDayAutoService, numberPickerDueDayAutoService,
          tvTitleChangeDueDayAutoService);
    }
    // getResourceName turns the int id into its package:type/entry name, such as one ending in
    // id/btnChangeDueDayAutoService, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
