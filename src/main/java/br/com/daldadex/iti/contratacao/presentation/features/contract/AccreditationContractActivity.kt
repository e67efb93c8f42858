/*
 * Shows a contract's terms and conditions as a scrolling list under a header and reports screen
 * states to analytics. onCreate sets up the header and the list once, taking the list items from
 * ContractReader with the activity as context. Every resume sends one state event, and every back
 * press, including one from the header's left icon, sends another.
 */
package br.com.daldadex.iti.contratacao.presentation.features.contract

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.ContractAnalytics
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import com.elrerix.headerview.ItiHeaderView

class AccreditationContractActivity : AccreditationBaseActivity(R.layout.activity_accreditation_contract), AccreditationKoinComponent {

    /**
     * Variables and constants
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }
    private val headerView: ItiHeaderView by lazy { findViewById<View>(R.id.header_accreditation_contract) as ItiHeaderView }
    private val recyclerView: RecyclerView by lazy { findViewById<View>(R.id.act_rv_terms_conditions) as RecyclerView }

    /**
     * Class lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The lazy view lookups are first triggered by the setup calls below, so they run after
        // super.onCreate.
        super.onCreate(savedInstanceState)
        setupHeader()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen or app reports this state
        // again.
        analytics.sendAnalytics(ContractAnalytics.creatorStateB())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        analytics.sendAnalytics(ContractAnalytics.creatorStateA())
    }

    /**
     * Private methods
     */
    private fun setupRecyclerView(){
        // The activity, not the view, is used as context here
        val context: Context = this
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Contract items are read only here, so the list is not reloaded on resume.
            adapter = ActTermsAndConditionsAdapter(ContractReader.getContractItems(context))
        }
    }

    private fun setupHeader() {
        with(headerView) {
            title = getString(R.string.accreditation_contract_header)
            titleColor = context.getColorCompat(R.color.itimalia_black_dark)
            // Routing the icon through onBackPressed makes it send the same analytics event as the
            // system back button.
            setOnIconLeftClickListener { onBackPressed() }
        }
    }
}
