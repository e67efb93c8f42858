package br.com.daldadex.iti.feature.ui.automaticDebit.information.factory

import android.content.Context
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesAutomaticDebitInformationView
import br.com.daldadex.iti.feature.data.model.response.InformationType

/** One information row per information line of the account, in the given order. */
object AfterSalesAutomaticDebitInformationFactory {

    fun createModels(
        context: Context,
        automaticDebitDataList: List<InformationType>
    ): List<AfterSalesAutomaticDebitInformationView.Model> =
        automaticDebitDataList.mapNotNull { modelOf(context, it) }

    /** NONE is no line at all. */
    private fun modelOf(context: Context, type: InformationType): AfterSalesAutomaticDebitInformationView.Model? =
        when (type) {
            InformationType.NONE -> null
        }
}
