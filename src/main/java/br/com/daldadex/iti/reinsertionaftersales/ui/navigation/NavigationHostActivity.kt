/*
 * Starts the after-sales reinsertion flow inside one activity. On creation it reads a start key
 * from the injected provider, then either loads the agreements navigation graph into the nav host
 * or swaps a single fragment into the container. Any unrecognised key closes the activity. On each
 * resume a destination listener is attached to the nav host; it uses a transparent, edge-to-edge
 * status bar for the bank slip loading screen and a white, inset-fitted one everywhere else.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.navigation

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.extensions.replaceFragment
import br.com.daldadex.iti.reinsertionaftersales.extensions.setNavigationGraph
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreActivity
import br.com.daldadex.iti.reinsertionaftersales.ui.contacts.ContactsReinsertionAfterSalesFragment
import br.com.daldadex.iti.reinsertionaftersales.ui.installmentsstatement.InstallmentsStatementFragment
import br.com.daldadex.iti.reinsertionaftersales.ui.renegotiationbankslip.RenegotiationBankSlipFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.changeStatusBarColor
import org.koin.core.component.inject

/**
 *  Hosts the after-sales reinsertion flow and shows the start screen chosen by the provider,
 *  falling back to the contacts screen when none is set.
 */
internal class NavigationHostActivity :
    BaseReinsertionAfterSalesCoreActivity(R.layout.reinsertion_after_sales_activity_main) {
    /**
     * Koin resolves the provider on the first read of `provider`, not when the activity is
     * constructed.
     */
    private val providerLazy: Lazy<ReinsertionAfterSalesProvider> = inject()
    private val provider get() = providerLazy.value

    /**
     * This is re-read on every access. A null navigation host or a null screen both fall back to
     * contacts.
     */
    private val startDestination
        get() = provider.navigationHost?.screen ?: START_CONTACTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.iti_c_white)

        // Only the agreements key loads a navigation graph; the other known keys go through
        // showFragment.
        when (startDestination) {
            START_AGREEMENTS -> showAgreementsNavigation()
            START_BANK_SLIP -> showFragment(START_BANK_SLIP)
            START_INSTALLMENT_SCREEN -> showFragment(START_INSTALLMENT_SCREEN)
            START_CONTACTS -> showFragment(START_CONTACTS)
            else -> finish()
        }
    }

    override fun onResume() {
        addDestinationListener()
        super.onResume()
    }

    private fun addDestinationListener() {
        val navController = findNavController(R.id.nav_host_fragment)
        // onResume runs on every return to the foreground. Removing the listener first keeps a
        // single registration instead of stacking duplicates.
        navController.removeOnDestinationChangedListener(destinationListener)
        navController.addOnDestinationChangedListener(destinationListener)
    }

    private val destinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.getBankSlipLoadingFragment -> {
                    changeStatusBarColor(R.color.transparent)
                    // Drawing behind the system bars lets the loading screen fill the area under
                    // the transparent status bar. The else branch restores fitted insets when
                    // leaving it.
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                }
                else -> {
                    changeStatusBarColor(R.color.iti_c_white)
                    WindowCompat.setDecorFitsSystemWindows(window, true)
                }
            }
        }

    /**
     * Keys outside the three fragment screens finish the activity, including the agreements key if
     * it is passed here.
     */
    fun showFragment(fragment: String) {
        when (fragment) {
            START_CONTACTS -> {
                replaceFragment(R.id.container, ContactsReinsertionAfterSalesFragment(), fragment)
            }

            START_BANK_SLIP -> {
                replaceFragment(R.id.container, RenegotiationBankSlipFragment(), fragment)
            }

            START_INSTALLMENT_SCREEN -> {
                replaceFragment(R.id.container, InstallmentsStatementFragment(), fragment)
            }

            else -> {
                finish()
            }
        }
    }

    fun showAgreementsNavigation() {
        setNavigationGraph(R.id.nav_host_fragment, R.navigation.agreements_nav)
    }

    /**
     * These strings are compared against the provider's screen value to pick the start
     * destination.
     */
    companion object {
        internal const val START_CONTACTS = "contacts"
        internal const val START_INSTALLMENT_SCREEN = "installment_screen"
        internal const val START_BANK_SLIP = "bank_slip"
        internal const val START_AGREEMENTS = "agreement_hub"
    }
}
