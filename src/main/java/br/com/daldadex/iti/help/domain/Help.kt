package br.com.daldadex.iti.help.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A help subject or FAQ, handed between the help screens. */
@Parcelize
data class Help(
    val title: String,
    val description: String,
    val iconRes: Int,
    val subject: String = "",
    val phoneNumber: String = "",
    val iconName: String = "",
    val onScreenView: String = "",
    val onButtonClickTagAction: String = "",
    val onButtonClickTagPage: String = "",
    val userType: Int = -1,
    val question: String = "",
    val action: ActionModel = ActionModel(),
    val buttonText: String = "",
    val flowType: String = "",
    val needsLogin: Boolean = false
) : Parcelable
