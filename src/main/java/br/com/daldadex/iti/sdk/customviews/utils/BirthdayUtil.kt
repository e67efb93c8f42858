package br.com.daldadex.iti.sdk.customviews.utils

import android.content.Context
import br.com.daldadex.iti.sdk.customviews.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Checks a typed date (birth or founding date) against today. */
object BirthdayUtil {

    /**
     * An empty string when [text] is a real date of [pattern] (with [pastOnly], not after [today]); otherwise the
     * message to show.
     */
    fun validate(text: String, today: Calendar, pastOnly: Boolean, context: Context, pattern: String): String {
        val date = Calendar.getInstance()
        try {
            date.time = SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }.parse(text)!!
        } catch (e: ParseException) {
            return context.getString(R.string.tv_invalid_date)
        }
        return if (pastOnly && date.after(today)) context.getString(R.string.tv_future_date) else ""
    }
}
