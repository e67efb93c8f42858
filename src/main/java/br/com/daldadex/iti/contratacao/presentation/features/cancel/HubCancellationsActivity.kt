/*
 * Lists the cancellations passed in through the Intent and opens the details of the one the user
 * taps. onCreate sets up the header, builds the adapter from params and then tracks the
 * screen-state analytics event. Each click path, the header's left icon and a list item, acts
 * first and then tracks its own analytics event. Params, views and analytics are lazy, so they
 * resolve on first use inside onCreate, after super.onCreate has run.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancel

import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.accessCancellationDetailAction
import br.com.daldadex.iti.contratacao.analytics.backFromCancellationsAction
import br.com.daldadex.iti.contratacao.analytics.cancellationsState
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.navigateToCancellationDetails
import br.com.daldadex.iti.contratacao.presentation.features.cardsale.DividerItemDecorator
import br.com.daldadex.iti.contratacao.presentation.model.CancellationsParams
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getCompatColor
import com.elrerix.headerview.ItiHeaderView

internal class HubCancellationsActivity :
    AccreditationBaseActivity(R.layout.activity_hub_cancellations),
    AccreditationKoinComponent {

    /**
     * The cast requires provideAnalytics to return an ItauAnalytics; any other type throws
     * ClassCastException on first access.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics() as ItauAnalytics }

    private val headerView: ItiHeaderView by lazy {
        findViewById<ItiHeaderView>(R.id.iti_header_hub_cancellations)
    }

    private val recyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_hub_cancellations)
    }

    // Parametros recebidos pela Intent; usa os valores padrao quando ausentes
    private val params: CancellationsParams by lazy {
        // The safe cast also falls back to the default CancellationsParams when the extra is
        // present but holds another type.
        intent.extras?.get("CANCELLATION_PARAMS") as? CancellationsParams ?: CancellationsParams()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupHeader()
        setupCancellations()
        analytics.track(
            cancellationsState()
        )
    }

    private fun setupHeader() {
        headerView.setTitleColor(this.getCompatColor(R.color.iti_c_dark_gray))
        headerView.setOnIconLeftClickListener {
            // onBackPressed runs first; the tracking call still runs afterwards within the same
            // click.
            onBackPressed()
            analytics.track(backFromCancellationsAction())
        }
    }

    private fun setupCancellations() {
        val drawable = AppCompatResources.getDrawable(this, R.drawable.act_recycler_decoration)
        // All items share params.detailsData; only the tapped cancellation id differs from one
        // navigation to the next.
        recyclerView.adapter = CancellationsAdapter(params.cancellations) { cancellationId ->
            navigateToCancellationDetails(
                cancellationId,
                params.detailsData
            )
            analytics.track(
                accessCancellationDetailAction()
            )
        }
        // getDrawable can return null; in that case no divider decoration is added and the list
        // shows without separators.
        drawable?.let {
            recyclerView.addItemDecoration(DividerItemDecorator(it))
        }
    }

}
