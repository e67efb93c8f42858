package br.com.daldadex.iti.pix.keys.customviews

import android.content.Context
import android.util.AttributeSet
import br.com.daldadex.iti.pix.keys.R
import android.widget.FrameLayout
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysIdlSpinnerBinding

/** A field that shows the chosen option (the phone's DDI) and opens the options when tapped. */
class ItiSpinnerIdl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = PixMyKeysIdlSpinnerBinding.bind(inflate(context, R.layout.pix_my_keys_idl_spinner, this))

    fun setText(text: String) {
        binding.txtSpinner.text = text
    }

    fun getText(): String = binding.txtSpinner.text?.toString().orEmpty()
}
