/*
 * A consent info row that inflates a layout with enabled and disabled icons and a description,
 * takes its starting text and enabled state from XML attributes, and keeps an accessibility
 * content description made of the description plus a shared or not-shared status. Changing either
 * the description or the enabled state rebuilds that content description.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.daldadex.iti.core.extensions.formatString
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.features.openbankinguserconsent.R

internal class InfoItemView(viewContext: Context, attrs: AttributeSet?) : LinearLayoutCompat(viewContext, attrs) {

    /**
     * Localized status text; stays empty until setEnabled runs.
     */
    private var sharedStatus = ""
    @get:JvmName("iconEnabledView")
    private val iconEnabled by lazy { findViewById<AppCompatTextView>(R.id.infoItemIconEnabled) }
    @get:JvmName("iconDisabledView")
    private val iconDisabled by lazy { findViewById<AppCompatTextView>(R.id.infoItemIconDisabled) }
    private val description by lazy { findViewById<AppCompatTextView>(R.id.infoItemDescription) }

    private var itemDescription = ""
    private var isItemEnabled = false


    init {


        // Inflation must come before any lazy view lookup, since they resolve children of this
        // layout.
        inflate(viewContext, R.layout.consent_info_item, this)

        context.obtainStyledAttributes(attrs, R.styleable.InfoItemView).apply {

            itemDescription = getString(
                R.styleable.InfoItemView_itemDescription
            ) ?: ""
            // When the attribute is absent, the row starts enabled.
            isItemEnabled = getBoolean(
                R.styleable.InfoItemView_android_enabled,
                true
            )
            recycle()
        }.also {

            getDescriptionView().text = itemDescription
            // Assigning isEnabled goes through the override below, so the icons and the content
            // description are set at creation.
            isEnabled = isItemEnabled
        }
    }

    private fun getIconEnabled(): AppCompatTextView {
        return iconEnabled
    }

    private fun getIconDisabled(): AppCompatTextView {
        return iconDisabled
    }

    private fun getDescriptionView(): AppCompatTextView {
        return description
    }

    /**
     * Formats the resource with the current description and status.
     */
    private fun updateContentDescription() {
        contentDescription = formatString(
            R.string.home_step_two_item_description,
            itemDescription,
            sharedStatus
        )
    }

    fun setItemDescription(description: String) {
        itemDescription = description
        getDescriptionView().text = itemDescription
        updateContentDescription()
    }

    /**
     * Shows exactly one of the two icons and picks the matching status string.
     */
    override fun setEnabled(enabled: Boolean) {

        isItemEnabled = enabled
        if (!enabled) {
            getIconEnabled().visibility = View.GONE
            getIconDisabled().visibility = View.VISIBLE
            sharedStatus = getString(R.string.home_step_two_item_not_shared)
        } else {
            getIconEnabled().visibility = View.VISIBLE
            getIconDisabled().visibility = View.GONE
            sharedStatus = getString(R.string.home_step_two_item_shared)
        }
        updateContentDescription()
    }

    /**
     * Reports the tracked flag from setEnabled.
     */
    override fun isEnabled(): Boolean {
        return isItemEnabled
    }

    fun setTextColor(color: Int) {
        getDescriptionView().setTextColor(color)
    }
}
