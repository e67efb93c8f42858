/*
 * Shows the advantages of a debit card migration and, when the action button is pressed, checks
 * the minimum balance to choose the next screen. Three intent flags are read lazily and handed to
 * the view model. Its advantage model is mapped to a UI state that fills the header, the button
 * and two lists. A minimum-balance success opens either the address flow or a generic information
 * screen, and an error shows a view where the user can retry or cancel. Both result launchers are
 * registered in onCreate, before any launch can happen.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.advantages

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetMinBalanceInformationUseCase
import br.com.daldadex.iti.debitcardmigration.extension.applyStatusBarStyle
import br.com.daldadex.iti.debitcardmigration.extension.launchGenericInformation
import br.com.daldadex.iti.debitcardmigration.extension.registerActivityResultLauncher
import br.com.daldadex.iti.debitcardmigration.navigation.DebitCardInternalNavigation
import br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter.MigrationAdvantagesListAdapter
import br.com.daldadex.iti.debitcardmigration.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.debitcardmigration.presentation.base.viewstate.ViewState
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardExternalRoutes
import br.com.daldadex.iti.multiplecard.resolveColorAttr
import br.com.daldadex.iti.multiplecard.databinding.ActivityMigrationAdvantagesBinding
import br.com.daldadex.iti.multiplecard.databinding.ViewMigrationListTitleBinding
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.daldadex.ids.components.extension.hide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MigrationAdvantagesActivity :
    BaseInjectActivity(
        layout = br.com.daldadex.iti.multiplecard.R.layout.activity_migration_advantages
    ) {

    /**
     * Defaults to true when the extra is missing or is not a Boolean, while the other two flags
     * default to false.
     */
    private val hasActiveCard: Boolean by lazy {
        intent.extras
            ?.get("ADVANTAGES_HAS_ACTIVE_CARD") as? Boolean ?: true
    }

    private val isSecondCopy: Boolean by lazy {
        intent.extras
            ?.get("ADVANTAGES_IS_SECOND_COPY") as? Boolean ?: false
    }

    private val hasReasonBlockCard: Boolean by lazy {
        intent.extras?.get("ADVANTAGES_HAS_REASON_BLOCK_CARD") as? Boolean
            ?: false
    }

    private val viewModel: MigrationAdvantagesViewModel by viewModel()

    private val debitCardExternalRoutes: DebitCardExternalRoutes by inject()
    private val debitCardInternalNavigation: DebitCardInternalNavigation by inject()
    private val getMinBalanceInformationUseCase: GetMinBalanceInformationUseCase by inject()
    /**
     * Both launchers are lateinit and only assigned in onCreate, so launchScreen must not run
     * before onCreate has finished.
     */
    private lateinit var launcherAddressActivity: ActivityResultLauncher<Intent>
    private lateinit var launcherGenericInformation: ActivityResultLauncher<Intent>

    private lateinit var binding: ActivityMigrationAdvantagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMigrationAdvantagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.applyStatusBarStyle(
            resolveColorAttr(br.com.daldadex.iti.multiplecard.R.attr.ids_color_action_secondary_base),
            false
        )
        observerAdvantages()
        // The three flags are passed to the view model, and observerAdvantages binds whatever
        // advantagesLiveData then holds.
        viewModel.updateAdvantages(hasActiveCard, isSecondCopy, hasReasonBlockCard)
        observerHasMinBalance()
        // The lambda given here starts the external debit card route intent; when it runs is
        // decided by registerActivityResultLauncher.
        launcherGenericInformation =
            registerActivityResultLauncher({ startActivity(debitCardExternalRoutes.createIntent(this)) })
        // Closes this screen once the address flow reports success
        launcherAddressActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    // Any other result code, such as a cancel, leaves this screen open, and
                    // onResume then clears the button's loading state.
                    RESULT_OK -> finish()
                }
            }
    }

    private fun observerAdvantages() {
        viewModel.advantagesLiveData.observe(this) { model ->
            bindState(model.toMigrationAdvantagesUiState(this))
        }
    }

    private fun observerHasMinBalance() {
        // A state already held by a retained ViewModel was handled before recreation.
        val handledState = viewModel.minBalanceLiveData.value
        viewModel.minBalanceLiveData.observe(this) { minBalance ->
            if (minBalance === handledState) return@observe
            // Any other state does nothing here; the button already shows loading from the click.
            when (minBalance) {
                is ViewState.OnSuccess -> launchScreen(hasMinBalance = minBalance.data)
                is ViewState.OnError -> setupError(throwable = minBalance.throwable)
                else -> Unit
            }
        }
    }

    private fun setupError(throwable: Throwable) {
        // Cancel closes the screen, while retry requests the minimum balance again through the
        // view model.
        showErrorType(
            this,
            throwable,
            analytics = null,
            onCancel = {
                finish()
            },
            onRetry = {
                viewModel.loadMinBalance()
            }
        )
    }

    private fun bindState(state: MigrationAdvantagesUiState) {
        with(binding) {
            textTitle.setText(state.titleHeader)
            textSubtitle.setText(state.subtitleHeader)
            buttonAction.setText(state.buttonTitle)
            // The listener is set again on each bind and replaces the previous one; every click
            // shows loading and asks for the minimum balance.
            buttonAction.setOnClickListener {
                buttonAction.setLoading(true)
                viewModel.loadMinBalance()
            }
            bindPrimaryList(state)
            bindSecondaryList(state)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the loading state set by a click once the user comes back from any launched
        // screen.
        binding.buttonAction.setLoading(false)
    }

    private fun bindPrimaryList(state: MigrationAdvantagesUiState) {
        bindList(binding.firstListTitle, binding.firstList, state.firstAdvantagesList)
    }

    private fun bindSecondaryList(state: MigrationAdvantagesUiState) {
        bindList(binding.secondListTitle, binding.secondList, state.secondAdvantagesList)
    }

    private fun bindList(
        textTitle: ViewMigrationListTitleBinding?,
        list: RecyclerView?,
        listModel: MigrationAdvantagesUiState.MigrationAdvantagesList
    ) {
        // Without a primary title, the primary text is hidden and the secondary text gets
        // accessibility setup instead. The two titles are hidden independently, so a list with
        // neither title hides both. Because the bindings and the list are nullable, absent views
        // are skipped.
        if (listModel.primaryTitle.isNullOrBlank()) {
            textTitle?.primaryText?.hide()
            textTitle?.secondaryText?.setupAccessibility()
        } else {
            textTitle?.primaryText?.setText(listModel.primaryTitle)
        }
        if (listModel.secondaryTitle.isNullOrBlank()) {
            textTitle?.secondaryText?.hide()
        } else {
            textTitle?.secondaryText?.setText(listModel.secondaryTitle)
        }
        // A new layout manager and adapter are built on each bind, so a fresh model replaces the
        // whole list.
        list?.layoutManager = LinearLayoutManager(this)
        list?.adapter = MigrationAdvantagesListAdapter(listModel.advantagesList)
    }

    private fun launchScreen(hasMinBalance: Boolean) {
        // OnSuccess(true) opens the address flow with the block-reason flag, while
        // OnSuccess(false) launches the generic information screen using the content returned by
        // the use case.
        if (hasMinBalance) {
            launcherAddressActivity.launch(debitCardInternalNavigation.createAddressIntent(this, hasReasonBlockCard))
        } else {
            launcherGenericInformation.launchGenericInformation(
                context = this,
                getMinBalanceInformationUseCase.execute()
            )
        }
    }

    companion object
}
