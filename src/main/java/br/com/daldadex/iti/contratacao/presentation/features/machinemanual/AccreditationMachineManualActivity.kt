/*
 * Shows the machine-manual menu screen, which has a header with a back icon and a list of menu
 * entries that each open a help screen. On create, the header and the RecyclerView adapter are set
 * up. A tap on a row comes back through the adapter's callback into onMenuItemSelected, which
 * picks one navigation method per entry. The overview and turn-on entries build a
 * MachineOverviewViewData from a string array, while the activate, sell and Wi-Fi entries pass a
 * prebuilt walkthrough to navigateToWalkThrough. Lifecycle events, back actions and menu choices
 * are all reported through one lazily created analytics instance.
 */
package br.com.daldadex.iti.contratacao.presentation.features.machinemanual

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.MachineManualAnalytics
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.howToActive
import br.com.daldadex.iti.contratacao.navigation.howToSell
import br.com.daldadex.iti.contratacao.navigation.howToSetupWifi
import br.com.daldadex.iti.contratacao.navigation.navigateToMachineOverview
import br.com.daldadex.iti.contratacao.navigation.navigateToWalkThrough
import br.com.daldadex.iti.contratacao.presentation.model.ItemViewData
import br.com.daldadex.iti.contratacao.presentation.model.MachineOverviewViewData
import br.com.daldadex.iti.contratacao.presentation.model.MenuMachineManual
import br.com.daldadex.iti.contratacao.presentation.model.MenuMachineManualViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import com.elrerix.headerview.ItiHeaderView

internal class AccreditationMachineManualActivity : AccreditationBaseActivity(
    R.layout.activity_accreditation_machine_manual
), AccreditationKoinComponent {

    /**
     * Created on the first dispatch, in onResume; the provided object is cast, so anything other
     * than an ItauAnalytics makes that first use throw ClassCastException.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }
    /**
     * Lazy, so the view lookup happens only when setupHeader first touches it, which is after
     * super.onCreate has run.
     */
    private val headerView: ItiHeaderView by lazy {
        findViewById<View>(R.id.header_accreditation_machine_manual) as ItiHeaderView
    }
    private val menuRecycler: RecyclerView by lazy {
        findViewById<View>(R.id.rv_machine_manual_menu) as RecyclerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any manual sub-screen reports another view
        // event.
        analytics.dispatch(MachineManualAnalytics.viewed())
    }

    override fun onBackPressed() {
        // Both the system back action and the header's left icon (wired in setupHeader) end here,
        // so each reports backClicked after the default back handling.
        super.onBackPressed()
        analytics.dispatch(MachineManualAnalytics.backClicked())
    }

    private fun setupViews() {
        setupHeader()
        setupMenu()
    }

    private fun setupHeader() {
        headerView.run {
            setTitleColor(this.context.getColorCompat(R.color.itimalia_black_dark))
            setOnIconLeftClickListener { onBackPressed() }
        }
    }

    private fun setupMenu() {
        val items = MenuMachineManual.getMenuItems()
        // The adapter gets the item list once, and each tap is routed back into
        // onMenuItemSelected.
        val adapter = MenuMachineManualAdapter(items) { menuItem -> onMenuItemSelected(menuItem) }
        menuRecycler.adapter = adapter
    }

    private fun onMenuItemSelected(menuItem: MenuMachineManualViewData) {
        // Each entry maps to one navigation method, and each of those navigates first and then
        // dispatches its own analytics event.
        when (menuItem) {
            MenuMachineManualViewData.OVERVIEW -> navigateToOverview()
            MenuMachineManualViewData.TURN_ON -> navigateToTurnOn()
            MenuMachineManualViewData.ACTIVATE -> navigateToActivate()
            MenuMachineManualViewData.SELL -> navigateToSell()
            MenuMachineManualViewData.SETUP_WIFI -> navigateToSetupWifi()
        }
    }

    private fun navigateToOverview() {
        // Each string in the array becomes one label, kept in resource order; an empty array
        // yields an empty label list.
        val entries = resources.getStringArray(R.array.accreditation_machine_overview_labels)
            .map { ItemViewData(it) }

        navigateToMachineOverview(
            machineOverview = MachineOverviewViewData(
                titleRes = R.string.accreditation_machine_overview_title,
                iconRes = R.drawable.ic_machine_overview,
                labels = entries,
                analyticsKey = "VisaoGeralMaquinaADQ",
                actionName = "VoltarMenuManual01ADQ"
            )
        )

        analytics.dispatch(MachineManualAnalytics.overviewSelected())
    }

    private fun navigateToTurnOn() {
        // Opens the same screen as the overview, fed with a different array, title, icon and
        // analytics strings.
        val entries = resources.getStringArray(R.array.accreditation_machine_labels)
            .map { ItemViewData(it) }

        navigateToMachineOverview(
            machineOverview = MachineOverviewViewData(
                titleRes = R.string.accreditation_machine_turn_on_title,
                iconRes = R.drawable.ic_machine_turn_on,
                labels = entries,
                analyticsKey = "ComoLigarMaquinaADQ",
                actionName = "VoltarMenuManual02ADQ"
            )
        )

        analytics.dispatch(MachineManualAnalytics.turnOnMachineSelected())
    }

    private fun navigateToActivate() {
        // The activate, sell and Wi-Fi entries all use the walkthrough flow and differ only in the
        // content builder passed in.
        navigateToWalkThrough(
            howToActive()
        )

        analytics.dispatch(MachineManualAnalytics.activateMachineSelected())
    }

    private fun navigateToSell() {
        navigateToWalkThrough(
            howToSell()
        )

        analytics.dispatch(MachineManualAnalytics.sellSelected())
    }

    private fun navigateToSetupWifi() {
        navigateToWalkThrough(
            howToSetupWifi()
        )

        analytics.dispatch(MachineManualAnalytics.setupWifiSelected())
    }
}
