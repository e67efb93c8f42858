/*
 * Lists the offers built from the debts response passed in the intent. Its sections are flattened
 * to funds, the view model turns those into offers, and each row names the fund and the wallet.
 * Tapping a row stores the choice, opens GetProposalsLoadingActivity for result in the SIMULATOR
 * stage and tracks the simulation. A FLOW_FINISHED_RESULT coming back from there also closes this
 * screen, through the base class.
 */
package br.com.daldadex.iti.reinsertion.ui.offers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.offers.OffersTracker
import br.com.daldadex.iti.reinsertion.domain.map.flattenFunds
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.reinsertion.domain.model.vo.OfferVO
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.getproposals.GetProposalsLoadingActivity
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The renegotiation offers of the loaded debts ("sectionsAndMessagesExtra"): one per wallet of each
 * fund. Choosing one simulates it.
 */
class RenegotiationOffersActivity : BaseReinsertionCoreActivity(R.layout.activity_renegotiation_offers) {

    private val headerView by lazy { findViewById<ItiHeaderView>(R.id.header_view_renegotiation_offers) }
    private val offersList by lazy { findViewById<RecyclerView>(R.id.recycler_view_renegotiation_offers) }
    private val viewModel: RenegotiationOffersViewModel by inject()
    /**
     * The tracker is built with this activity as its parameter.
     */
    private val tracker: OffersTracker by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sectionsAndMessages = intent.getParcelableExtra<SectionsAndMessagesResponse>("sectionsAndMessagesExtra")
        // A missing extra or null sections give no funds, so the list is empty rather than
        // failing.
        val offers = viewModel.offers(sectionsAndMessages?.sections?.flattenFunds().orEmpty())
        // The header's back arrow behaves like the system back.
        headerView.setOnIconLeftClickListener { onBackPressed() }
        offersList.adapter = OffersAdapter(offers)
        tracker.trackOffers()
    }

    private fun simulate(offer: OfferVO) {
        // The chosen fund and its single wallet go into the shared provider before the next screen
        // opens.
        viewModel.selectOffer(offer)
        val intent = Intent(this, GetProposalsLoadingActivity::class.java)
            .putPairs("simulationStageExtra" to "SIMULATOR")
        // Opened for result, so when the flow finishes the result comes back here and this screen
        // closes too.
        openScreen(intent, true)
        // Tracked after the screen is opened, using the fund's name.
        tracker.trackOfferSimulation(offer.fund.name)
    }

    private inner class OffersAdapter(private val offers: List<OfferVO>) :
        RecyclerView.Adapter<OffersAdapter.OfferViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
            OfferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_basic_item, parent, false))

        override fun onBindViewHolder(holder: OfferViewHolder, position: Int) = holder.bind(offers[position])

        override fun getItemCount(): Int = offers.size

        inner class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bind(offer: OfferVO) {
                // listOfNotNull drops a null name: fund "A" with a null wallet name gives "A", and
                // with both names present the row reads "A - B".
                itemView.findViewById<TextView>(R.id.textBasicIem).text =
                    listOfNotNull(offer.fund.name, offer.wallet.name).joinToString(" - ")
                // Calls the activity's simulate; the holder can reach it because it is an inner
                // class.
                itemView.setOnClickListener { simulate(offer) }
            }
        }
    }
}
