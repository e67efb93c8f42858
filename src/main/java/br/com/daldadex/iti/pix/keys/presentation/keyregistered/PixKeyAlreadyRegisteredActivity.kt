/*
 * Shows a screen saying that a Pix key is already registered, using the key passed in the extra
 * that createIntent sets. onCreate sets the title text, accessibility and click handlers, then
 * reports a tracker event through the injected view model. Both the system back and the toolbar
 * back close the activities of this affinity and ask the view model to fail the create-key
 * channel. The other button reopens key category selection instead.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyregistered

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.extensions.setButtonAccessibility
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import org.koin.core.component.inject

class PixKeyAlreadyRegisteredActivity : BaseInjectActivity() {

    private val viewModel: PixKeyAlreadyRegisteredViewModel by inject()
    private val pixMyKeysRoutes: PixMyKeysRoutes by inject()

    private val toolbarBackButton: FrameLayout by lazy { findViewById(R.id.toolbar_back_button) }
    private val tvTitleRegistered: TextView by lazy { findViewById(R.id.tv_title_already_registered) }
    private val btnChooseAnotherKey: Button by lazy { findViewById(R.id.bt_choose_another_key) }

    companion object {
        /**
         * createIntent writes this extra and onCreate reads it, so both must use this one
         * constant.
         */
        private const val PIX_USER_KEY = "br.com.daldadex.iti.pix.keys.extra.PIX_USER_KEY"

        fun createIntent(context: Context, pixUserKey: String): Intent {
            return Intent(context, PixKeyAlreadyRegisteredActivity::class.java)
                .putExtra(PIX_USER_KEY, pixUserKey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.pix_my_keys_activity_already_registered)
        // A missing extra becomes an empty string, so the title is still formatted and never
        // receives null.
        val pixUserKeyRegistered = intent.getStringExtra(PIX_USER_KEY).orEmpty()

        showRegisteredMessage(pixUserKeyRegistered)
        setupAccessibility()
        setupClickListeners()

        // This runs on every onCreate, so a recreated activity reports the event again.
        viewModel.trackBackPressed()
    }

    override fun onBackPressed() {
        // Back closes this activity and every activity below it with the same affinity, then
        // signals the failure; the toolbar back button does the same two steps in the same order.
        finishAffinity()

        viewModel.onBackButtonClicked()
    }

    private fun showRegisteredMessage(pixUserKey: String) {
        tvTitleRegistered.text = getString(R.string.pix_my_keys_already_registered, pixUserKey)
    }

    private fun setupAccessibility() {
        tvTitleRegistered.applyAccessibility()
        toolbarBackButton.setButtonAccessibility(Button::class.java.name)
    }

    private fun setupClickListeners() {
        toolbarBackButton.setOnClickListener {
            finishAffinity()
            viewModel.onBackButtonClicked()
        }

        btnChooseAnotherKey.setOnClickListener {
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing category screen in the task has the
            // activities above it cleared instead of gaining a second copy; finish() then removes
            // this screen.
            startActivity(pixMyKeysRoutes.selectKeyCategoryIntent(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }

}
