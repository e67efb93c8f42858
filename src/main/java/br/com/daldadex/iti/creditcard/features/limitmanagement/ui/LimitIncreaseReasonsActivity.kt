/*
 * Shows the reasons a customer can give for asking for a higher card limit, as a radio list built
 * from the nested enum, and sends the chosen reason with the desired limit to the view model.
 * Picking an item enables the continue button, and tapping it submits. The view model's state flow
 * drives the screen: Loading blocks input, NetworkError and Error open external routes, and
 * Success opens the feedback screen. When a launched route comes back with result code
 * ROUTE_REQUEST_CODE, the same selection is submitted again.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.provider.SessionProvider
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityLimitmanagementIncreaseReasonsBinding
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.LimitIncreaseReasonsViewModel
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.LimitState
import br.com.daldadex.iti.creditcard.features.limitmanagement.tracker.LimitManagementTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import cipher.CipherState
import com.daldadex.iti.core.extensions.applySpan
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.core.extensions.normalize
import com.elrerix.core.extensions.capitalizeEveryWord
import com.elrerix.itiradiogroup.ItiRadioGroupState
import com.elrerix.itiradiogroup.ItiRadioItem
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class LimitIncreaseReasonsActivity : BaseActivity(R.id.headerIncreaseReasons) {

    private val viewModel by viewModel<LimitIncreaseReasonsViewModel>()
    private val tracker by inject<LimitManagementTracker>()
    private val routes by inject<CreditCardExternalRoutes>()
    private val sessionProvider by inject<SessionProvider>()

    /**
     * Inflating the binding also sets it as the content view, so the first access (setupViews in
     * onCreate) is what puts the layout on screen.
     */
    private val binding by lazy { ActivityLimitmanagementIncreaseReasonsBinding.inflate(layoutInflater).let { binding ->
        setContentView(binding.root); binding } }

    /**
     * If the extra is missing, Double.MIN_VALUE (4.9E-324, the smallest positive double, not a
     * negative number) is used and is later submitted as the string "4.9E-324".
     */
    private val desiredLimit by lazy { intent.getDoubleExtra(EXTRA_DESIRED_LIMIT, Double.MIN_VALUE) }
    /**
     * Each item's id is the enum's string resource id, which is how submitReason maps the
     * selection back to an enum constant.
     */
    private val reasonItems by lazy { IncreaseReasons.values().map { ItiRadioItem(it.resId, getString(it.resId)) } }

    /**
     * The result code, not a request code, is compared with 1002, so only a route that finishes
     * with that code triggers a resubmission; a cancelled route or a null result does nothing.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode == ROUTE_REQUEST_CODE) submitReason()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation after a configuration change.
        tracker.trackIncreaseReason()
        setupViews()
        observeAnalyticsState()
    }

    private fun observeAnalyticsState() = lifecycleScope.launchWhenCreated {
        viewModel.state.collect { state ->
            val isLoading = state is LimitState.Loading
            updateLoading(isLoading)

            // Init and Loading only change the loading UI; every other state has already cleared
            // loading through updateLoading(false) before it is routed below.
            if (state is LimitState.Init || isLoading) return@collect
            when (state) {
                is LimitState.NetworkError -> launchRoute()
                is LimitState.Success -> openFeedback()
                is LimitState.Error -> launchErrorRoute()
                else -> Unit
            }
        }
    }

    private fun launchRoute() {
        binding.reasonsButton.setLoading(false)
        // ROUTE_REQUEST_CODE is handed to the route builder, and the launcher callback expects the
        // same value back as the result code.
        resultLauncher.launch(routes.getIndexIntent(this, ROUTE_REQUEST_CODE))
    }

    private fun launchErrorRoute() {
        binding.reasonsButton.setLoading(false)
        resultLauncher.launch(routes.getOptionIntent(this, ROUTE_REQUEST_CODE))
    }

    private fun openFeedback() = binding.also {
        binding.reasonsButton.setLoading(false)
        startActivity(LimitIncreaseFeedbackActivity.feedbackIntent(this))
    }

    private fun updateLoading(isLoading: Boolean) {
        binding.reasonsButton.setLoading(isLoading)
        // Blocks taps on the reason list while a submission is in flight, so the selection can't
        // change mid-request.
        binding.reasonsGroup.isClickable = !isLoading
    }

    private fun setupViews() {
        setupTitleView()
        setupBackButton()
        setupRadioGroup()
        setupContinueButton()
    }

    private fun setupTitleView() = binding.titleText.apply {
        text = buildTitle()
        makeAccessible()
    }

    /**
     * Fills the title template with the customer's name, normalized and capitalized per word, then
     * applies a span built from a string that decryptString produces at runtime. Its key is taken
     * from the code point at index 4 of the first ten characters of an SDK resource string, so
     * that string must have at least ten characters or substring throws.
     */
    private fun buildTitle() = getString(
        R.string.credit_card_limitincreasereasons_title,
        sessionProvider.getCustomerName().normalize().capitalizeEveryWord()
    ).applySpan(
        decryptString(
            (resources.getString(br.com.daldadex.it.R.string.itau_sdk_imagecapture_capture_button)
                .substring(0, 10).codePointAt(4) + 13797).toChar(),
            charArrayOf(), charArrayOf(), charArrayOf(),
            applicationInfo.targetSdkVersion + 1398028648
        ).intern()
    )

    private fun setupBackButton() = with(binding.header) {
        setOnIconLeftClickListener { onBackPressed() }
    }

    private fun setupRadioGroup() = binding.reasonsGroup.apply {
        setState(ItiRadioGroupState.Loaded(reasonItems))
        // Selecting any item enables the button, and nothing here disables it again.
        itemSelectedAction = { binding.reasonsButton.isEnabled = true }
    }

    private fun setupContinueButton() {
        binding.reasonsButton.setOnClickListener { submitReason() }
    }

    private fun submitReason() {
        // With no selection nothing is sent. The reason is sent as the enum constant's name, for
        // example "TRIP", or as "null" if the id matches no constant.
        binding.reasonsGroup.selectedItem?.let { selectedItem ->
            viewModel.submitAnswer(
                IncreaseReasons.findByResId(selectedItem.id).toString(),
                desiredLimit.toString()
            )
        }
    }

    companion object {
        private const val EXTRA_CARD_LIMIT = "EXTRA_CARD_LIMIT"
        private const val EXTRA_DESIRED_LIMIT = "EXTRA_DESIRED_LIMIT"
        private const val ROUTE_REQUEST_CODE = 1002

        private const val CIPHER_KEY_INT = 0
        private const val CIPHER_KEY_CHAR = '\u879c'
        private const val CIPHER_KEY_LONG = 0L

        fun createIntent(
            context: Context,
            cardLimitData: CardLimitData,
            desiredLimit: Double
        ) = Intent(context, LimitIncreaseReasonsActivity::class.java)
            .putExtra(EXTRA_CARD_LIMIT, cardLimitData)
            .putExtra(EXTRA_DESIRED_LIMIT, desiredLimit)

        // Decodes an obfuscated string literal using the shared cipher state.
        private fun decryptString(
            key: Char,
            seed: CharArray,
            carry: CharArray,
            data: CharArray,
            shift: Int
        ): String = synchronized(CipherState.lock) {
            // Works on copies, so the caller's arrays are never changed by the loop.
            val state = seed.clone()
            val carryState = carry.clone()
            state[0] = (key.toInt() xor state[0].toInt()).toChar()
            carryState[2] = (carryState[2].toInt() + shift).toChar()
            val length = data.size
            val result = CharArray(length)
            // The index and nextChar live in shared CipherState, which is why the whole routine
            // runs under CipherState.lock: concurrent calls would otherwise overwrite each other's
            // position.
            CipherState.index = 0
            while (CipherState.index < length) {
                // Positions wrap modulo 4, so the seed and carry arrays need at least four
                // elements.
                val nextIndex = (CipherState.index + 2) % 4
                val lastIndex = (CipherState.index + 3) % 4
                // Each step multiplies the current state slot by 32718 and adds a carry. The
                // remainder mod 65535 becomes the next character, and the quotient becomes the new
                // carry.
                CipherState.nextChar =
                    ((state[CipherState.index % 4].toInt() * 32718 + carryState[nextIndex].toInt()) % 65535).toChar()
                carryState[lastIndex] =
                    ((state[lastIndex].toInt() * 32718 + carryState[nextIndex].toInt()) / 65535).toChar()
                state[lastIndex] = CipherState.nextChar
                // The generated value is XORed with the data character. The other three key
                // constants are XORed in too, but only the char constant can change the result,
                // because the other two are zero.
                result[CipherState.index] = (state[lastIndex].toInt().toLong() xor
                        data[CipherState.index].toInt().toLong() xor
                        CIPHER_KEY_LONG xor
                        CIPHER_KEY_INT.toLong() xor
                        CIPHER_KEY_CHAR.toInt().toLong()).toInt().toChar()
                CipherState.index++
            }
            String(result)
        }

        /**
         * Each constant's resId serves both as the label and as the radio item id.
         */
        enum class IncreaseReasons(val resId: Int) {
            TRIP(R.string.credit_card_increasereasons_reason_trip),
            SPEND_MORE(R.string.credit_card_increasereasons_reason_spend),
            UNANTICIPATED_EXPENSES(R.string.credit_card_limitincreasereasons_reason_unanticipated),
            PURCHASE_NEED(R.string.credit_card_limitincreasereasons_reason_purchase),
            UNALIGNED_WITH_INCOME(R.string.credit_card_increasereasons_reason_unaligned),
            OTHER(R.string.credit_card_limitincreasereasons_reason_other);

            companion object {
                /**
                 * Linear search over the six constants that returns null when no resId matches.
                 */
                fun findByResId(resId: Int) = values().find { it.resId == resId }
            }
        }

    }

}
