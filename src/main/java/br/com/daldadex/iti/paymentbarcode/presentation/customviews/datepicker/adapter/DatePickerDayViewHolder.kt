/*
 * Fills one date-picker cell from a DatePickerDay. bind turns the date into a day of month and a
 * full Portuguese (Brazil) weekday name. configureDayView then sets the text, state flags and
 * click action, and setDayDescription builds the spoken label. The steps must keep this order
 * because the description reads the dayView.isToday value that configureDayView sets.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.adapter

import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model.DatePickerDay
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.view.DatePickerDayView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class DatePickerDayViewHolder(private val dayView: DatePickerDayView) :
    RecyclerView.ViewHolder(dayView) {

    fun bind(model: DatePickerDay, callback: (DatePickerDay) -> Unit) {
        val calendar = Calendar.getInstance()
        calendar.time = model.date

        // A new formatter is made per bind. Its locale is fixed, so weekday names stay Portuguese
        // whatever the device language.
        val simpleDateFormat = SimpleDateFormat("EEEE", Locale("pt", "BR"))
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dayName = simpleDateFormat.format(calendar.time)

        configureDayView(day, calendar, model, callback)
        setDayDescription(day, dayName, model)
    }

    private fun configureDayView(
        day: Int,
        calendar: Calendar,
        model: DatePickerDay,
        callback: (DatePickerDay) -> Unit
    ) {
        dayView.text = day.toString()
        dayView.isToday = DateUtils.isToday(calendar.timeInMillis)
        dayView.isEnabled = model.selectableFromView
        // The selected look of the cell comes from model.blocked, which setDayDescription also
        // uses to append the selected text.
        dayView.isSelectedDate = model.blocked

        // The listener is reset on every bind, so a recycled view reports the day it currently
        // shows.
        dayView.setOnClickListener {
            callback(model)
        }
    }

    private fun setDayDescription(day: Int, dayName: String, model: DatePickerDay) {

        val diaText = dayView.context.getText(R.string.pb_datepicker_dia).toString()

        // For day 5 that is today and blocked, the label becomes "<today>, <day> 5, <weekday>,
        // <selected>": the prefix is inserted at index 0 and the suffix is appended.
        val contentDescription = StringBuilder("$diaText $day, $dayName")


        if (dayView.isToday) {
            val textToday = dayView.context.getText(R.string.pb_datepicker_hoje)
            contentDescription.insert(0, "$textToday, ")
        }

        if (model.blocked) {
            val textSelected = dayView.context.getText(R.string.pb_datepicker_selecionado)
            contentDescription.append(", $textSelected")
        }

        dayView.contentDescription = contentDescription.toString()

        dayView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    companion object

}
