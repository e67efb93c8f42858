package br.com.daldadex.iti.prepaid.feat.hub.adapter

import android.view.View
import br.com.daldadex.iti.prepaid.R

/** A warning row of a list where every card is in warning has no chat help button. */
internal fun View.hideChatHelp() {
    findViewById<View>(R.id.btChatHelp).visibility = View.GONE
}
