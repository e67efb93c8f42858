package com.elrerix.loadingerrorview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elrerix.loadingerrorview.R

/** The "could not load" message with a retry button; the button runs the action given to setRetry. */
class ItiLoadingErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val retryButton: TextView

    init {
        View.inflate(context, R.layout.itimalia_loading_error_view, this)
        retryButton = findViewById(R.id.loading_error_retry)
    }

    fun setRetry(action: () -> Unit) = retryButton.setOnClickListener { action() }
}
