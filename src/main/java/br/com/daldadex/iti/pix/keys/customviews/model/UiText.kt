package br.com.daldadex.iti.pix.keys.customviews.model

import android.content.Context

sealed class UiText {

    class RawText protected constructor() : UiText() {
        var text: String? = null
            private set
    }

    class ResourceText(val resourceId: Int, val args: List<Any> = emptyList()) : UiText()

    fun resolve(context: Context) = when (this) {
        is RawText -> text
        is ResourceText -> context.getString(resourceId, *args.toTypedArray())
    }
}
