package br.com.daldadex.iti.pixhub.routes.params

import android.content.Intent
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO

/** What the entry of the hub is opened with: whether to go on to receive by pix, and the keys if known. */
data class PixRedirectionParams(
    val openReceivePix: Boolean,
    val keyList: PixKeyListVO? = null,
) {
    fun toIntent(intent: Intent): Intent = intent
        .putExtra(EXTRA_OPEN_RECEIVE_PIX, openReceivePix)
        .putExtra(EXTRA_KEY_LIST, keyList)

    companion object {
        private const val EXTRA_OPEN_RECEIVE_PIX = "pix_hub_open_receive_pix"
        private const val EXTRA_KEY_LIST = "pix_hub_key_list"

        fun fromIntent(intent: Intent) = PixRedirectionParams(
            openReceivePix = intent.getBooleanExtra(EXTRA_OPEN_RECEIVE_PIX, false),
            keyList = intent.getParcelableExtra(EXTRA_KEY_LIST),
        )
    }
}
