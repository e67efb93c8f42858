package com.daldadex.iti.core.util

import android.text.InputFilter
import java.lang.Character.getType

/** An input filter that drops emoji (surrogate pairs and symbol characters) from typed text. */
object EmojiFilter {

    val filter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (index in start until end) {
            val char = source[index]
            val type = getType(char).toByte()
            if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) kept.append(char)
        }
        // null keeps the input as typed; anything else replaces it.
        if (kept.length == end - start) null else kept.toString()
    }

    val emojiFilter: InputFilter get() = filter
}
