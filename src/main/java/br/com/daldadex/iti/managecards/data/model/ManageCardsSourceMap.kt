package br.com.daldadex.iti.managecards.data.model

import android.content.Intent

/** Where the card flow was opened from; read from the intent's "SOURCE_MAP" extra. */
enum class ManageCardsSourceMap {
    PAYMENT,
    HUB,
    HOME_REGISTER_CARD,
    MANAGE_CARDS,
    MY_BUSINESS;

    companion object {
        fun getFromIntent(intent: Intent?): ManageCardsSourceMap? =
            intent?.getStringExtra("SOURCE_MAP")?.let { name -> values().find { it.name == name } }
    }
}
