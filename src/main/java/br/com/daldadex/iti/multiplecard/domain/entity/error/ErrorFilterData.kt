/*
 * Bundles the inputs an error handler receives: a Context, the backend exception, an optional
 * analytics tracker, optional close and retry callbacks, and a required retryContAdd callback.
 */
package br.com.daldadex.iti.multiplecard.domain.entity.error

import android.content.Context
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.model.BackendExceptionVO

data class ErrorFilterData(
    val context: Context,
    val backendException: BackendExceptionVO,
    val track: ItauAnalytics?,
    val closeAction: (() -> Unit)?,
    val retryRequestAction: (() -> Unit)?,
    val retryContAdd: () -> Unit
)
