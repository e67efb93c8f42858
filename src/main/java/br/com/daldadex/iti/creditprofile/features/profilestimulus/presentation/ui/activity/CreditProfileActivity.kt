/*
 * Hosts the credit profile stimulus flow. onCreate inflates the layout, binds the navigation host,
 * starts the view model's data load, hands the view model the flow origin from the launch intent,
 * then observes navigation state. Each navigation state the view model lets through does one of
 * three things: it moves the nav graph to the stimulus screen, launches the stimulus hub activity,
 * or shows an exit action sheet. Two flags, set in the navigation handlers and read in onStart,
 * decide whether returning to the foreground refreshes the view model. The companion builds the
 * launch intent and rebuilds the product origin string from a character table.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import br.com.daldadex.iti.creditprofile.R
import br.com.daldadex.iti.creditprofile.common.ui.BaseActivity
import br.com.daldadex.iti.creditprofile.common.utils.setLightStatusBar
import br.com.daldadex.iti.creditprofile.databinding.FragmentActionSheetHeaderBinding
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model.ExitActionSheetData
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.viewmodel.CreditProfileViewModel
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.viewmodel.CreditProfileViewModel.NavigateFragmentsState
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes
import br.com.daldadex.iti.creditprofile.routes.CreditProfileRoute

import com.daldadex.ids.components.IdsActionSheet

import crypto.DecodeState5

import kotlinx.coroutines.Job

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class CreditProfileActivity : BaseActivity(null) {
    private val viewModel: CreditProfileViewModel by viewModel()
    private val route: CreditProfileRoute by inject()
    private val externalRoutes: CreditProfileExternalRoutes by inject()

    private var navHostFragment: NavHostFragment? = null
    private var navController: NavController? = null

    /**
     * Set once the stimulus destination is opened. From then on, each onStart refreshes the view
     * model unless the return is from the hub activity.
     */
    private var navigatedToStimulus = false
    /**
     * Set just before the hub activity is launched and cleared by the next onStart, so that one
     * return skips the refresh.
     */
    private var returningFromOnboard = false

    companion object {
        private val decodeTable = charArrayOf('"', 'K', 'I', 'B', 'Q', 'Y', 'N', 'F', 'D', 'K', 'J')

        fun createIntent(context: Context, flowOrigin: String): Intent {
            return Intent(context, CreditProfileActivity::class.java).apply {
                // This key must match the one initializeFlow reads. Any other key would leave the
                // flow origin null.
                putExtra("FLOW_ORIGIN_EXTRA", flowOrigin)
            }
        }

        // Rebuilds an encoded string from a slice of the character table.
        private fun decrypt(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            // The whole rebuild runs under DecodeState5.lock because every loop counter lives in
            // the shared DecodeState5.index, not in a local variable.
            synchronized(DecodeState5.lock) {
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                // params[0] is the start index in the table and params[1] the slice length. A
                // slice that runs past the end of the table makes arraycopy throw.
                System.arraycopy(decodeTable, offset, chars, 0, length)
                if (bits != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        // Each output char is twice the table char minus the previous output char,
                        // plus one where the bit is 1. So every char depends on all the chars
                        // before it.
                        if (bits[DecodeState5.index] == 1.toByte()) {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // This is a left rotation. With length 5 and rotation 2, split is 3: the first
                    // two chars move to the end and the last three move to the front.
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        // Subtracts the same params[2] amount from every char, after rotation and
                        // reversal have been applied.
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_profile)
        configureWindow()
        // Must run after setContentView, because the nav host fragment is looked up in that
        // layout.
        setupNavHost()
        // The returned Job is not kept, so this activity neither awaits nor cancels the load.
        loadData()
        initializeFlow()
        observeNavigation()
    }

    private fun configureWindow() {
        setLightStatusBar(lightStatus = true)
    }

    override fun onStart() {
        super.onStart()

        // The first onStart after creation does nothing, because no stimulus navigation has
        // happened yet.
        if (navigatedToStimulus && !returningFromOnboard) {
            viewModel.refresh()
        } else if (returningFromOnboard) {
            returningFromOnboard = false
        }
    }

    private fun observeNavigation() {
        viewModel.navigationState.observe(this) { state ->
            handleNavigation(state)
        }
    }

    private fun handleNavigation(state: NavigateFragmentsState) {
        // States that arrive while shouldNavigate is false are dropped, not queued for later.
        if (!viewModel.shouldNavigate.value) return

        when (state) {
            is NavigateFragmentsState.NextStimulusScreen -> {
                navigatedToStimulus = true
                // If the nav host was not found, navController is null and the navigate call is
                // skipped, but the flag has already been set.
                navController?.navigate(R.id.open_credit_profile_stimulus)
            }
            is NavigateFragmentsState.HubScreen -> navigateToCreditCardOnboard(state.isOnboard)
            is NavigateFragmentsState.ActionSheet -> showExitActionSheet(state.data)
            else -> Unit
        }
    }

    private fun setupNavHost() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        navController = navHostFragment?.navController
    }

    private fun loadData(): Job = viewModel.loadData()

    private fun initializeFlow() {
        viewModel.setFlowOrigin(intent.getStringExtra("FLOW_ORIGIN_EXTRA"))
    }

    private fun showExitActionSheet(data: ExitActionSheetData) {
        // Inflated without a parent view; the action sheet takes its root as the content view.
        val bindingActionSheet = FragmentActionSheetHeaderBinding.inflate(layoutInflater)

        val actionSheet =
            IdsActionSheet(
                context = this,
                contentView = bindingActionSheet.root,
            )
        actionSheet.setHeaderTitle(data.title)
        actionSheet.setFooterEnabled(true)
        actionSheet.setFooterStyle(IdsActionSheet.FooterStyle.Sided)

        bindingActionSheet.txtTitle.setText(data.message)

        actionSheet.getFixedButtonLayout()?.setIdsStyle(R.style.Ids_FixedButtonLayout_Sided_Default_Empty)
        actionSheet.getFixedButtonLayout()?.setPrimaryText(getString(R.string.btn_primary_action_sheet))
        actionSheet.getFixedButtonLayout()?.setSecondaryText(getString(R.string.btn_secondary_action_sheet))

        // The secondary button only closes the sheet. The primary button closes it and also opens
        // the profile screen from the external routes.
        actionSheet.getFixedButtonLayout()?.setSecondaryButtonOnClickListener {
            actionSheet.dismiss()
        }

        actionSheet.getFixedButtonLayout()?.setPrimaryButtonOnClickListener {
            actionSheet.dismiss()
            startActivity(externalRoutes.getProfileIntent(this))
        }
        actionSheet.show()
    }

    private fun navigateToCreditCardOnboard(isOnboard: Boolean) {
        returningFromOnboard = true

        startActivity(
            route.getStimulusHubIntent(
                context = this,
                flagInsured = true,
                flagAbout = true,
                productOrigin = decrypt(
                    true,
                    intArrayOf(0, 11, 0, 0),
                    byteArrayOf(0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1)
                ).intern(),
                flowOrigin = "credit_card_onboard"
            ),
        )
        // When isOnboard is true this activity finishes, so the returningFromOnboard flag it just
        // set has no return to mark.
        if (isOnboard) finish()
    }
}
