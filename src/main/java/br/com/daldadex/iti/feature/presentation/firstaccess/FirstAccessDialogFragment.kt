/*
 * Shows an introductory bottom sheet that fills a WelcomeOpenBankView with a title, description,
 * button label, close icon and five icon-and-text tips, then wires its two clicks. The close click
 * only dismisses. The lets-go click first hands the current context to the injected external
 * routes and then dismisses. Content setup must run before listener setup, because the listeners
 * attach to the view that setupContent stores. Every time the fragment starts, the sheet is forced
 * fully expanded and made non-hideable.
 */
package br.com.daldadex.iti.feature.presentation.firstaccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.feature.presentation.OpenBankingHubComponent
import br.com.daldadex.iti.feature.presentation.components.welcomeopenbank.WelcomeOpenBankView
import br.com.daldadex.iti.feature.presentation.model.TipData
import br.com.daldadex.iti.feature.routes.external.OpenBankingHubExternalRoutes
import br.com.daldadex.iti.openbankinghub.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class FirstAccessDialogFragment : BottomSheetDialogFragment(), OpenBankingHubComponent {

    /**
     * Koin resolves this lazily, so the routes object is looked up only on the first lets-go
     * click.
     */
    private val routes by inject<OpenBankingHubExternalRoutes>()

    /**
     * Assigned in setupContent and read in setupListeners; reading it before setupContent runs
     * throws an uninitialized-property error.
     */
    private lateinit var welcomeOpenBanking: WelcomeOpenBankView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.oph_fragment_user_first_access, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent(view)
        setupListeners()
    }

    private fun setupContent(view: View) {
        // The strings come from resources through the view extension, and the close icon is passed
        // as a string like the rest.
        welcomeOpenBanking = view.findViewById<WelcomeOpenBankView>(R.id.welcomeOpenBanking).apply {
            setContent(
                view.getString(R.string.open_banking_intro_title),
                view.getString(R.string.open_banking_intro_desc),
                view.getString(R.string.open_banking_intro_lets_go),
                view.getString(R.string.itimalia_icon_close),
                buildTips(view)
            )
        }
    }

    private fun setupListeners() {
        welcomeOpenBanking.setOnClickFirstAccessClose {
            dismiss()
        }
        welcomeOpenBanking.setOnClickLetsGo {
            // Navigation happens before dismiss, while requireContext still has an attached
            // context; once detached, requireContext throws.
            routes.navigate(requireContext())
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on each start, so the sheet is re-expanded whenever the fragment starts again.
        expandBottomSheet()
    }

    // Avoids adding the same fragment twice
    override fun show(manager: FragmentManager, tag: String?) {
        // A second call while this instance is already added does nothing, so no duplicate show
        // transaction is made.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    private fun expandBottomSheet() {
        val dialog = dialog as BottomSheetDialog
        // If the dialog has no sheet container, the method returns early and the sheet keeps its
        // default state and hideability.
        val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Turning off hideable stops a downward drag from hiding the sheet.
        behavior.isHideable = false
    }

    /**
     * Each tip pairs an icon string with its text, in a fixed first-to-fifth order, giving a list
     * of exactly five entries.
     */
    private fun buildTips(view: View): List<TipData> = mutableListOf<TipData>().apply {
        add(TipData(view.getString(R.string.icon_gear), view.getString(R.string.oph_open_banking_intro_first_item)))
        add(TipData(view.getString(R.string.icon_recharge), view.getString(R.string.oph_open_banking_intro_second_item)))
        add(
            TipData(
                view.getString(R.string.icon_wallet_recurring_outline),
                view.getString(R.string.oph_open_banking_intro_third_item)
            )
        )
        add(
            TipData(
                view.getString(R.string.icon_credit_outline),
                view.getString(R.string.oph_open_banking_intro_fourth_item)
            )
        )
        add(TipData(view.getString(R.string.cobranca), view.getString(R.string.oph_open_banking_intro_fifth_item)))
    }
}
