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
internal class IDSUserAvatarWidget(
    val type: Type,
    val value: String,
    val size: Size? = null,
    val contrast: Contrast? = null
) : WidgetView() {

    override fun buildView(rootView: RootView): IdsUserAvatar {
        return IdsUserAvatar(
            rootView.context,
            styleId = getStyleId(rootView.context)
        ).apply {
            when (type) {
                Type.ICON -> setIcon(value)
                Type.TEXT -> setText(value)
                Type.IMAGE -> setImageBitmap(value.decodeBase64IntoBitmap())
            }
        }
    }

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


    @Suppress("EnumEntryName")
    internal enum class Type(val namePattern: String, val value: Int) {
        ICON(namePattern = "Icon", value = 0),
        TEXT(namePattern = "Letter", value = 1),
        IMAGE(namePattern = "Photo", value = 2)
    }

    internal enum class Size {
        SMALL,
        MEDIUM,
        LARGE,
        HUGE;

        override fun toString(): String {
            return super.toString().capitalizeWords()
        }
    }

    internal enum class Contrast {
        ON_DARK,
        DEFAULT;

        override fun toString(): String {
            return super.toString().toCamelCase()
        }
    }
}
