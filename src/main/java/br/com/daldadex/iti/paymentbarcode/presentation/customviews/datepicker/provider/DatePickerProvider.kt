/*
 * obtainViewModel returns the activity-scoped DatePickerViewModel, so fragments of one activity
 * share one instance. createUseCase builds a new DatePickerUseCase on each call.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.provider

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.usecase.DatePickerUseCase
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.viewmodel.DatePickerViewModel

internal fun obtainViewModel(activity: FragmentActivity) =
    ViewModelProvider(activity).get(DatePickerViewModel::class.java)

internal fun createUseCase() =
    DatePickerUseCase()
