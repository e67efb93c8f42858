/*
 * Carries the hub's launch values into an intent as extras and back out again. toIntent and
 * fromIntent must use the same keys, and fromIntent supplies a default for any extra that is
 * absent.
 */
package br.com.daldadex.iti.pixhub.routes.params

import android.content.Intent
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO

/** What the hub screen is opened with. */
data class PixHubIntentParams(
    val listKeys: PixKeyListVO,
    val isPfUser: Boolean,
    val isWithinListLimit: Boolean,
    val isKeyListEmpty: Boolean,
    val openReceivePix: Boolean,
    val isAuth: Boolean = false,
) {
    fun userKeys(): PixKeyListVO = listKeys

    /** Opened to receive by pix: the hub goes straight on to the keys. */
    fun shouldShowKeys(): Boolean = openReceivePix

    /**
     * Derived from the list itself, so it can differ from isKeyListEmpty. For example, homeIntent
     * passes an empty list, which gives hasKeys() false and isFirstAccess() true.
     */
    fun hasKeys(): Boolean = !listKeys.isEmpty()

    /**
     * Reads the flag, not the list.
     */
    fun isFirstAccess(): Boolean = isKeyListEmpty

    fun isEnabled(): Boolean = isAuth

    /**
     * listKeys is read back with getParcelableExtra, so it travels as a Parcelable.
     */
    fun toIntent(intent: Intent): Intent = intent
        .putExtra(EXTRA_KEYS, listKeys)
        .putExtra(EXTRA_IS_PF_USER, isPfUser)
        .putExtra(EXTRA_IS_WITHIN_LIST_LIMIT, isWithinListLimit)
        .putExtra(EXTRA_IS_KEY_LIST_EMPTY, isKeyListEmpty)
        .putExtra(EXTRA_OPEN_RECEIVE_PIX, openReceivePix)
        .putExtra(EXTRA_IS_AUTH, isAuth)

    companion object {
        // EXTRA_OPEN_RECEIVE_PIX has the same string as the key used in PixRedirectionParams.
        private const val EXTRA_KEYS = "pix_hub_keys"
        private const val EXTRA_IS_PF_USER = "pix_hub_is_pf_user"
        private const val EXTRA_IS_WITHIN_LIST_LIMIT = "pix_hub_is_within_list_limit"
        private const val EXTRA_IS_KEY_LIST_EMPTY = "pix_hub_is_key_list_empty"
        private const val EXTRA_OPEN_RECEIVE_PIX = "pix_hub_open_receive_pix"
        private const val EXTRA_IS_AUTH = "pix_hub_is_auth"

        // Missing extras fall back to an empty list, not PF, within the limit, key list empty, not
        // opening receive and not authorised. A bare intent therefore reads as a first access with
        // no keys.
        fun fromIntent(intent: Intent) = PixHubIntentParams(
            listKeys = intent.getParcelableExtra(EXTRA_KEYS) ?: PixKeyListVO(),
            isPfUser = intent.getBooleanExtra(EXTRA_IS_PF_USER, false),
            isWithinListLimit = intent.getBooleanExtra(EXTRA_IS_WITHIN_LIST_LIMIT, true),
            isKeyListEmpty = intent.getBooleanExtra(EXTRA_IS_KEY_LIST_EMPTY, true),
            openReceivePix = intent.getBooleanExtra(EXTRA_OPEN_RECEIVE_PIX, false),
            isAuth = intent.getBooleanExtra(EXTRA_IS_AUTH, false),
        )
    }
}
