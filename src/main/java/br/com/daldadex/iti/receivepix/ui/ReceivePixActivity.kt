package br.com.daldadex.iti.receivepix.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.di.ReceivePixKoinComponent
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import br.com.daldadex.iti.receivepix.routes.RETURN_TO_PIX_REDIRECTION
import br.com.daldadex.iti.receivepix.routes.USER_PIX_KEY
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity

/**
 * Hosts the receive flow (value, review, edit value, success). The flow starts with the user's
 * default key (else the first) and with whether closing it goes back to the pix hub.
 */
class ReceivePixActivity : BaseComponentCoreActivity(R.layout.activity_receive_pix), ReceivePixKoinComponent {

    val userPixKeys: List<UserPixKey> by lazy {
        intent.getParcelableArrayListExtra<UserPixKey>(USER_PIX_KEY).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receivePix = ReceivePix(
            pixKey = userPixKeys.firstOrNull { it.default } ?: userPixKeys.firstOrNull(),
            shouldRedirectToPix = intent.getBooleanExtra(RETURN_TO_PIX_REDIRECTION, false)
        )
        val navHost = supportFragmentManager.findFragmentById(R.id.navHostReceivePix) as NavHostFragment
        navHost.navController.setGraph(R.navigation.nav_receive_pix, bundleOf("receivePix" to receivePix))
    }
}
