/*
 * Shows a full-screen error page built from the IdsTemplateErrorModel in the launching intent, and
 * reports the user's choice as an activity result. onCreate applies the theme and inflates the
 * layout. Every onResume resets a default result and rebinds the title, description, image,
 * buttons and icons from the model. The close icon and the two buttons each set their own result
 * code before finishing. The button layout's style depends on which buttons the model has and on
 * screen density.
 */
package com.daldadex.iti.cards.concession.presentation.component.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.ids.components.extension.resolveDrawable
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.extension.loadDrawable
import com.daldadex.iti.cards.concession.core.init.CardsGamificationConcessionInitializer
import com.daldadex.iti.cards.concession.databinding.ViewCardsGamificationErrorBinding

internal class IdsTemplateErrorActivity : AppCompatActivity() {
    private val model by lazy {
        // Read lazily on first use in onResume, when the intent is available; a missing extra
        // throws IllegalStateException from error().
        intent.getParcelableExtra<IdsTemplateErrorModel>(MODEL) ?: error("No IdsTemplateErrorModel")
    }
    private var binding: ViewCardsGamificationErrorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies to the views inflated
        // below.
        setTheme(CardsGamificationConcessionInitializer.themeRes)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ViewCardsGamificationErrorBinding.inflate(LayoutInflater.from(this))
            .also { setContentView(it.root) }
    }

    override fun onResume() {
        super.onResume()
        // Result reported when the screen is left without using any of its buttons
        setResult(Activity.RESULT_FIRST_USER)
        // Click handlers call setResult again just before finish, so their code replaces this
        // default.
        refreshContent()
    }

    private fun refreshContent() {
        bindHeader()
        bindMessage()
        bindImage()
        updateButtonVisibility()
        bindIcons()
    }

    private fun bindHeader() {
        binding?.run {
            navigationHeader.setTitleLarge(model.title)
            navigationHeader.setFirstIconClick {
                setResult(RESULT_CLOSE)
                finish()
            }
            navigationHeader.setFirstIconContentDescription(resources.getString(R.string.cards_gamification_close_button))
        }
    }

    private fun bindMessage() {
        binding?.idsTextDescription?.setText(model.description)
    }

    private fun bindImage() {
        // When loadDrawable returns null, the image view keeps whatever the layout gave it.
        loadDrawable(model.imageRes)?.let { drawable ->
            binding?.appCompatImageView?.setImageDrawable(drawable)
        }
    }

    private fun updateButtonVisibility() {
        // Both buttons give the piled style, and only a primary gives the default style. With no
        // primary the whole layout is hidden, even if a secondary label exists, though bindButtons
        // still fills it.
        when {
            model.primaryButton != null && model.secondaryButton != null -> applyPiledStyle()
            model.primaryButton != null -> applyDefaultStyle()
            else -> binding?.idsFixedButtonLayout?.visibility = View.GONE
        }
        bindButtons()
    }

    private fun bindButtons() {
        binding?.idsFixedButtonLayout?.run {
            setPrimaryText(model.primaryButton)
            setSecondaryText(model.secondaryButton)
            // RESULT_RETRY is the only code that registerErrorLauncher turns into a tryAgain call.
            primaryButtonOnClickListener = View.OnClickListener {
                setResult(RESULT_RETRY)
                finish()
            }
            secondaryButtonOnClickListener = View.OnClickListener {
                setResult(RESULT_START_OVER)
                finish()
            }
        }
    }

    private fun bindIcons() {
        binding?.idsFixedButtonLayout?.run {
            // A null icon is cleared explicitly, so no earlier icon survives a rebind on resume.
            model.primaryButtonIcon?.let {
                setPrimaryIcon(this@IdsTemplateErrorActivity.resolveDrawable(it))
            } ?: run {
                setPrimaryIcon(null)
            }
            model.secondaryButtonIcon?.let {
                setSecondaryIcon(this@IdsTemplateErrorActivity.resolveDrawable(it))
            } ?: run {
                setSecondaryIcon(null)
            }
        }
    }

    private fun applyPiledStyle() {
        // Screens at or below DENSITY_LOW, for example 120 dpi, get the Filled variant; 160 dpi
        // and above get Empty.
        if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_LOW) {
            binding?.idsFixedButtonLayout?.setIdsStyle(R.style.Ids_FixedButtonLayout_Piled_Default_Filled)
        } else {
            binding?.idsFixedButtonLayout?.setIdsStyle(R.style.Ids_FixedButtonLayout_Piled_Default_Empty)
        }
    }

    private fun applyDefaultStyle() {
        if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_LOW) {
            binding?.idsFixedButtonLayout?.setIdsStyle(R.style.Ids_FixedButtonLayout_Default_Primary_Filled)
        } else {
            binding?.idsFixedButtonLayout?.setIdsStyle(R.style.Ids_FixedButtonLayout_Default_Primary_Empty)
        }
    }

    companion object {
        private const val MODEL = "MODEL"

        // Result codes delivered to the launcher created by registerErrorLauncher
        const val RESULT_CLOSE = 3
        const val RESULT_RETRY = 5
        const val RESULT_START_OVER = 7

        /**
         * The model travels as a Parcelable extra under MODEL, which the lazy model property reads
         * back.
         */
        fun createIntent(context: Context, model: IdsTemplateErrorModel): Intent {
            return Intent(context, IdsTemplateErrorActivity::class.java)
                .putExtra(MODEL, model)
        }
    }
}
