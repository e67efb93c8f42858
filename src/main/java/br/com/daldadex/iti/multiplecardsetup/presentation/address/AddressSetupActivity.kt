/*
 * Shows the card delivery address that the view model loads for the person, then lets the user
 * confirm it, edit it or leave the setup. Two flows from the view model drive the screen while it
 * is resumed: the person flow switches between a loading shimmer and the formatted address, and
 * the create flow reacts to the confirm request. A success on the create flow opens the password
 * creation screen, and an error shows an error view that can submit again. A flag saved with the
 * instance state keeps a recreated screen from acting twice on a create result it already handled.
 */
package br.com.daldadex.iti.multiplecardsetup.presentation.address

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.address.viewmodel.CardAddressViewModel
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.multiplecard.presentation.model.formatAddress
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardsetup.analytics.closeState
import br.com.daldadex.iti.multiplecardsetup.analytics.confirmAddressState
import br.com.daldadex.iti.multiplecardsetup.analytics.continueState
import br.com.daldadex.iti.multiplecardsetup.init.SetupSessionProvider
import br.com.daldadex.iti.multiplecardsetup.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecardsetup.presentation.password.SetupCreatePasswordActivity
import br.com.daldadex.iti.multiplecardsetup.route.SetupExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsLoadingShimmer
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.elrerix.headerview.ItiHeaderView

import kotlinx.coroutines.flow.collect

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressSetupActivity : BaseInjectActivity(R.layout.activity_address_setup) {

    private val headerView by lazy {
        findViewById<ItiHeaderView>(R.id.iti_header_view)
    }

    private val editButton by lazy {
        findViewById<IdsDirectionButton>(R.id.btn_edit)
    }

    private val confirmButton by lazy {
        findViewById<IdsMainButton>(R.id.btn_confirm)
    }

    private val label by lazy {
        findViewById<IdsText>(R.id.ids_label)
    }

    private val description by lazy {
        findViewById<IdsText>(R.id.ids_description)
    }

    private val shimmer by lazy {
        findViewById<IdsLoadingShimmer>(R.id.ids_shimmer)
    }

    private val rootLayout by lazy {
        findViewById<ConstraintLayout>(R.id.root_for_accessibility)
    }

    private val viewModel: CardAddressViewModel by viewModel()

    private val analytics: ItauAnalytics by lazy {
        provideAnalytics(this) as ItauAnalytics
    }

    private val routes: SetupExternalRoutes by inject()

    private val sessionProvider: SetupSessionProvider by inject()
    /**
     * True only when the last create result collected was a Success or an Error, and false after
     * Idle or Loading; it is written to the saved state.
     */
    private var resultHandled = false
    /**
     * Set on restore when the saved flag was true, and cleared after the first create value is
     * collected, so only that one value is treated as already handled.
     */
    private var skipReplayedResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, the screen is recreated after a Success opened the password screen: the
        // bundle holds true, so the Success collected first does not start that screen a second
        // time.
        skipReplayedResult = savedInstanceState?.getBoolean("result_handled") == true
        fetchPerson()
        setupHeader()
        setupButtons()
        observeFlows()
        analytics.registerState(confirmAddressState())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("result_handled", resultHandled)
    }

    private fun fetchPerson() {
        viewModel.getPersonForAddress()
    }

    private fun submitAddress() {
        viewModel.createCardDeliveryAddress()
    }

    private fun setupHeader() {
        headerView.run {
            setIconLeftContentDescription(getString(R.string.card_presentation_back))
            // Back uses the normal back handling, while the close icon on the right leaves the
            // setup entirely.
            setOnIconLeftClickListener { onBackPressed() }
            setIconRightContentDescription(getString(R.string.address_close))
            setOnIconRightClickListener {
                analytics.registerState(closeState())
                // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so
                // the setup entry screen starts a fresh task.
                startActivity(routes.getSetupIntent(this@AddressSetupActivity)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }

    private fun setupButtons() {
        label.text = getString(R.string.addresss_endereco)
        editButton.setOnClickListener(::onEditClicked)
        confirmButton.setOnClickListener(::onConfirmClicked)
    }

    private fun onEditClicked(view: View) {
        routes.launchSetup(this, true, true)
    }

    private fun onConfirmClicked(view: View) {
        submitAddress()
        // The analytics state is recorded as soon as the request is made, before any result
        // arrives and whatever the result is.
        analytics.registerState(continueState())
    }

    private fun bindAddress() {
        description.text = viewModel.getSelectedAddress().formatAddress()
        // The root layout reads the label and the address as one announcement for accessibility
        // services.
        rootLayout.contentDescription =
            "${getString(R.string.addresss_endereco)}: ${viewModel.getSelectedAddress().formatAddress()}"
    }

    private fun observeFlows() {
        observePerson()
        onExit()
    }

    private fun observePerson() {
        // launchWhenResumed pauses collection while the screen is not resumed and continues it on
        // return.
        lifecycleScope.launchWhenResumed {
            viewModel.getPersonStateFlow().collect { result ->
                when (result) {
                    is Result.Idle -> Unit
                    is Result.Success -> {
                        showContent()
                    }
                    is Result.Loading -> {
                        // Confirm stays disabled and edit stays hidden until an address can be
                        // shown; showContent undoes both.
                        confirmButton.isEnabled = false
                        editButton.visibility = View.GONE
                        shimmer.visibility = View.VISIBLE
                    }
                    is Result.Error -> {
                        showError(result.throwable)
                    }
                }
            }
        }
    }

    private fun showContent() {
        bindAddress()
        editButton.visibility = View.VISIBLE
        shimmer.visibility = View.GONE
        confirmButton.isEnabled = true
    }

    private fun onExit() {
        lifecycleScope.launchWhenResumed {
            viewModel.getCreateStateFlow().collect { result ->
                val replayed = skipReplayedResult
                skipReplayedResult = false
                // Idle and Loading set this back to false, so a screen saved while a request is
                // running acts on its result once it arrives.
                resultHandled = result is Result.Success || result is Result.Error
                when (result) {
                    is Result.Idle -> Unit
                    is Result.Loading -> {
                        confirmButton.isLoading = true
                    }
                    is Result.Success -> {
                        // applicationContext is used to start the password screen, and this screen
                        // is not finished, so back returns to it.
                        if (!replayed) startActivity(
                            Intent(applicationContext, SetupCreatePasswordActivity::class.java)
                        )
                    }
                    is Result.Error -> {
                        // Retrying sends the same create request again, and its result comes back
                        // through this same collector.
                        if (!replayed) showErrorType(
                            this@AddressSetupActivity,
                            result.throwable,
                            analytics,
                            onRetry = {
                                submitAddress()
                            }
                        )
                    }
                }
                // the loading state keeps the button busy until a result arrives
                if (result !is Result.Loading) {
                    confirmButton.isLoading = false
                }
            }
        }
    }

    private fun showError(throwable: Throwable) {
        // When loading the person fails, the first callback closes this screen and the second
        // loads the person again, which shows the shimmer once more.
        showErrorType(this, throwable, analytics, {
            finish()
        }, {
            fetchPerson()
        })
    }
}
