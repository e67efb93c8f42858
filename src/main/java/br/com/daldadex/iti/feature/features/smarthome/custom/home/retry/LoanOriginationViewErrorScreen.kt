package br.com.daldadex.iti.feature.features.smarthome.custom.home.retry

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.loanOrigination.databinding.LoanOriginationViewErrorBinding

/**
 * A full-screen error: illustration, title, subtitle, a close button and, when the model has a
 * retry action and its text, a retry button.
 */
class LoanOriginationViewErrorScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this FrameLayout when the view is constructed, so the bound views
     * exist before setModel.
     */
    private val binding = LoanOriginationViewErrorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Can be called again to rebind; the retry branch shows or hides the button on every call.
     */
    fun setModel(model: Model) {
        binding.imgScreen.setImageResource(model.illustration)
        binding.tvTitle.setText(model.title)
        binding.tvSubtitle.setText(model.subTitle)
        // The close listener is set for every model, unlike retry.
        binding.btClose.setOnClickListener(model.actionClose)
        val retry = model.actionRetry
        // Retry needs both an action and a text; if either is null the button is hidden.
        if (retry != null && model.buttonText != null) {
            binding.btTryAgain.setText(model.buttonText)
            // The icon is optional and is only used when the retry button is shown.
            model.iconButton?.let { attr ->
                val icon = TypedValue()
                // The theme attribute is resolved with references followed; an unresolved
                // attribute leaves the icon unchanged, and its string value goes to setIcon.
                if (context.theme.resolveAttribute(attr, icon, true)) binding.btTryAgain.setIcon(icon.string?.toString())
            }
            binding.btTryAgain.setOnClickListener(retry)
            // Made visible explicitly, so a button hidden by an earlier model reappears.
            binding.btTryAgain.visibility = View.VISIBLE
        } else {
            binding.btTryAgain.visibility = View.GONE
        }
    }

    /**
     * Resource ids for texts and illustration; buttonText, iconButton and actionRetry together
     * drive the optional retry.
     */
    data class Model(
        @StringRes val title: Int,
        @StringRes val subTitle: Int,
        @DrawableRes val illustration: Int,
        @StringRes val buttonText: Int?,
        @AttrRes val iconButton: Int?,
        val actionClose: (View) -> Unit,
        val actionRetry: ((View) -> Unit)?
    )
}
