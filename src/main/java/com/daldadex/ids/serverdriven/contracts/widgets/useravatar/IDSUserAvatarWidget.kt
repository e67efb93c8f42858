/*
 * Builds an IdsUserAvatar view for server-driven UI from a type, a value and an optional size and
 * contrast. buildView first resolves a style resource from type, size and contrast through
 * IdsUserAvatarStyleMapper. It then constructs the view with that style and passes the value to
 * the icon, text or image property that the type chooses.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.useravatar

import android.content.Context
import br.com.zup.beagle.android.widget.RootView
import br.com.zup.beagle.android.widget.WidgetView
import com.daldadex.ids.components.IdsUserAvatar
import com.daldadex.ids.serverdriven.extensions.capitalizeWords
import com.daldadex.ids.serverdriven.extensions.decodeBase64IntoBitmap
import com.daldadex.ids.serverdriven.extensions.toCamelCase

/**
 * This component uses the [IdsUserAvatar] component to offer an alternative to the [IdsUserAvatar] view for ServerDrivenUI (SDUI).
 */
class IDSUserAvatarWidget(
    val type: Type,
    val value: String,
    val size: Size? = null,
    val contrast: Contrast? = null
) : WidgetView() {

    override fun buildView(rootView: RootView): IdsUserAvatar {
        return IdsUserAvatar(
            rootView.context,
            defStyleRes = getStyleId(rootView.context)
        ).apply {
            // The type decides how value is read: as an icon, as plain text, or as a Base64 string
            // decoded to a bitmap. The qualified this reads the widget's type, not any type member
            // on the avatar receiver.
            when (this@IDSUserAvatarWidget.type) {
                Type.ICON -> icon = value
                Type.TEXT -> text = value
                Type.IMAGE -> imageBitmap = value.decodeBase64IntoBitmap()
            }
        }
    }

    /**
     * The style depends only on type, size and contrast, so it can be resolved before the view
     * exists and passed in as defStyleRes.
     */
    private fun getStyleId(context: Context): Int {
        val styleMapper = IdsUserAvatarStyleMapper(context)

        return styleMapper.mapDataToStyleId(
            UserAvatarStyleData(
                type = this.type,
                size = this.size,
                contrast = this.contrast
            )
        )
    }


    /**
     * The style mapper puts namePattern into the style name.
     */
    @Suppress("EnumEntryName")
    enum class Type(val namePattern: String, val value: Int) {
        ICON(namePattern = "Icon", value = 0),
        TEXT(namePattern = "Letter", value = 1),
        IMAGE(namePattern = "Photo", value = 2)
    }

    enum class Size {
        SMALL,
        MEDIUM,
        LARGE,
        HUGE;

        override fun toString(): String {
            return super.toString().capitalizeWords()
        }
    }

    enum class Contrast {
        ON_DARK,
        DEFAULT;

        override fun toString(): String {
            return super.toString().toCamelCase()
        }
    }
}
