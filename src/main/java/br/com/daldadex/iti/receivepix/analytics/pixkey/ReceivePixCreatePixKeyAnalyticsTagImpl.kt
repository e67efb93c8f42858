package br.com.daldadex.iti.receivepix.analytics.pixkey

import android.content.Context
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class ReceivePixCreatePixKeyAnalyticsTagImpl(
    override val context: Context
) : ReceivePixCreatePixKeyAnalyticsTag {

    /**
     * Starts on the create-key screen. Assigning screenTagId changes the page name used by every action
     * built afterwards.
     */
    override var screenTagId: Int = R.string.receive_pix_create_pix_key_screen_tag

    /**
     * The button label is fixed, and only the page name follows screenTagId.
     */
    override val buttonAction: Action
        get() = buildAction(R.string.receive_pix_create_pix_key_button_tag)

    override val leftIconAction: Action
        get() = buildAction(R.string.receive_pix_create_pix_key_left_icon_tag)

    override val rightIconAction: Action
        get() = buildAction(R.string.receive_pix_create_pix_key_right_icon_tag)
}
