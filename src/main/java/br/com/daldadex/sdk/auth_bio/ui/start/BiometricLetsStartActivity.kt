package br.com.daldadex.sdk.auth_bio.ui.start

import android.os.Bundle
import br.com.daldadex.sdk.auth_bio.ui.BiometricIdsAppCompatActivity

/** The start of the register flow (the screen the loading screen opens; its content is not in the tree). */
class BiometricLetsStartActivity : BiometricIdsAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(idsTheme)
    }
}
