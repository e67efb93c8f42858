/*
 * Shows an address-change error screen whose message lines come from string resource ids in the
 * launching intent. onCreate sets the status bar, sends one tracking event, applies accessibility
 * to the title, wires the two buttons and fills the container with one centered TextView per id.
 * The primary button finishes with RESULT_OK, while the close button and system back share
 * onBackPressed. Two companion counters are shared by every instance and advanced modulo 128 by
 * each method, and some branches read their parity.
 */
package com.daldadex.iti.features.creditcard.ui.views.address

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.setOnDebouncedClickListener
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.toStyledText
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.referral.AuthenticateAddressErrorDTO
import javax.inject.Inject

/**
 * Tela que representa a validação da troca de endereço em caso de erro.
 *
 * Possui textos dinâmicos conforme a necessidade do serviço através de [AuthenticateAddressErrorDTO]
 *
 */
class CreditCardAddressErrorActivity : BaseCoreActivity(
    R.layout.activity_creditcard_address_error,
    true
) {

    companion object {
        // Contadores que decidem qual ramo do fluxo é executado
        private var flowCounter: Int = 1
        private var flowState: Int = 0

        /**
         * Runs once per class load, so flowState starts at (1 + 81) % 128 = 82; later instances
         * inherit whatever values earlier ones left.
         */
        init {
            val step = flowCounter + 81
            flowState = step % 128
        }
    }

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    private val title by lazy { findViewById<TextView>(R.id.creditCardAddressErrorTitle) }
    private val button by lazy { findViewById<Button>(R.id.creditCardAddressErrorButton) }
    private val closeButton by lazy { findViewById<ButtonIcon>(R.id.creditCardAddressErrorCloseButton) }
    private val container by lazy { findViewById<LinearLayoutCompat>(R.id.creditCardAddressErrorContainer) }
    /**
     * Read on first use in addTextViews; the extra under addressErrorKey must be an
     * AuthenticateAddressErrorDTO, since the cast accepts neither null nor another type.
     */
    private val addressErrors by lazy { intent.getParcelableExtra<Parcelable>("addressErrorKey") as AuthenticateAddressErrorDTO }
    /**
     * An absent extra reads as false, which selects the generic address-error event in
     * updateTracker.
     */
    private val cameFromReissueFlow: Boolean by lazy {
        intent.getBooleanExtra(
            "addressErrorCaller", false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val step = flowCounter + 25
        flowState = step % 128
        // Parity picks the second argument of setStatusBarColor; on the first launch after class
        // load, step is 1 + 25 = 26, which is even, so true is passed.
        if (step % 2 == 0) {
            super.onCreate(savedInstanceState)
            setStatusBarColor(android.R.color.white, true)
        } else {
            super.onCreate(savedInstanceState)
            setStatusBarColor(android.R.color.white, false)
        }
        updateTracker()
        setupAccessibility()
        setupListeners()
        addTextViews()
    }

    private fun updateTracker() {
        val step = flowState + 119
        flowCounter = step % 128
        // Exactly one tracking event is sent per onCreate: the reissue variant when the caller set
        // addressErrorCaller, otherwise the generic one.
        if (cameFromReissueFlow) {
            val nextStep = flowState + 27
            flowCounter = nextStep % 128
            tracker.trackReissueAddressError()
        } else {
            tracker.trackAddressError()
        }
    }

    override fun onResume() {
        val step = flowState + 43
        flowCounter = step % 128
        if (step % 2 == 0) {
            super.onResume()
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
            (null as Array<Any>?)!!.size
        } else {
            super.onResume()
            overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
        }
        val nextStep = flowState + 71
        flowCounter = nextStep % 128
    }

    override fun onBackPressed() {
        val step = flowState + 59
        flowCounter = step % 128
        // Back and the close button return 1 or 0 depending on the parity of step, never
        // RESULT_OK.
        if (step % 2 == 0) {
            setResult(1)
        } else {
            setResult(0)
        }
        // setResult runs before super.onBackPressed so the code is already set when the activity
        // finishes.
        super.onBackPressed()
        overridePendingTransition(com.daldadex.iti.features.creditcard.R.anim.slide_in_bottom, com.daldadex.iti.features.creditcard.R.anim.slide_out_top)
        val nextStep = flowState + 5
        flowCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }

    private fun setupAccessibility() {
        val step = flowState + 39
        flowCounter = step % 128
        // Only the title gets this treatment; the message views added later do not.
        title.applyAccessibility()
        val nextStep = flowCounter + 55
        flowState = nextStep % 128
    }

    private fun setupListeners() {
        button.setOnDebouncedClickListener {
            overridePendingTransition(com.daldadex.iti.features.creditcard.R.anim.slide_in_bottom, com.daldadex.iti.features.creditcard.R.anim.slide_out_top)
            // Only this button returns RESULT_OK to the caller.
            setResult(Activity.RESULT_OK)
            finish()
        }
        closeButton.setOnDebouncedClickListener {
            // Routing through onBackPressed gives the close button the same result code and exit
            // animation as system back.
            onBackPressed()
        }
        val step = flowCounter + 101
        flowState = step % 128
    }

    private fun addTextViews() {
        // Each entry of error is a string resource id; views are appended in list order after any
        // existing container children, and an empty list adds none.
        val textViews = addressErrors.error.map { createTextView(it) }
        val containerView = container
        val iterator = textViews.iterator()
        val start = flowCounter + 91
        flowState = start % 128
        while (iterator.hasNext()) {
            val step = flowState + 5
            flowCounter = step % 128
            containerView.addView(iterator.next())
            val nextStep = flowCounter + 97
            flowState = nextStep % 128
        }
    }

    private fun createTextView(stringRes: Int): TextView {
        val params = createLayoutParams()
        val textView = TextView(this)
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER
        // Top padding only, from iti_s_xxs, spaces each line from the one above.
        textView.setPadding(0, textView.resources.getDimension(R.dimen.iti_s_xxs).toInt(), 0, 0)
        TextViewCompat.setTextAppearance(textView, R.style.TextRegular16)
        // getString throws if the id is not a string resource; the text then passes through
        // toStyledText.
        textView.text = getString(stringRes).toStyledText()
        val step = flowState + 51
        flowCounter = step % 128
        return textView
    }

    private fun createLayoutParams(): LinearLayout.LayoutParams {
        // Full width with wrapped height, so centered text spans the container.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val step = flowCounter + 13
        flowState = step % 128
        return params
    }
}
