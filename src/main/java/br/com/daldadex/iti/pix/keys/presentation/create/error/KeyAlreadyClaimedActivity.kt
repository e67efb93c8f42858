/*
 * Shows that the chosen key is already under a claim and offers to pick another key category.
 * Header back and system back both go through close(), which lets the view model end the creation
 * as failed before the screen finishes. The button instead opens category selection and finishes
 * without that call.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.error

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

/** The key is already being claimed by this user: another key can be chosen. */
internal class KeyAlreadyClaimedActivity : BaseInjectActivity() {

    private val viewModel: KeyAlreadyClaimedViewModel by viewModel()
    private val routes: PixMyKeysRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pix_my_keys_activity_key_already_claimed)
        findViewById<IdsText>(R.id.titleText).text = getString(R.string.pix_my_keys_key_already_claimed_title)
        findViewById<IdsText>(R.id.descriptionText).text = getString(R.string.pix_my_keys_key_already_claimed_description)
        findViewById<IdsNavigationHeader>(R.id.header).setOnBackClick { close() }
        findViewById<IdsFixedButtonLayout>(R.id.button).apply {
            setPrimaryText(getString(R.string.pix_my_keys_choose_another_key))
            // This path skips close(), so the creation channel is not told to fail when the user
            // picks another key.
            setPrimaryButtonOnClickListener { _: android.view.View ->
                startActivity(routes.selectKeyCategoryIntent(this@KeyAlreadyClaimedActivity))
                finish()
            }
        }
        viewModel.trackScreen()
    }

    /**
     * super is not called, so system back only runs close(), which finishes the screen itself.
     */
    override fun onBackPressed() = close()

    private fun close() {
        viewModel.onClose()
        finish()
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, KeyAlreadyClaimedActivity::class.java)
    }
}
