package br.com.daldadex.sdk.auth_bio.ui.transaction

import android.os.Bundle
import br.com.daldadex.sdk.auth_bio.ui.BiometricIdsAppCompatActivity

/** The high-risk transaction authentication (the screen the loading screen opens; its content is not in the tree). */
class BiometryTransactionActivity : BiometricIdsAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(idsTheme)
    }
}
