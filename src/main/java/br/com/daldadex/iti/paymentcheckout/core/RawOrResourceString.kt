package br.com.daldadex.iti.paymentcheckout.core

import android.content.Context
import androidx.annotation.StringRes

/**
 * Holds a String that can be a raw text or a reference for a String resource.
 */
sealed class RawOrResourceString {
    abstract fun getText(): String?
    abstract fun getResId(): Int?

    fun toDisplayString(context: Context): String = when (this) {
        is RawString -> this.getValue()
        is ResourceString -> context.getString(this.getResourceId(), *this.getFormatArgs())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RawOrResourceString

        if (getText() != other.getText()) return false
        if (getResId() != other.getResId()) return false

        return (this !is ResourceString
                // It was assured that other is also a ResourceString
                || other !is ResourceString
                || this.getFormatArgs() contentEquals other.getFormatArgs())
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    class RawString(
        private val value: String,
    ) : RawOrResourceString() {

        override fun getText(): String = value

        override fun getResId(): Nothing? = null

        fun getValue(): String = value
    }

    class ResourceString(
        @StringRes private val resId: Int,
        vararg formatArgs: Any,
    ) : RawOrResourceString() {

        private val formatArgs = formatArgs

        override fun getText(): Nothing? = null

        override fun getResId(): Int = resId

        fun getResourceId(): Int = resId

        /**
         * Returns the arguments that will be used to format the String that its
         * resource ID points, using the format symbols.
         */
        fun getFormatArgs(): Array<out Any?> = formatArgs
    }
}
