package br.com.daldadex.iti.receivepix.analytics.pixkey

import android.content.Context
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class ReceivePixCreatePixKeyAnalyticsTagImpl(
    private val context: Context
) : ReceivePixCreatePixKeyAnalyticsTag {

    /**
     * Starts on the create-key screen. setScreenTagId changes the page name used by every action
     * built afterwards.
     */
    private var screenTagId: Int = R.string.receive_pix_create_pix_key_screen_tag

    override fun getContext(): Context = context

    /**
     * The button label is fixed, and only the page name follows screenTagId.
     */
    override fun getButtonAction(): Action = buildAction(R.string.receive_pix_create_pix_key_button_tag)

    override fun getScreenTagId(): Int = screenTagId

    override fun setScreenTagId(value: Int) {
        screenTagId = value
    }

    override fun getLeftIconAction(): Action = buildAction(R.string.receive_pix_create_pix_key_left_icon_tag)

    override fun getRightIconAction(): Action = buildAction(R.string.receive_pix_create_pix_key_right_icon_tag)
}
