/*
 * A full-screen error page driven by an IdsTemplateErrorModel, passed as a Parcelable extra by
 * createIntent. onCreate applies the module theme and inflates the layout. onResume sets a default
 * result and fills every view from the model again on each resume. Each exit path replaces the
 * default result code: the close icon gives 3, the primary button 5 and the secondary button 7.
 * Leaving any other way keeps 1, which a caller can use to tell the buttons apart.
 */
package com.daldadex.iti.cards.gamification.presentation.component.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.extension.loadDrawable
import com.daldadex.iti.cards.gamification.core.init.CardsGamificationInitializer
import com.daldadex.iti.cards.gamification.databinding.ViewCardsGamificationErrorBinding

class IdsTemplateErrorActivity : AppCompatActivity() {

    private var binding: ViewCardsGamificationErrorBinding? = null
    /**
     * This is read on first access, in populateViews during onResume. If the extra is missing,
     * checkNotNull throws IllegalStateException with "No IdsTemplateErrorModel".
     */
    private val model: IdsTemplateErrorModel by lazy {
        checkNotNull(intent.getParcelableExtra<IdsTemplateErrorModel>(MODEL)) { "No IdsTemplateErrorModel" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the views inflated below use it.
        setTheme(CardsGamificationInitializer.theme)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ViewCardsGamificationErrorBinding.inflate(LayoutInflater.from(this)).also {
            setContentView(it.root)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume before any click. A system back press therefore returns
        // RESULT_DISMISSED_BY_USER.
        setResult(RESULT_DISMISSED_BY_USER)
        populateViews()
    }

    private fun populateViews() {
        setTitle()
        setMessage()
        setIllustration()
        setupButtonLayout()
        setButtonsIcon()
    }

    private fun setTitle() {
        binding?.navigationHeader?.run {
            setTitleLarge(model.title)
            setFirstIconClick { setResult(RESULT_DISMISSED_BY_CTA).also { finish() } }
            setFirstIconContentDescription(
                this@IdsTemplateErrorActivity.resources.getString(R.string.cards_gamification_close_button)
            )
        }
    }

    private fun setMessage() {
        binding?.textViewDescription?.text = model.message
    }

    private fun setIllustration() {
        loadDrawable(model.imageRes)?.let {
            binding?.imageView?.setImageDrawable(it)
        }
    }

    /**
     * Only the button texts decide the layout. Both texts give the piled two-button style, a
     * primary text alone gives the single-button style, and no primary text hides the layout, even
     * when a secondary text exists.
     */
    private fun setupButtonLayout() {
        val primaryButtonIsPresent = model.primaryButtonText != null
        val secondaryButtonIsPresent = model.secondaryButtonText != null

        when {
            primaryButtonIsPresent && secondaryButtonIsPresent -> setupButtonLayoutWithTwoButtons()
            primaryButtonIsPresent -> setupButtonLayoutWithOneButton()
            else -> {
                binding?.buttonPrimary?.visibility = View.GONE
            }
        }

        // Texts and listeners are set even when the layout was hidden above.
        setButtonsOnClick()
    }

    private fun setButtonsOnClick() {
        binding?.buttonPrimary?.run {
            setPrimaryText(model.primaryButtonText)
            setSecondaryText(model.secondaryButtonText)
            primaryButtonAction = View.OnClickListener { setResult(RESULT_DISMISSED_BY_CTA_PRIMARY_BUTTON).also { finish() } }
            secondaryButtonAction = View.OnClickListener { setResult(RESULT_DISMISSED_BY_CTA_SECONDARY_BUTTON).also { finish() } }
         }
    }

    private fun setButtonsIcon() {
        binding?.buttonPrimary?.run {
            // also returns the icon, so the elvis branch runs only when the model icon is null,
            // and then clears the icon.
            model.primaryButtonIcon?.also { setPrimaryIcon(resolveIcon(this@IdsTemplateErrorActivity, it)) }?: setPrimaryIcon(null)
            model.secondaryButtonIcon?.also { setSecondaryIcon(resolveIcon(this@IdsTemplateErrorActivity, it)) }?: setSecondaryIcon(null)
        }
    }

    private fun setupButtonLayoutWithOneButton() {
        val dpi = resources.displayMetrics.densityDpi

        // Only screens at or below DENSITY_LOW (120 dpi) get the Filled variant. An mdpi screen at
        // 160 dpi gets Empty.
        val style = if (dpi <= DisplayMetrics.DENSITY_LOW) {
            R.style.Ids_FixedButtonLayout_Default_Primary_Filled
        } else {
            R.style.Ids_FixedButtonLayout_Default_Primary_Empty
        }

        binding?.buttonPrimary?.run {
            setIdsStyle(style)
        }

    }

    private fun setupButtonLayoutWithTwoButtons() {
        val dpi = resources.displayMetrics.densityDpi

        val style = if (dpi <= DisplayMetrics.DENSITY_LOW) {
            R.style.Ids_FixedButtonLayout_Piled_Default_Filled
        } else {
            R.style.Ids_FixedButtonLayout_Piled_Default_Empty
        }

        binding?.buttonPrimary?.run {
            setIdsStyle(style)
        }

    }

    companion object {

        private const val MODEL = "MODEL"

        /**
         * These are the result codes passed back through setResult. onErrorResult treats only
         * RESULT_DISMISSED_BY_CTA_PRIMARY_BUTTON specially.
         */
        internal const val RESULT_DISMISSED_BY_USER = 1
        internal const val RESULT_DISMISSED_BY_CTA = 3
        internal const val RESULT_DISMISSED_BY_CTA_PRIMARY_BUTTON = 5
        internal const val RESULT_DISMISSED_BY_CTA_SECONDARY_BUTTON = 7

        fun createIntent(
                context: Context,
                model: IdsTemplateErrorModel
        ): Intent {
            return Intent(context, IdsTemplateErrorActivity::class.java)
                    .putExtra(MODEL, model)
        }

    }

}
