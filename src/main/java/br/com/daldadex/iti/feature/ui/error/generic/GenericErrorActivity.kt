/*
 * Shows a full-screen error page described by a GenericErrorVO read from the "keyErrorView" intent
 * extra, or by a default GenericErrorVO when that extra is missing. onCreate inflates the layout,
 * fills the views through populate, subscribes to the view model, then tracks a screen view under
 * the VO's screen name. The close button, the main button and the back key all go through the view
 * model, and the activity leaves the flow through the injected routes once getErrorVisible
 * delivers a value. Companion extensions build preset VOs from this module's string and drawable
 * resources.
 */
package br.com.daldadex.iti.feature.ui.error.generic

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.extension.resolveDrawable
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.setVisible
import com.daldadex.ids.components.image.IdsIllustrationView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class GenericErrorActivity : BaseComponentCoreActivity(), OnboardComponent {

    private val viewModel: GenericErrorViewModel by viewModel()
    private val routes: OnboardExternalRoutes by inject()

    private val title: IdsText by lazy {
        findViewById(R.id.ob_text_error_title)
    }
    private val subTitle: IdsText by lazy {
        findViewById(R.id.ob_text_error_subtitle)
    }
    private val image: IdsIllustrationView by lazy {
        findViewById(R.id.ob_image_error)
    }
    private val button: IdsMainButton by lazy {
        findViewById(R.id.ob_error_button)
    }
    private val buttonClose: IdsIconButton by lazy {
        findViewById(R.id.ob_button_error_close)
    }
    private lateinit var errorKey: String

    companion object {
        fun Activity.biometryError(): GenericErrorVO = GenericErrorVO(
            getString(R.string.ob_block_biometry_title),
            getString(R.string.ob_block_biometry_subtitle),
            false
        )

        /**
         * Passes image by name, so any constructor parameters between subtitle and image keep
         * their defaults.
         */
        fun Activity.connectionError(): GenericErrorVO = GenericErrorVO(
            getString(R.string.ob_block_connection_title),
            getString(R.string.ob_block_connection_subtitle),
            image = R.drawable.ob_connection_error
        )

        fun Activity.unexpectedError(): GenericErrorVO = GenericErrorVO(
            getString(R.string.ob_block_unexpected_title),
            getString(R.string.ob_block_unexpected_subtitle),
            false,
            R.drawable.ob_unexpected_error
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ob_activity_generic_error)
        setStatusBarColor(R.color.white_F9F9F9)

        // A missing extra never crashes the screen; the no-argument GenericErrorVO defaults fill
        // every view instead.
        val errorVO = intent.getParcelableExtra<GenericErrorVO>("keyErrorView") ?: GenericErrorVO()

        populate(errorVO)
        setupObservers()
        // Must run after populate, because errorKey is lateinit and only populate assigns it.
        viewModel.trackScreenView(errorKey)
    }

    /**
     * Back does not finish the activity directly; leaving happens only when the observer in
     * setupObservers fires.
     */
    override fun onBackPressed() {
        viewModel.showError()
    }

    private fun populate(vo: GenericErrorVO) {
        // Stored for the click listeners, so tracking uses the same key as the screen view.
        errorKey = vo.screenName

        buttonClose.setOnClickListener { viewModel.showErrorAndTrack(errorKey) }

        title.text = vo.title
        subTitle.text = vo.subtitle

        image.apply {
            // Keeps the raw resource id on the view.
            tag = vo.image
            // The image is either a theme attribute or a plain drawable resource
            setImageDrawable(
                if (vo.isAttr) this@GenericErrorActivity.resolveDrawable(vo.image) else AppCompatResources.getDrawable(
                    this@GenericErrorActivity, vo.image
                )
            )
        }

        // When buttonText is null or empty, the button keeps the text and icon set by the layout;
        // otherwise its icon is cleared and the text replaced.
        button.apply {
            setVisible(vo.showMainButton)
            val buttonText = vo.buttonText
            if (!buttonText.isNullOrEmpty()) {
                setIcon(emptyString())
                setText(buttonText)
            }
        }.also { button -> button.setOnClickListener { viewModel.showErrorAndTrack(errorKey) } }
    }

    private fun setupObservers() {
        // Each value delivered leaves the flow through the injected routes.
        viewModel.getErrorVisible().observeNonNull(this) {
            routes.exitFlow(this)
        }
    }

}
