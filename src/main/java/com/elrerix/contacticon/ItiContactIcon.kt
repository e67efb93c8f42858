package com.elrerix.contacticon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A contact's round icon: the initials of the contact's name, or a check mark when the contact is
 * selected, on a circle of the chosen theme.
 */
class ItiContactIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    enum class Theme(val circleColor: Int, val textColor: Int) {
        PINK_LIGHT(0xFFFFE3EC.toInt(), 0xFFC2185B.toInt()),
        PINK_DARK(0xFFFF5592.toInt(), Color.WHITE),
        BLUE_LIGHT(0xFFE3EFFF.toInt(), 0xFF1565C0.toInt()),
        BLUE_DARK(0xFF106FF4.toInt(), Color.WHITE),
        GRAY(0xFFDCDCDC.toInt(), 0xFF424242.toInt())
    }

    sealed class ContactEntity {
        /** Up to two initials, from the first and the last word of [name]. */
        class Initials(val name: String) : ContactEntity()
        object Check : ContactEntity()
    }

    class ViewEntity(val contact: ContactEntity)

    init {
        gravity = Gravity.CENTER
        setTheme(Theme.PINK_LIGHT)
    }

    fun bind(entity: ViewEntity) {
        text = when (val contact = entity.contact) {
            is ContactEntity.Check -> CHECK
            is ContactEntity.Initials -> initialsOf(contact.name)
        }
    }

    fun setTheme(theme: Theme) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(theme.circleColor)
        }
        setTextColor(theme.textColor)
    }

    private fun initialsOf(name: String): String {
        val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return listOfNotNull(words.firstOrNull(), words.drop(1).lastOrNull())
            .joinToString("") { it.first().uppercase() }
    }

    private companion object {
        const val CHECK = "\u2713"
    }
}
