/*
 * Lets the user type a pix key, validates it through the view model, and opens the next screen
 * when validation succeeds. A key of exactly eleven digits is ambiguous, so before validation the
 * user picks CPF or phone in a dialog, and a phone gets a country code added. keyState is
 * collected only while the activity is started. render ties the continue button, the error view
 * and the tracker events to each state.
 */
package br.com.daldadex.iti.pix.insert.key.presentation.insertkey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import br.com.daldadex.iti.pix.insert.R
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyBO
import br.com.daldadex.iti.pix.insert.key.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.insert.key.presentation.dialog.PixInsertKeyDialog
import br.com.daldadex.iti.pix.insert.key.presentation.dialog.PixInsertKeyDialogBuilder
import br.com.daldadex.iti.pix.insert.key.presentation.dialog.PixInsertKeyDialogWatcher
import br.com.daldadex.iti.pix.insert.key.routes.PixInsertKeyExternalRoutes
import br.com.daldadex.iti.pix.insert.key.tracker.PixInsertKeyTracker
import br.com.daldadex.iti.pix.insert.key.util.PixInsertKeyUtils
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/** Manual pix key insertion: the key is validated, an 11-digit key is first asked to be a CPF or a phone. */
class PixInsertKeyActivity : BaseInjectActivity() {

    private val viewModel: PixInsertKeyViewModel by inject()
    /**
     * The tracker's Koin factory takes the analytics object as a parameter, so it is passed here.
     */
    private val tracker: PixInsertKeyTracker by inject { parametersOf(provideAnalytics() as ItauAnalytics) }
    private val externalRoutes: PixInsertKeyExternalRoutes by inject()
    private lateinit var input: IdsInputTextField
    private lateinit var continueButton: Button
    /**
     * Position chosen in the key-type dialog. It starts at CPF, so confirming without touching the
     * options validates the key as a CPF.
     */
    private var checkedPosition = CPF_POSITION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pix_insert_key_activity)
        tracker.trackManualInsertion()
        input = findViewById(R.id.pix_insert_key_input)
        continueButton = findViewById(R.id.pix_insert_key_continue)
        IdsInputTextFieldController.applyBrandInputTypeFix(input)
        // Continue is enabled only while the field holds non-blank text.
        IdsInputTextFieldController.addAfterTextChanged(input) { continueButton.isEnabled = it.isNotBlank() }
        intent.getStringExtra(EXTRA_KEY)?.let { input.setText(it) }
        continueButton.setOnClickListener { onContinueClicked() }
        // repeatOnLifecycle stops collecting when the activity stops and restarts on start, so
        // render never updates a stopped screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.keyState.collect(::render) }
        }
    }

    private fun onContinueClicked() {
        val key = input.getTextValue()
        if (key.length != CPF_OR_PHONE_LENGTH || !key.all(Char::isDigit)) {
            viewModel.validatePixKey(key)
            return
        }
        tracker.trackConfirmationModal()
        PixInsertKeyDialogBuilder()
            .setItemCheckedListener(object : PixInsertKeyDialogBuilder.OnItemCheckedChangeListener {
                // Kept in a field and never reset, so a later eleven-digit key starts from the
                // previous choice.
                override fun onItemChecked(position: Int) {
                    checkedPosition = position
                }
            })
            .setWatcher(object : PixInsertKeyDialogWatcher {
                override fun onPrimaryClick() {
                    // Position 0 means CPF. Any other position is treated as a phone, which
                    // PixInsertKeyUtils.addCountryCode extends before validation.
                    if (checkedPosition == CPF_POSITION) {
                        tracker.trackCpfConfirm()
                        viewModel.validatePixKey(key)
                    } else {
                        tracker.trackPhoneConfirm()
                        viewModel.validatePixKey(PixInsertKeyUtils.addCountryCode(key))
                    }
                }

                // Cancelling or dismissing leaves the key unvalidated and the screen unchanged.
                override fun onSecondaryClick() = Unit

                override fun onDismiss() = Unit
            })
            .build(this, PixInsertKeyDialog.ChooseKeyTypePixInsertKeyDialog)
            .show()
    }

    private fun render(state: StateResponse<PixKeyBO>) {
        // While loading, continue stays disabled so the same key is not sent twice; afterwards it
        // follows the field's text again.
        continueButton.isEnabled = state !is StateLoading && input.getTextValue().isNotBlank()
        // The error view shows only for an error state and hides again for any other state,
        // including the next loading.
        findViewById<View>(R.id.pix_insert_key_error).visibility =
            if (state is StateError) View.VISIBLE else View.GONE
        // A success hands the validated key to the external routes; an error only records an
        // invalid-key event.
        when (state) {
            // The screen's callers name neither the key's owner nor a client id.
            is StateSuccess -> externalRoutes.openInsertKey(this, state.data, false, "")
            is StateError -> tracker.trackInvalidKey()
            else -> Unit
        }
    }

    companion object {
        private const val EXTRA_KEY = "EXTRA_KEY"
        /**
         * A CPF and a phone number without country code both have eleven digits, so such keys need
         * the user's choice.
         */
        private const val CPF_OR_PHONE_LENGTH = 11
        /**
         * Index of the CPF option in the choose-key-type dialog.
         */
        private const val CPF_POSITION = 0

        /**
         * A null key leaves the field empty, because onCreate only calls setText when the extra is
         * present.
         */
        fun newIntent(context: Context, key: String?): Intent =
            Intent(context, PixInsertKeyActivity::class.java).putExtra(EXTRA_KEY, key)
    }
}
