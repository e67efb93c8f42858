/*
 * Fills a vertical layout with one contact. bind sets the name with the query's matches
 * highlighted. It then rebuilds one clickable text row per phone number, highlighted the same way,
 * and each row reports its own number to the callback.
 */
package com.daldadex.iti.features.payment.presentation.contactschedule.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.daldadex.iti.core.extensions.highlightMatches
import com.daldadex.iti.features.payment.R

/**
 * One phone contact of the contact schedule: its name and one row per number, the search's
 * matches in bold; a number is chosen with a click.
 */
class ContactScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_contact_schedule, this)
    }

    fun bind(entity: ContactScheduleViewEntity, onPhoneSelected: (String) -> Unit) {
        findViewById<TextView>(R.id.tvContactScheduleName).text = entity.name.orEmpty().highlightMatches(entity.schedule)
        val phones = findViewById<LinearLayout>(R.id.llContactSchedulePhones)
        // Rows from an earlier bind are dropped first; without this step a reused view would keep
        // adding numbers.
        phones.removeAllViews()
        entity.contacts.forEach { phone ->
            phones.addView(TextView(context).apply {
                text = phone.highlightMatches(entity.schedule)
                // setPadding takes pixels, so each number row gets 16 px above and below, whatever
                // the screen density.
                setPadding(0, PHONE_PADDING, 0, PHONE_PADDING)
                // The callback receives the plain number, not the highlighted text.
                setOnClickListener { onPhoneSelected(phone) }
            })
        }
    }

    data class ContactScheduleViewEntity(
        val id: String,
        val name: String?,
        val contacts: List<String>,
        val schedule: String
    )

    private companion object {
        const val PHONE_PADDING = 16
    }
}
