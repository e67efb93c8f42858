/*
 * The content view of a bottom-sheet modal. It inflates its layout into itself once. The title,
 * subtitle and button text are properties that write straight to the bound views, and there is a
 * click hook for the loading button.
 */
package br.com.daldadex.iti.creditcard.common.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import br.com.daldadex.iti.creditcard.databinding.GenericModalViewBinding

/** The content of a bottom-sheet modal: image, title, subtitle and a loading button. */
class ModalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = GenericModalViewBinding.inflate(LayoutInflater.from(context), this, true)

    var modalTitle: String?
        get() = binding.tvModalTitle.text?.toString()
        set(value) { binding.tvModalTitle.text = value }

    var modalSubtitle: String?
        get() = binding.tvModalSubTitle.text?.toString()
        set(value) { binding.tvModalSubTitle.text = value }

    /**
     * The getter returns this backing field rather than reading the button, so the field must be
     * set too. A null value is shown on the button as empty text.
     */
    var buttonText: String? = null
        set(value) {
            field = value
            binding.lbModalAction.setButtonText(value.orEmpty())
        }

    fun setOnLoadingButtonClickListener(listener: () -> Unit) {
        binding.lbModalAction.setOnClickListener { listener() }
    }
}
