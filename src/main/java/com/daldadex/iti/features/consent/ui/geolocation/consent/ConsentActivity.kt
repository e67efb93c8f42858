/*
 * Shows the title of one consent with accept and deny buttons and forwards the choice to
 * ConsentViewModel, which registers it. While the view model is loading, both buttons are disabled
 * and the error is hidden. A failure shows the error. The consented value goes to the static
 * callback stored by open, and then the screen finishes. deliver clears that callback, so only the
 * first answer reaches the caller.
 */
package com.daldadex.iti.features.consent.ui.geolocation.consent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.di.DaggerViewModelFactory
import com.daldadex.iti.features.consent.R
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentType
import com.daldadex.iti.features.consent.extensions.observeValues
import javax.inject.Inject

/**
 * Asks the user for a consent and registers the answer; the caller of [open] gets it (false when
 * the user leaves without answering). A failure is shown and the buttons stay, to try again.
 */
class ConsentActivity : BaseCoreActivity(R.layout.gc_consent_activity, true), ConsentAnalytics {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<ConsentViewModel>

    /**
     * viewModelFactory must be injected before viewModel is first read in onCreate, or the
     * lateinit access throws.
     */
    private val viewModel by viewModels<ConsentViewModel> { viewModelFactory }

    private val consentType: ConsentType by lazy {
        // A missing extra defaults to GEOLOCATION; an extra that names no ConsentType makes
        // valueOf throw IllegalArgumentException.
        ConsentType.valueOf(intent.getStringExtra(EXTRA_CONSENT_TYPE) ?: ConsentType.GEOLOCATION.name)
    }

    override val screenSuffix: String
        get() = consentType.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type is set before any click can reach acceptConsent or denyConsent.
        viewModel.setConsentType(consentType)
        trackScreenView()
        findViewById<TextView>(R.id.tvConsentTitle).text = consentType.consentName
        val accept = findViewById<Button>(R.id.btConsentAccept)
        val deny = findViewById<Button>(R.id.btConsentDeny)
        val error = findViewById<TextView>(R.id.tvConsentError)
        accept.setOnClickListener {
            trackAccept()
            viewModel.acceptConsent()
        }
        deny.setOnClickListener {
            trackDecline()
            viewModel.denyConsent()
        }
        observeValues(this, viewModel.getLoading()) { loading ->
            accept.isEnabled = !loading
            deny.isEnabled = !loading
            // A new attempt hides the error left by a previous failure.
            if (loading) error.visibility = View.GONE
        }
        observeValues(this, viewModel.getFailure()) { error.visibility = View.VISIBLE }
        observeValues(this, viewModel.getConsented()) { consented ->
            deliver(consented)
            finish()
        }
    }

    override fun onBackPressed() {
        trackClose()
        // If an answer was already delivered, onResult is null and this sends nothing.
        deliver(false)
        super.onBackPressed()
    }

    private fun deliver(consented: Boolean) {
        onResult?.invoke(consented)
        // Cleared after the call, so a later back press or emission cannot answer twice.
        onResult = null
    }

    companion object {
        private const val EXTRA_CONSENT_TYPE = "consentType"

        /** Held until the screen has the user's answer; a later open replaces it. */
        private var onResult: ((Boolean) -> Unit)? = null

        fun open(caller: ComponentActivity, type: ConsentType, onResult: (Boolean) -> Unit) {
            this.onResult = onResult
            caller.startActivity(
                Intent(caller, ConsentActivity::class.java).putExtra(EXTRA_CONSENT_TYPE, type.name)
            )
        }
    }
}
