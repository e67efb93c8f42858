/*
 * Builds an error screen from a layout inflated into itself, keeps its parts, and lets callers
 * fill the texts and icon and attach the two actions.
 */
package com.elrerix.errorview

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import br.com.iti.errorview.R

/**
 * A full-screen error: icon, title, description, an action button and a back button.
 */
class ItiErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val backButton: ImageButton
    private val icon: ImageView
    private val title: TextView
    private val description: TextView
    private val button: Button

    init {
        orientation = VERTICAL
        // With this as root, the layout's views are added into this LinearLayout. That must happen
        // before the findViewById calls below, or they would find nothing.
        inflate(context, R.layout.iti_error_view, this)
        backButton = findViewById(R.id.itiErrorViewBack)
        icon = findViewById(R.id.itiErrorViewIcon)
        title = findViewById(R.id.itiErrorViewTitle)
        description = findViewById(R.id.itiErrorViewDescription)
        button = findViewById(R.id.button)
    }

    /**
     * Each call replaces all four parts at once: title, description, button text and icon.
     */
    fun setErrorContent(title: String, description: String, action: String, iconRes: Int) {
        this.title.text = title
        this.description.text = description
        button.text = action
        icon.setImageResource(iconRes)
    }

    fun setBackAction(action: () -> Unit) {
        // Each call replaces the previous listener. There is no tap debouncing here.
        backButton.setOnClickListener { action() }
    }

    fun setButtonAction(action: () -> Unit) {
        // Each call replaces the previous listener, with no debouncing.
        button.setOnClickListener { action() }
    }
}
