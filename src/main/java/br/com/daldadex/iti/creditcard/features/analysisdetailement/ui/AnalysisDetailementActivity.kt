package br.com.daldadex.iti.creditcard.features.analysisdetailement.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.features.analysisdetailement.tracker.AnalysisDatailementTracker
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.core.component.inject

/**
 * The details of the credit analysis (the route CreditCardRoutes.getOffersIntent opens): what the
 * analysis looks at, with a header that closes it.
 */
class AnalysisDetailementActivity : BaseActivity() {

    private val tracker: AnalysisDatailementTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_analysis_detailement)
        findViewById<IdsNavigationHeader>(R.id.headerAnalysisDetailement).setOnBackClick {
            tracker.trackCloseClick()
            finish()
        }
        tracker.trackScreenView()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, AnalysisDetailementActivity::class.java)
    }
}
