package br.com.daldadex.iti.sdk.customviews.receipt.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The receipt screen's body, built by a ReceiptDetailsAdapter through its ReceiptCreator.
 */
class ReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /** Rebuilds the receipt from the adapter. */
    fun setAdapter(adapter: ReceiptDetailsAdapter) {
        removeAllViews()
        adapter.setReceiptCreator(ReceiptCreator(this))
    }

    /**
     * Writes the receipt's parts into the view, one line each, in the order they are called; a
     * row's items stand side by side.
     */
    class ReceiptCreator(private val container: LinearLayout) {

        fun receipt(block: ReceiptCreator.() -> Unit) = block()

        fun header(title: String?, subtitle: String?) {
            text(title)
            text(subtitle)
        }

        fun body(block: ReceiptCreator.() -> Unit) = block()

        fun value(value: String?) = text(value)

        fun payer(block: ReceiptCreator.() -> Unit) = block()

        fun title(label: String?, name: String?) = entity(label, name)

        fun entity(label: String?, name: String?) {
            text(label)
            text(name)
        }

        fun row(block: ReceiptCreator.() -> Unit) {
            val row = LinearLayout(container.context).apply { orientation = HORIZONTAL }
            container.addView(row)
            ReceiptCreator(row).block()
        }

        fun item(label: String?, value: String?) {
            container.addView(ReceiptFieldView(container.context).apply {
                setViews(label.orEmpty(), value.orEmpty())
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            })
        }

        fun divider() {
            container.addView(View(container.context), LayoutParams(LayoutParams.MATCH_PARENT, 1))
        }

        fun message(message: String?) = text(message)

        fun warning(warning: String?) = text(warning)

        fun footer(subtitle: String?, title: String?) {
            text(title)
            text(subtitle)
        }

        private fun text(value: String?) {
            if (value != null) {
                container.addView(TextView(container.context).apply { text = value })
            }
        }
    }
}
