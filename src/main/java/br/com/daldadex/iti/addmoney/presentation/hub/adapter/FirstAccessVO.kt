package br.com.daldadex.iti.addmoney.presentation.hub.adapter

import androidx.annotation.DrawableRes
import java.io.Serializable

/** What the introduction screen shows on a first access. */
class FirstAccessVO(
    val screenName: String,
    val screenTitle: String,
    @DrawableRes val screenIconDrawable: Int,
    val buttonText: String,
    val actionDismissTracker: String,
    val actionBackTracker: String
) : Serializable
