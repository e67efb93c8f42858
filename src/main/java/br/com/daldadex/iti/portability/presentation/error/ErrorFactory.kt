package br.com.daldadex.iti.portability.presentation.error

import android.content.Context
import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure

/**
 * The error template for a failure: no connection or a failed load. The primary click leaves,
 * the secondary one (the template's reload button) tries again.
 */
internal class ErrorFactory(
    private val context: Context,
    private val clickPrimary: () -> Unit,
    private val clickSecondary: () -> Unit,
    private val failure: SalaryPortabilityFailure,
) {
    fun build(): TemplateErrorModel = when (failure) {
        SalaryPortabilityFailure.NoInternet -> GlobalErrorConnectionFailure(context, clickPrimary, clickSecondary)
        else -> GlobalErrorLoadingFailure(context, clickPrimary, clickSecondary)
    }
}
