/*
 * Holds a server-driven button's state: its position, style, enabled flag and call to action.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

import com.elrerix.itibutton.ItiButton
import com.google.gson.annotations.SerializedName

data class ButtonVO(
    val position: Int = 0,
    val type: Type = Type.PRIMARY,
    val enabled: Boolean = false,
    val callToAction: CallToActionVO? = null,
    val gone: Boolean = false
) {
    /** The text the button shows: its call to action's. */
    val text: String? get() = callToAction?.text

    val style: Type get() = type

    enum class Type {
        /**
         * SerializedName lets Gson read the enum from the strings "PRIMARY" and "SECONDARY".
         */
        @SerializedName("PRIMARY") PRIMARY,
        @SerializedName("SECONDARY") SECONDARY;

        /**
         * SECONDARY maps to the secondary ItiButton style, and PRIMARY to the primary one.
         */
        fun toType(): ItiButton.Style = if (this == SECONDARY) ItiButton.Style.SECONDARY else ItiButton.Style.PRIMARY
    }
}
