/*
 * Describes a button by its position, visual Type, enabled flag and optional CallToActionVO, with
 * defaults of 0, PRIMARY and false. Type ties each variant to an Android style resource. The
 * SerializedName tags let Gson read the enum only from its exact uppercase name, while fromKey
 * also accepts other casings.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

import br.com.daldadex.iti.mybusinessmanage.R
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ButtonVO(
    private val position: Int = 0,
    private val type: Type = Type.PRIMARY,
    private val enabled: Boolean = false,
    private val callToAction: CallToActionVO? = null
) {
    fun getPosition(): Int = position

    fun getType(): Type = type

    fun isEnabled(): Boolean = enabled

    fun getCallToAction(): CallToActionVO? = callToAction

    enum class Type(val style: Int) {
        @SerializedName("PRIMARY")
        PRIMARY(R.style.MyBusinessManage_Widget_Button_Pink),

        @SerializedName("SECONDARY")
        SECONDARY(R.style.MyBusinessManage_Widget_Button_Outline),

        @SerializedName("PRIMARY_LINK")
        PRIMARY_LINK(R.style.MyBusinessManage_Widget_Button_Link_Primary),

        @SerializedName("SECONDARY_LINK")
        SECONDARY_LINK(R.style.MyBusinessManage_Widget_Button_Link_Secondary);

        companion object {

            /**
             * Uppercases with Locale.ROOT before matching, so "secondary_link" yields
             * SECONDARY_LINK; any key that matches no name falls back to PRIMARY.
             */
            fun fromKey(key: String): Type {
                return values().firstOrNull { it.name == key.uppercase(Locale.ROOT) } ?: PRIMARY
            }
        }
    }
}
