/*
 * Groups what is needed to show one backend error: texts, an image resource, optional close and
 * button callbacks, and an optional tracker with its page and action tags.
 */
package br.com.daldadex.iti.multiplecard.presentation.errorview

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

data class BackendErrorParameters(
    val title: String,
    val subTitle: String,
    val imageResId: Int,
    val buttonLabel: String,
    val onCloseDialogListener: (() -> Unit)?,
    val onButtonClickListener: (() -> Unit)?,
    val tracker: ItauAnalytics?,
    val pageNameTag: State,
    val actionTag: Action
)
