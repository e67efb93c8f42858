/*
 * Custom scrolling receipt view for a Pix refund. It inflates its layout into itself and reads XML
 * attributes to set the title, an optional top title and the details button. It also wires the
 * close button to routes supplied from outside, which are read only at click time, so
 * setPixRefundExternalRoutes can be called any time before a close tap.
 */
package br.com.daldadex.iti.pix.refund.presentation.customviews

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import br.com.daldadex.iti.pix.refund.R
import br.com.daldadex.iti.pix.refund.databinding.PixRefundViewRefundReceiptBinding
import br.com.daldadex.iti.pix.refund.routes.PixRefundExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.core.extensions.setAccessibility

class RefundReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated lazily on first access, which happens in init through
     * applyAttributes; passing true attaches it directly to this ScrollView.
     */
    val binding by lazy {
        PixRefundViewRefundReceiptBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private var pixRefundExternalRoutes: PixRefundExternalRoutes? = null

    init {
        applyAttributes(attrs)
        initAccessibility()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.TransactionReceiptView, 0, 0)

        // Every read from the typed array must come before recycle below.
        with(typedArray) {
            val tituloValue = getString(R.styleable.TransactionReceiptView_receiptTitle)

            if (tituloValue != null) {
                setTitle(tituloValue)
            }

            val topTitle = binding.tvReceiptTopTitle

            // The top title is filled, shown and marked as a heading only when the attribute is
            // present and non-empty; otherwise its visibility stays as the layout defines it.
            getString(R.styleable.TransactionReceiptView_receiptTopTitle)?.let { title ->

                if (title.isNotEmpty()) {
                    topTitle.text = title

                    binding.tvReceiptTopTitle.setVisible(true)
                    topTitle.setAccessibilityHeading()

                    topTitle.setAccessibility(
                        shouldReadWithInteraction = true
                    )
                }

            }

            // The details button is hidden unless showButtons is true in XML.
            binding.btReceiptDetails.setVisible(
                getBoolean(R.styleable.TransactionReceiptView_showButtons, false)
            )

            recycle()
        }

        // The close listener is attached only when the context is an Activity, which close then
        // receives; in other contexts this code adds no listener.
        context.takeIf { it is Activity }?.let { context ->

            binding.btClose.setOnDebouncedClickListener {
                pixRefundExternalRoutes?.close(context)
            }
        }
    }

    fun setPixRefundExternalRoutes(pixRefundExternalRoutes: PixRefundExternalRoutes) {
        this.pixRefundExternalRoutes = pixRefundExternalRoutes
    }

    private fun initAccessibility() {
        binding.tvReceiptTitle.setAccessibility(shouldReadWithInteraction = true)
    }

    /**
     * A resource id of 0 means no image, so setImageStateSuccess(0) shows R.drawable.ic_exito.
     */
    fun setImageStateSuccess(imageResource: Int) {
        binding.ivReceiptImage.apply {
            if (imageResource != 0) {
                setImageResource(imageResource)
            } else {
                setImageResource(R.drawable.ic_exito)
            }
        }
    }

    fun setTitle(receiptTitle: String) {
        binding.tvReceiptTitle.apply {
            text = receiptTitle
            setAccessibilityHeading()
        }
    }

    companion object
}
