/*
 * Parcelable holder of an action's url, empty by default, carried inside Help between the help
 * screens.
 */
package br.com.daldadex.iti.help.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionModel(val url: String = "") : Parcelable
