package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context

/** A screen that makes the server-driven buttons and cards: they are built in its context. */
interface OnSelectButton {
    val context: Context
}
