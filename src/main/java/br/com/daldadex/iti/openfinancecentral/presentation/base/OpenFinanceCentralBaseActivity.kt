package br.com.daldadex.iti.openfinancecentral.presentation.base

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.openfinancecentral.di.base.OpenFinanceCentralComponent

/**
 * Screens of the central: their inject() and viewModel() resolve from the feature's own Koin app.
 */
abstract class OpenFinanceCentralBaseActivity : AppCompatActivity(), OpenFinanceCentralComponent
