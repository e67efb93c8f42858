/*
 * Shows a loading fragment in the shared register card layout, subscribes to the view model's
 * result, and only then starts the op-key request. Success or error replaces the loading
 * fragment's message, and the fragment's callback then finishes the activity.
 */
package br.com.daldadex.iti.cardonfile.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import br.com.daldadex.iti.cardonfile.base.CardOnFileBaseInjectActivity
import br.com.daldadex.iti.cardonfile.ui.viewmodel.RegisterImportedCardViewModel
import br.com.daldadex.iti.commons.ui.loading.IdlLoadingFragment
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.CofActivityRegisterCardBinding
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers one of the bank's cards (opened by "br.com.daldadex.iti.cardonfile.imported.open"
 * with the card's EXTRA_ID, EXTRA_BRAND and EXTRA_LAST_DIGITS): it shows the loading screen
 * while it asks for the card's key, then its success or its error.
 */
class RegisterImportedCardActivity : CardOnFileBaseInjectActivity<CofActivityRegisterCardBinding>() {

    private val viewModel: RegisterImportedCardViewModel by viewModel()

    /**
     * Created together with the activity; its arguments are set in onCreate before the transaction
     * adds it.
     */
    private val loading = IdlLoadingFragment()

    override fun inflateBinding(inflater: LayoutInflater) = CofActivityRegisterCardBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loading.arguments = IdlLoadingFragment.createArguments(getString(R.string.cof_imported_card_loading))
        // commitNow attaches the fragment synchronously, so it is in place before any result calls
        // showLoadingSuccess or showLoadingError on it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.cofFrameLayoutRegisterCard, loading)
            .commitNow()
        // Other states are ignored, leaving the loading screen as it is.
        viewModel.getItauCardsResult.observeNonNull(this) { state ->
            when (state) {
                is StateSuccess -> loading.showLoadingSuccess(getString(R.string.cof_imported_card_success)) { finish() }
                is StateError -> loading.showLoadingError(getString(R.string.cof_imported_card_error)) { finish() }
                else -> Unit
            }
        }
        // Runs on every onCreate, so a recreated activity makes the request again.
        viewModel.getItauCardsOpKey()
    }
}
