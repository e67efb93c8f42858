/*
 * Shows a consent request, sends the user's choice through ConsentViewModel and hands the outcome
 * back to the caller. The caller launches it with start, which stores the callback in the
 * companion object and passes the ConsentType's name as an intent extra. onCreate wires the
 * buttons and observes the view model's loading, failure and consented LiveData. The consented
 * observer runs the callback once, clears it and finishes; onDestroy clears it when the screen
 * closes without an answer.
 */
package br.com.daldadex.iti.geolocationconsent.ui.consent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.geolocationconsent.R
import br.com.daldadex.iti.geolocationconsent.data.ConsentType
import br.com.daldadex.iti.geolocationconsent.di.GeolocationConsentKoinComponent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks the user for a consent; the caller's callback gets the registered answer and the screen
 * closes. A failure is shown and the buttons stay, to try again.
 */
class ConsentActivity : AppCompatActivity(), GeolocationConsentKoinComponent {

    private val viewModel: ConsentViewModel by viewModel()

    /**
     * Lazy so the intent is read only once the activity has one; a missing extra falls back to
     * GEOLOCATION, while an unknown name makes valueOf throw.
     */
    private val consentType: ConsentType by lazy {
        ConsentType.valueOf(intent.getStringExtra(EXTRA_CONSENT_TYPE) ?: ConsentType.GEOLOCATION.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gc_consent_activity)
        findViewById<TextView>(R.id.tvConsentTitle).text = consentType.consentName
        val accept = findViewById<Button>(R.id.btConsentAccept)
        val deny = findViewById<Button>(R.id.btConsentDeny)
        val error = findViewById<TextView>(R.id.tvConsentError)
        accept.setOnClickListener { viewModel.acceptConsent(consentType) }
        deny.setOnClickListener { viewModel.denyConsent(consentType) }

        // Both buttons are disabled while a request runs, so a second tap cannot start a parallel
        // registration; a new attempt also hides the earlier error.
        viewModel.loading.observe(this) { loading ->
            accept.isEnabled = !loading
            deny.isEnabled = !loading
            if (loading) error.visibility = View.GONE
        }
        // Any failure only reveals the error text, without reading its kind; the buttons come back
        // once loading turns false, so the user can retry.
        viewModel.failure.observe(this) { error.visibility = View.VISIBLE }
        // A registered refusal also arrives here as false, so denying closes the screen just as
        // accepting does.
        viewModel.consented.observe(this) { consented ->
            onResult?.invoke(consented)
            // Cleared before finish so the callback runs at most once for this answer.
            onResult = null
            finish()
        }
    }

    override fun onDestroy() {
        // The pending callback is dropped only when the screen is really closing; after a
        // configuration change the recreated activity still finds it.
        if (isFinishing) onResult = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CONSENT_TYPE = "consentType"

        /**
         * Held until the screen has the user's answer or closes; a later start replaces it.
         */
        private var onResult: ((Boolean) -> Unit)? = null

        /**
         * The callback is stored before the launch, so it is in place by the time an answer is
         * posted.
         */
        fun start(activity: Activity, type: ConsentType, onResult: (Boolean) -> Unit) {
            this.onResult = onResult
            activity.startActivity(
                Intent(activity, ConsentActivity::class.java).putExtra(EXTRA_CONSENT_TYPE, type.name)
            )
        }
    }
}
