/*
 * Collects a phone key's DDI and number and starts the sign-in SDK's phone code check through the
 * view model. The check's result comes back through the CellphoneValidatorListener callbacks here.
 * On success, the activity reads the number the view model kept, clears it and opens the key
 * confirmation. A failure or a missing number opens the generic error and closes this form.
 * Responses flagged as back presses are ignored.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.customviews.SelectDDIPopupWindow
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysActivityPixRegisterPhoneKeyBinding
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.KeyType
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyErrorRouteType
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.CellphoneValidatorListener
import com.google.gson.JsonObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * The phone key form: the DDI and the number; continuing sends a code to the phone (the sign-in
 * SDK's check), and a checked phone opens the key's confirmation.
 */
internal class PixRegisterPhoneKeyActivity : BaseInjectActivity(), CellphoneValidatorListener {

    private val viewModel: PixRegisterPhoneViewModel by viewModel()
    private val routes: PixMyKeysRoutes by inject()
    private val binding by lazy { PixMyKeysActivityPixRegisterPhoneKeyBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val content = binding.contentBinding
        content.ddiSpinner.setText(viewModel.selectedDDI.code)
        // The popup updates both the view model's selection and the code shown, so the next
        // validation uses the new DDI.
        content.ddiSpinner.setOnClickListener { anchor ->
            SelectDDIPopupWindow(this, viewModel.ddiOptions, viewModel.selectedDDI) {
                viewModel.selectedDDI = it
                content.ddiSpinner.setText(it.code)
            }.showAsDropDown(anchor)
        }
        // The prefill drops a leading copy of the selected DDI, which at this point is the default
        // one. A value without that prefix is kept whole.
        intent.getStringExtra(EXTRA_PHONE)?.let { content.phoneField.setText(it.removePrefix(viewModel.selectedDDI.code)) }
        binding.header.setOnBackClick {
            viewModel.trackBack()
            finish()
        }
        binding.header.setFirstIconClick {
            viewModel.handleClose()
            finishAffinity()
        }
        binding.continueButton.setPrimaryText(getString(R.string.pix_my_keys_continue))
        binding.continueButton.setPrimaryButtonOnClickListener { _: View ->
            val sent = viewModel.validatePhone(content.phoneField.text)
            content.errorText.text = if (sent) "" else getString(R.string.pix_my_keys_invalid_phone)
        }
        viewModel.trackScreen()
    }

    override fun onCellphoneValidationSuccess(response: JsonObject) {
        if (response.isBackPressed()) return
        // The number is cleared right after it is read, so a repeated success callback finds null
        // and takes the error path.
        val phone = viewModel.phone
        viewModel.clearPhone()
        if (phone == null) {
            startActivity(routes.genericErrorIntent(this, PixKeyErrorRouteType.PIX_GENERIC_ERROR, true))
            finish()
        } else {
            // phone is the DDI code followed by the typed digits. This form stays on the back
            // stack.
            startActivity(routes.confirmCreateKeyIntent(this, ConfirmCreateKeyActivityParams(phone, KeyType.PHONE)))
        }
    }

    override fun onCellphoneValidationFailure(response: JsonObject) {
        if (response.isBackPressed()) return
        startActivity(routes.genericErrorIntent(this, PixKeyErrorRouteType.PIX_GENERIC_ERROR, true))
        finish()
    }

    /**
     * A missing flag counts as not pressed.
     */
    private fun JsonObject.isBackPressed() = has("backButtonPressed") && get("backButtonPressed").asBoolean

    companion object {
        private const val EXTRA_PHONE = "br.com.daldadex.iti.pix.keys.extra.PIX_KEY_VALUE"

        fun newIntent(context: Context, phone: String?): Intent =
            Intent(context, PixRegisterPhoneKeyActivity::class.java).putExtra(EXTRA_PHONE, phone)
    }
}
