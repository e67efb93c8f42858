package com.elrerix.loadingerrorview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elrerix.loadingerrorview.R

/**
 * The "could not load" message with a retry button; the button runs the action given to setRetry.
 * A screen may replace the title, subtitle and icon (an icon-font glyph) of the message.
 */
class ItiLoadingErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val retryButton: TextView
    private val titleView: TextView
    private val subtitleView: TextView
    private val iconView: TextView

    init {
        View.inflate(context, R.layout.itimalia_loading_error_view, this)
        retryButton = findViewById(R.id.loading_error_retry)
        titleView = findViewById(R.id.loading_error_title)
        subtitleView = findViewById(R.id.loading_error_subtitle)
        iconView = findViewById(R.id.loading_error_icon)
    }

    fun setRetry(action: () -> Unit) = retryButton.setOnClickListener { action() }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun getTitle(): String = titleView.text.toString()

    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
        subtitleView.visibility = View.VISIBLE
    }

    fun getSubtitle(): String = subtitleView.text.toString()

    fun setIcon(icon: String) {
        iconView.text = icon
        iconView.visibility = View.VISIBLE
    }
}
