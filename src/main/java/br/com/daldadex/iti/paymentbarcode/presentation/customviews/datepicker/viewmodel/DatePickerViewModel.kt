package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.viewmodel

import androidx.lifecycle.ViewModel

/** The date picker's state holder, shared by the activity that shows the picker. */
internal class DatePickerViewModel : ViewModel()
