/*
 * Resolves the TrackingStatusViewModel through Koin's getViewModel whenever invoked, and hands it
 * back typed only as ViewModel.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

import br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel.TrackingStatusViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * The owner is passed as a function. The qualifier and parameters may be null. All three go
 * unchanged to getViewModel.
 */
internal class TrackingStatusViewModelResolver(
	private val activity: AppCompatActivity,
	private val qualifier: Qualifier?,
	private val owner: () -> ViewModelOwner,
	private val parameters: ParametersDefinition?
) : () -> ViewModel {

	override fun invoke(): ViewModel {
		// clazz fixes the resolved type, whatever the declared return type says.
		return activity.getViewModel(
			qualifier = qualifier,
			owner = owner,
			clazz = TrackingStatusViewModel::class,
			parameters = parameters
		)
	}
}
