/*
 * Shows a PixKeyError's title and description and reports its page name. The error travels in the
 * intent by enum name and is read back once. Every exit (header back, system back and the button)
 * runs the view model's close handling and then finishes.
 */
package br.com.daldadex.iti.pix.keys.presentation.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.model.PixKeyError
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.viewModel

/** What failed; closing it ends a key creation asked for by another flow as failed. */
internal class PixGenericErrorActivity : BaseInjectActivity() {

    private val viewModel: PixGenericErrorViewModel by viewModel()

    private val error: PixKeyError by lazy {
        // A missing extra falls back to PIX_GENERIC_ERROR. A name that matches no entry makes
        // valueOf throw IllegalArgumentException, so newIntent stores error.name to keep the round
        // trip valid.
        intent.getStringExtra(EXTRA_ERROR)?.let(PixKeyError::valueOf) ?: PixKeyError.PIX_GENERIC_ERROR
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pix_my_keys_activity_pix_generic_error)
        findViewById<IdsText>(R.id.titleText).text = getString(error.title)
        findViewById<IdsText>(R.id.descriptionText).text = getString(error.description)
        findViewById<IdsNavigationHeader>(R.id.header).setOnBackClick { close() }
        findViewById<IdsFixedButtonLayout>(R.id.button).apply {
            setPrimaryText(getString(R.string.pix_my_keys_understood))
            setPrimaryButtonOnClickListener { _: android.view.View -> close() }
        }
        // Tracked with the error's own page name, so each kind of error reports separately.
        viewModel.trackPage(error.pageName)
    }

    /**
     * super is not called, and close() finishes the screen itself.
     */
    override fun onBackPressed() = close()

    private fun close() {
        viewModel.handleClose()
        finish()
    }

    companion object {
        private const val EXTRA_ERROR = "br.com.daldadex.iti.pix.keys.extra.PIX_KEY_ERROR"
        private const val EXTRA_HAS_STATEMENTS = "br.com.daldadex.iti.pix.keys.extra.HAS_STATEMENTS"

        fun newIntent(context: Context, error: PixKeyError, hasStatements: Boolean): Intent =
            Intent(context, PixGenericErrorActivity::class.java)
                .putExtra(EXTRA_ERROR, error.name)
                .putExtra(EXTRA_HAS_STATEMENTS, hasStatements)
    }
}
