/*
 * Implements ViewBinding with a DatePickerDayView as its root, so getRoot returns that custom view
 * type and callers need no cast.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.view.DatePickerDayView;

public final class PbDatepickerViewDayBinding implements ViewBinding {
  private DatePickerDayView dayView;

  @Override
  public DatePickerDayView getRoot() {
    return dayView;
  }
}
