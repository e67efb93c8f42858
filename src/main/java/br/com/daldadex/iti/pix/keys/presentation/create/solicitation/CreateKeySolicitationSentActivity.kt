/*
 * Tells the user that the key creation request was sent. Every exit goes through close(): header
 * back, system back and the button that opens the key list. So the view model always cancels the
 * creation flow, asking to return to its root, before the screen finishes.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.solicitation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/** The key's creation was asked for: it shows in the key list once the DICT registers it. */
internal class CreateKeySolicitationSentActivity : BaseInjectActivity() {

    private val viewModel: CreateKeySolicitationSentViewModel by viewModel()
    private val routes: PixMyKeysRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pix_my_keys_activity_create_key_solicitation_sent)
        findViewById<IdsText>(R.id.titleText).text = getString(R.string.pix_my_keys_solicitation_sent_title)
        findViewById<IdsText>(R.id.descriptionText).text = getString(R.string.pix_my_keys_create_solicitation_sent_description)
        findViewById<IdsNavigationHeader>(R.id.header).setOnBackClick { close() }
        findViewById<IdsFixedButtonLayout>(R.id.button).apply {
            setPrimaryText(getString(R.string.pix_my_keys_go_to_my_keys))
            setPrimaryButtonOnClickListener { _: android.view.View ->
                startActivity(routes.userKeysIntent(this@CreateKeySolicitationSentActivity))
                // startActivity runs before close(), and the view model launches its cancel
                // asynchronously.
                close()
            }
        }
        // Tracked on every onCreate, including after recreation.
        viewModel.trackScreen()
    }

    /**
     * super is not called, so back only runs close().
     */
    override fun onBackPressed() = close()

    private fun close() {
        viewModel.onClose()
        finish()
    }

    companion object {
        private const val EXTRA_HAS_STATEMENTS = "br.com.daldadex.iti.pix.keys.extra.HAS_STATEMENTS"

        fun newIntent(context: Context, hasStatements: Boolean): Intent =
            Intent(context, CreateKeySolicitationSentActivity::class.java).putExtra(EXTRA_HAS_STATEMENTS, hasStatements)
    }
}
