/*
 * Builds a receipt by running an adapter's createReceipt against a ReceiptCreator, which appends
 * child views to this vertical layout in call order. Each non-null string becomes its own
 * TextView, and a null adds nothing. row nests a horizontal layout with a new creator writing into
 * it, so the items inside it share the width.
 */
package br.com.daldadex.iti.sdk.customviews.receipt.ui

import android.content.Context
import android.graphics.Typeface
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
        // Clearing first makes a new adapter replace the receipt instead of adding to it.
        removeAllViews()
        adapter.createReceipt(ReceiptCreator(this))
    }

    /**
     * Writes the receipt's parts into the view, one line each, in the order they are called; a
     * row's items stand side by side.
     */
    class ReceiptCreator(private val container: LinearLayout) {

        /**
         * The grouping blocks (receipt, body, payer) run the block on this same creator and add no
         * view of their own.
         */
        fun receipt(block: ReceiptCreator.() -> Unit) = block()

        /** The same receipt block, handed back to be invoked. */
        fun receipt(): (ReceiptCreator.() -> Unit) -> Unit = { block -> block() }

        fun header(title: String?, text: String?) {
            line(title)
            line(text)
        }

        fun body(block: ReceiptCreator.() -> Unit) = block()

        fun value(value: String?) = line(value)

        fun payer(block: ReceiptCreator.() -> Unit) = block()

        fun title(label: String?, name: String?) = entity(label, name)

        fun entity(label: String?, name: String?) {
            line(label)
            line(name)
        }

        fun row(block: ReceiptCreator.() -> Unit) {
            // The row is added before its block runs, so the children the block writes appear
            // inside it.
            val row = LinearLayout(container.context).apply { orientation = HORIZONTAL }
            container.addView(row)
            ReceiptCreator(row).block()
        }

        fun item(key: String?, value: String?) {
            container.addView(ReceiptFieldView(container.context).apply {
                setViews(key.orEmpty(), value.orEmpty())
                // Zero width with weight 1 splits the row equally; for example, two items take
                // half each.
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            })
        }

        fun divider() {
            // The divider is a plain view, full width and one pixel tall.
            container.addView(View(container.context), LayoutParams(LayoutParams.MATCH_PARENT, 1))
        }

        fun message(message: String?) = line(message)

        fun message(message: String?, isTextBold: Boolean) {
            line(message)
            // The null check matters because line adds nothing for null, which would leave an
            // earlier view as the last child that the cast reads.
            if (isTextBold && message != null) {
                (container.getChildAt(container.childCount - 1) as TextView).setTypeface(null, Typeface.BOLD)
            }
        }

        fun warning(warning: String?) = line(warning)

        fun footer(protocol: String?) = line(protocol)

        /**
         * The title is written before the subtitle, the reverse of the argument order.
         */
        fun footer(subtitle: String?, title: String?) {
            line(title)
            line(subtitle)
        }

        private fun line(value: String?) {
            if (value != null) {
                container.addView(TextView(container.context).apply { text = value })
            }
        }
    }
}
