/*
 * Shows the shared error content saying the accreditation feature is off, with a single primary
 * button that closes the screen. No result is set for the caller.
 */
package br.com.daldadex.iti.contratacao.presentation.features.disable

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationGenericErrorViewContent

/** Where the retired link, web and machine entries land: tells that the accreditation is off; its button closes it. */
class AccreditationDisableActivity : AppCompatActivity(R.layout.activity_accreditation_disable) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configured in one call: the know-more button is turned off and no secondary button text
        // is passed.
        findViewById<AccreditationGenericErrorViewContent>(R.id.accreditation_disable_content).run {
            setupView(
                errorTitle = getString(R.string.accreditation_error_disabled_feature_title),
                errorDescription = getString(R.string.accreditation_error_disabled_feature_description),
                errorImage = R.drawable.ic_accreditation_error,
                primaryButtonText = getString(R.string.accreditation_error_primary),
                showKnownMoreButton = false
            )
            setPrimaryButtonAction { finish() }
        }
    }
}
