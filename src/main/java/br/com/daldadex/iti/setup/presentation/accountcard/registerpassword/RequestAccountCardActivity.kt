package br.com.daldadex.iti.setup.presentation.accountcard.registerpassword

import android.os.Bundle
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.ConfigAccountCardBO

/**
 * The account card request's password step that the account card menu opens: it shows the create
 * password texts of the card configuration the menu hands on (extra argsConfirmRequest).
 */
class RequestAccountCardActivity : BaseRequestAccountCardActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val createPassword = intent.getParcelableExtra<ConfigAccountCardBO>("argsConfirmRequest")?.createPasswordBO ?: return
        completeSetup(createPassword.title)
        setSubtitleText(createPassword.subtitle1, createPassword.subtitle2)
        bindPasswordToggle {}
    }
}
