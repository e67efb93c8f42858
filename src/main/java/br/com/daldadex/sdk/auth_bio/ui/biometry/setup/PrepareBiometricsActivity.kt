package br.com.daldadex.sdk.auth_bio.ui.biometry.setup

import android.os.Bundle
import br.com.daldadex.sdk.auth_bio.ui.BiometricIdsAppCompatActivity

/** The preparation before the capture (the screen the loading screen opens; its content is not in the tree). */
class PrepareBiometricsActivity : BiometricIdsAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(idsTheme)
    }
}
