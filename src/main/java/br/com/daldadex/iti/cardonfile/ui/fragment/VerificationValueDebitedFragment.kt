/*
 * Shows the screen telling the user a verification value was debited from their card, and offers
 * to verify now or later. The card registration response and source map travel in the fragment
 * arguments built by createArguments and are read back in onCreate. Verify now hands both to the
 * verification contract's onCardRegistered. Close, verify later and back press all return the flow
 * to onVerificationStart. Once the view exists, onViewCreated fills in the accessibility text and
 * the formatted first message.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.cardonfile.data.model.CardOnFileSourceMap
import br.com.daldadex.iti.cardonfile.data.model.response.RegisterCardResponse
import br.com.daldadex.iti.cardonfile.ui.activity.BaseVerificationFragment
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.databinding.CofFragmentVerificationValueDebitedBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.runOnUiThread
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedText

internal class VerificationValueDebitedFragment :
    BaseVerificationFragment<CofFragmentVerificationValueDebitedBinding>() {

    private var registerCardResponse: RegisterCardResponse? = null
    private var sourceMap: CardOnFileSourceMap? = null

    companion object {
        /**
         * Keys here must match the ones onCreate reads: the response goes in as a Parcelable and
         * the source map as a Serializable.
         */
        fun createArguments(
            registerCardResponse: RegisterCardResponse,
            sourceMap: CardOnFileSourceMap
        ): Bundle {
            val args = Bundle()
            args.putParcelable("keyRegisterCardResponse", registerCardResponse)
            args.putSerializable("keySourceMap", sourceMap)

            return args
        }
    }

    /**
     * The fields are filled before the base onCreate runs. With no arguments both stay null, so
     * the verify-now button does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            registerCardResponse =
                it.getParcelable("keyRegisterCardResponse")

            // The cast is non-null, so arguments lacking keySourceMap would fail here.
            // createArguments always sets that key.
            sourceMap =
                (it.getSerializable("keySourceMap") as CardOnFileSourceMap)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block is read by accessibility services as title and message together
        binding.block02Layout.contentDescription =
            binding.title02Text.text.toString() + "\n" + binding.message02Text.text
        binding.message01Text.text = getString(R.string.cof_card_verification_debited_screen_card01_message).toFormattedText()
    }

    override fun onBackPressed(): Boolean {
        verificationContract().onVerificationStart()
        return false
    }

    override fun bindClickListeners() {
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.verifyNowButton.setOnClickListener { onSubmitClicked(it) }
        binding.verifyLaterButton.setOnClickListener { onDoneClicked(it) }
    }

    override fun requestAccessibilityTitleFocus() {
        // The focus request is posted to the UI thread, so callers on any thread can ask for it.
        runOnUiThread {
            binding.markerTitle.focusForAccessibility()
        }
    }

    private fun onCloseClicked(v: View?) {
        verificationContract().onVerificationStart()
    }

    private fun onSubmitClicked(v: View?) {
        // Without a response from the arguments the click is ignored. When a response is present,
        // onCreate has also cast the source map successfully.
        registerCardResponse?.let {
            verificationContract().onCardRegistered(it, sourceMap)
        }
    }

    private fun onDoneClicked(v: View?) {
        verificationContract().onVerificationStart()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CofFragmentVerificationValueDebitedBinding {
        return CofFragmentVerificationValueDebitedBinding.inflate(inflater, container, false)
    }
}
