package br.com.daldadex.iti.openfinancecentral.init

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.openfinancecentral.di.OpenFinanceCentralKoinContext
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.TimelineOpenFinanceActivity

/**
 * The feature's entry: init starts its Koin app, createIntent opens the central (its timeline).
 */
class OpenFinanceCentral private constructor() {

    fun createIntent(context: Context): Intent = Intent(context, TimelineOpenFinanceActivity::class.java)

    companion object {
        private val instance = OpenFinanceCentral()

        fun init(params: OpenFinanceCentralParams) {
            OpenFinanceCentralKoinContext.initialize(params)
        }

        fun getInstance(): OpenFinanceCentral = instance
    }
}
