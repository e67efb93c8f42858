/*
 * Builds the whole screen once in onCreate from the FinancialManagementAllVO extra: the aggregated
 * total, institution logos, the recycler of entries, the hidden-accounts section and the warnings.
 * The activity registers itself as listener with the adapter and the hidden section; the
 * edit-account and hidden-item callbacks both end in openEditAccount, while the stale-item and
 * expansion callbacks do nothing. Nothing is reloaded afterwards, so changes made on the editing
 * screen do not appear until this activity is created again.
 */
package br.com.daldadex.iti.financiallife.ui.financiallife

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.financiallife.analytics.FinancialLifeAdobeTracker
import br.com.daldadex.iti.financiallife.databinding.FlActivityBinding
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.interfaces.CardBankAccountListeners
import br.com.daldadex.iti.financiallife.domain.interfaces.HiddenBalancesListeners
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryHiddenItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryStaleItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.EditAccountVO
import br.com.daldadex.iti.financiallife.domain.model.vo.FinancialManagementAllVO
import br.com.daldadex.iti.financiallife.routes.FinancialLifeExternalRoutes
import br.com.daldadex.iti.financiallife.ui.adapters.FinancialLifeRecyclerViewAdapter
import br.com.daldadex.iti.financiallife.ui.editaccount.EditAccountActivity
import br.com.daldadex.iti.financiallife.utils.extensions.setAggregateBalanceTitle
import br.com.daldadex.iti.financiallife.utils.extensions.setBankLogos
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The financial life screen: the aggregated balance of the connected accounts, their cards, the
 * hidden accounts and the warnings of the answer MainLoadingActivity hands in ("financial_all_bo"),
 * balances shown or hidden as the user chose (FinancialLifeViewModel). Adding an account goes to
 * the app's onboarding; a card in error or a hidden account opens its editing.
 */
class FinancialLifeActivity : BaseInjectActivity(), CardBankAccountListeners, HiddenBalancesListeners {

    private lateinit var binding: FlActivityBinding
    private val externalRoutes: FinancialLifeExternalRoutes by inject()
    private val analytics: ItauAnalytics by injectItiAnalytics()
    private val adapter = FinancialLifeRecyclerViewAdapter()
    private val viewModel: FinancialLifeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analytics.track(FinancialLifeAdobeTracker.state)
        // A missing extra leaves balance null; the title then gets a count of 0, the total shows
        // 0.0, and the hidden section and warnings are skipped instead of failing.
        val financialManagement = intent?.extras?.getParcelable<FinancialManagementAllVO>("financial_all_bo")
        val balance = financialManagement?.balance
        with(binding) {
            screenHeader.setOnIconLeftClickListener { finish() }
            aggregateBalanceTitle.setAggregateBalanceTitle(balance?.getInstitutionLogoStates()?.size ?: 0)
            balanceValue.setBalance(balance?.totalAmount ?: 0.0)
            logoTypeInstitutionsGroup.setBankLogos(balance)
            accountBalancesRecyclerView.layoutManager = LinearLayoutManager(this@FinancialLifeActivity)
            accountBalancesRecyclerView.adapter = adapter
            adapter.setListeners(this@FinancialLifeActivity)
            adapter.setBalanceEntries(balance?.entries)
            // The user's choice to show or hide balances is kept on the device.
            val balancesVisible = viewModel.isBalanceVisible()
            // One flag drives both the cards in the adapter and the header total, so they match
            // when the screen opens.
            adapter.setBalancesHidden(!balancesVisible)
            if (balancesVisible) balanceValue.showBalance() else balanceValue.hideBalance()
            // Hidden entries stay in the list given to the adapter as well; the hidden section is
            // only shown when at least one exists, and warnings likewise only when the list is
            // non-empty.
            balance?.entries?.filterIsInstance<BalanceEntryHiddenItemVO>()?.takeIf { it.isNotEmpty() }?.let {
                hiddenBalancesView.showHiddenBalances(it, this@FinancialLifeActivity)
            }
            balance?.warnings?.takeIf { it.isNotEmpty() }?.let {
                warningView.showWarnings(it, null, analytics)
            }
            addFinancialInstitutionButton.setOnClickListener {
                // The tap is tracked before navigating, and onboarding starts without finishing
                // this screen.
                analytics.track(FinancialLifeAdobeTracker.buildAddAccountAction())
                startActivity(externalRoutes.getOnboardingIntent(this@FinancialLifeActivity))
            }
        }
    }

    /**
     * Taps on outdated accounts lead nowhere from this screen.
     */
    override fun onStaleItemAction(item: BalanceEntryStaleItemVO, position: Int) = Unit

    override fun onEditAccount(item: EditAccountVO) = openEditAccount(item)

    /**
     * Hidden accounts open the same editing screen as cards in error, converted here with the
     * argument true.
     */
    override fun onHiddenItemClick(item: BalanceEntryHiddenItemVO) = openEditAccount(item.toEditAccount(true))

    override fun onHiddenVisibilityChanged(expanded: Boolean) = Unit

    private fun openEditAccount(account: EditAccountVO) {
        // Started with startActivity, not for a result, so the result EditAccountActivity sets is
        // never read here.
        startActivity(Intent(this, EditAccountActivity::class.java).putExtra(EditAccountActivity.EXTRA_ACCOUNT, account))
    }
}
