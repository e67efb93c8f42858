/*
 * Shows the user's delivery address as one selectable card, lets them confirm it, and then opens
 * password creation. onCreate binds the views, tracks a screen view, asks the view model for the
 * person, and then wires the header, the buttons and two flow collectors. The person flow drives
 * the shimmers and the address and title text. The create flow drives the confirm button's loading
 * state and either navigation or an error screen. A flag saved in the instance state lets a
 * recreated activity skip navigating or showing an error for the first finished result it
 * collects.
 */
package br.com.daldadex.iti.multiplecard.presentation.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.cardAddressBackClick
import br.com.daldadex.iti.multiplecard.analytics.cardAddressCloseClick
import br.com.daldadex.iti.multiplecard.analytics.cardAddressConfirmClick
import br.com.daldadex.iti.multiplecard.analytics.cardAddressScreenView
import br.com.daldadex.iti.multiplecard.analytics.cardAddressSecondaryClick
import br.com.daldadex.iti.multiplecard.domain.entity.person.PersonBO
import br.com.daldadex.iti.multiplecard.presentation.address.viewmodel.CardAddressViewModel
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.multiplecard.presentation.model.addressDescription
import br.com.daldadex.iti.multiplecard.presentation.model.addressTitle
import br.com.daldadex.iti.multiplecard.presentation.password.create.CreatePasswordActivity
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.AnalyticsModel
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatName
import com.daldadex.ids.components.IdsCardBase
import com.daldadex.ids.components.IdsLoadingShimmer
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.extension.unifySemantics
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.daldadex.ids.components.radioButton.IdsRadioButton
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions")
class CardAddressActivity : BaseInjectActivity(R.layout.activity_card_address) {

    private lateinit var headerView: IdsNavigationHeader
    private lateinit var cardAddressTitle: IdsText
    private lateinit var cardAddressDescription: IdsText
    private lateinit var idsTitle: IdsText
    private lateinit var cardLoadingShimmer: IdsLoadingShimmer
    private lateinit var titleLoadingShimmer: IdsLoadingShimmer
    private lateinit var cardAddressRootAccessibility: IdsCardBase
    /**
     * Nullable, unlike the views above, so every use goes through a safe call, and toggleSelection
     * does nothing while it is null.
     */
    private var radioButton: IdsRadioButton? = null
    private var fixedButtonLayout: IdsFixedButtonLayout? = null

    private val viewModel: CardAddressViewModel by viewModel()
    private val analytics by lazy { provideAnalytics(this) as ItauAnalytics }
    private val externalRoutes: MultipleCardExternalRoutes by inject()
    /**
     * True when the last create state collected was Success or Error, and false after Idle or
     * Loading. It is written to the saved state so a recreated activity knows a result was already
     * acted on.
     */
    private var resultHandled = false
    /**
     * Read once from the saved state and cleared by the first create emission, so it suppresses
     * only that one emission.
     */
    private var skipReplayedResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null bundle (first launch) or a missing key this is false, so nothing is skipped.
        skipReplayedResult = savedInstanceState?.getBoolean("result_handled") == true

        headerView = findViewById(R.id.iti_header_view)
        idsTitle = findViewById(R.id.ids_title)
        fixedButtonLayout = findViewById(R.id.ids_fixed_btn)
        cardAddressTitle = findViewById(R.id.ids_label)
        cardLoadingShimmer = findViewById(R.id.ids_shimmer)
        titleLoadingShimmer = findViewById(R.id.loading_title)
        cardAddressDescription = findViewById(R.id.ids_description)
        cardAddressRootAccessibility = findViewById(R.id.root_for_accessibility)
        radioButton = findViewById(R.id.radio)

        analytics.track(cardAddressScreenView(this) as AnalyticsModel)

        // The person is requested before the collectors are set up; both collectors only run while
        // the activity is resumed.
        loadAddress()
        setupHeader()
        setupButtons()
        observeAll()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("result_handled", resultHandled)
    }

    private fun loadAddress() = viewModel.getPersonForAddress()
    private fun submitAddress() = viewModel.createCardDeliveryAddress()

    private fun setupHeader() {
        headerView.apply {
            setFirstIconContentDescription(getString(R.string.address_close))
            setFirstIconClick {
                analytics.track(cardAddressCloseClick(this@CardAddressActivity) as AnalyticsModel)
                // NEW_TASK with CLEAR_TASK ends this task's activities and leaves the card home as
                // the only one.
                startActivity(
                    externalRoutes.openCardHome(this@CardAddressActivity)
                        .setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                )
            }
        }
    }

    private fun setupButtons() {
        fixedButtonLayout?.apply {
            // Stays disabled until toggleSelection marks the address card as selected.
            primaryButton.isEnabled = false

            primaryButtonOnClickListener = View.OnClickListener {
                analytics.track(cardAddressConfirmClick(this@CardAddressActivity) as AnalyticsModel)
                submitAddress()
            }

            secondaryButtonOnClickListener = View.OnClickListener {
                analytics.track(cardAddressSecondaryClick(this@CardAddressActivity) as AnalyticsModel)
                externalRoutes.showCardDialog(
                    this@CardAddressActivity,
                    realCard = true,
                    includeVirtual = true
                )
            }

            // The card and the radio button both call toggleSelection with the same pair, so
            // either tap flips the same selection state.
            cardAddressRootAccessibility.apply {
                setOnClickListener { toggleSelection(this, radioButton) }
            }
            radioButton?.apply {
                isClickable = false
                setOnClickListener { toggleSelection(cardAddressRootAccessibility, this) }
            }
        }
    }

    /**
     * Keeps the card's selected state, the radio's checked state and the confirm button's enabled
     * state equal. For example, an unselected card becomes selected, the radio is checked and
     * confirm is enabled; a second tap reverses all three. If either view is null or the radio is
     * locked, nothing changes.
     */
    private fun toggleSelection(cardAddressRootAccessibility: IdsCardBase?, radioButton: IdsRadioButton?) {
        if (cardAddressRootAccessibility != null && radioButton != null) {
            if (!radioButton.isLocked()) {
                cardAddressRootAccessibility.let { it.isSelected = !it.isSelected }
                radioButton.isChecked = cardAddressRootAccessibility.isSelected
                fixedButtonLayout?.primaryButton?.isEnabled = cardAddressRootAccessibility.isSelected
            }
        }
    }

    private fun showTitle(userName: String) {
        // The name passes through formatName before it is put into the title string resource.
        idsTitle.text = getString(R.string.address_title, formatName(userName))
    }

    private fun bindAddress() {
        // Both texts come from the view model's selected address, not from the PersonBO that
        // triggered the call.
        cardAddressTitle.text = addressTitle(viewModel.getSelectedAddress())
        cardAddressDescription.text = addressDescription(viewModel.getSelectedAddress())

        // Announce the address card as a radio button for accessibility
        cardAddressRootAccessibility.unifySemantics(value = RadioButton::class.qualifiedName)
    }

    private fun observeAll() {
        personObservable()
        addressObservable()
    }

    private fun personObservable() {
        // launchWhenResumed suspends the collection while the activity is not resumed and resumes
        // it on return.
        lifecycleScope.launchWhenResumed {
            viewModel.getPersonStateFlow().collect { state: Result<PersonBO> ->
                when (state) {
                    is Result.Idle -> Unit
                    is Result.Success -> showPerson(state.data)
                    is Result.Loading -> {
                        cardLoadingShimmer.visibility = View.VISIBLE
                        titleLoadingShimmer.visibility = View.VISIBLE
                    }
                    is Result.Error -> onPersonError(state.throwable)
                }
            }
        }
    }

    /**
     * Filled text is set before the shimmers are hidden, so no empty labels show in between.
     */
    private fun showPerson(person: PersonBO) {
        bindAddress()
        showTitle(person.name)
        cardLoadingShimmer.visibility = View.GONE
        titleLoadingShimmer.visibility = View.GONE
    }

    private fun addressObservable() {
        lifecycleScope.launchWhenResumed {
            viewModel.getCreateStateFlow().collect { state: Result<Any> ->
                val replayed = skipReplayedResult
                skipReplayedResult = false
                // Recomputed on every emission. A Loading after a Success sets it back to false,
                // so a later recreation reacts normally.
                resultHandled = state is Result.Success || state is Result.Error
                when (state) {
                    is Result.Idle -> Unit
                    is Result.Loading -> fixedButtonLayout?.primaryButton?.setLoading(true)
                    is Result.Success -> {
                        // When the result is replayed, only the navigation is skipped; the
                        // button's loading state is still cleared below.
                        if (!replayed) startActivity(Intent(applicationContext, CreatePasswordActivity::class.java))
                        fixedButtonLayout?.primaryButton?.setLoading(false)
                    }
                    is Result.Error -> {
                        // The retry action resubmits the address through the view model, which
                        // produces a new Loading and result on this flow.
                        if (!replayed) showErrorType(
                            context = this@CardAddressActivity,
                            throwable = state.throwable,
                            analytics = analytics
                        ) { submitAddress() }
                        fixedButtonLayout?.primaryButton?.setLoading(false)
                    }
                }
            }
        }
    }

    /**
     * Cancelling the error screen closes this activity; retrying requests the person again, which
     * restarts the person flow states.
     */
    private fun onPersonError(throwable: Throwable) {
        showErrorType(
            context = this,
            throwable = throwable,
            analytics = analytics,
            onCancel = { finish() }
        ) { loadAddress() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the person on any returning result, whatever the request or result code, so the
        // shown address is refreshed after the secondary-button dialog or any other launched
        // screen.
        loadAddress()
    }

    override fun onBackPressed() {
        // Tracked before the default back handling, which may finish the activity.
        analytics.track(cardAddressBackClick(this) as AnalyticsModel)
        super.onBackPressed()
    }

}
