/*
 * Confirms that a key deletion was requested and offers a way back to the key list. Both exits
 * only finish the screen: header back calls finish(), and system back keeps its default behavior.
 * The button opens the key list first. The view model only tracks the screen.
 */
package br.com.daldadex.iti.pix.keys.presentation.delete

import android.os.Bundle
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/** The key's deletion was asked for: it leaves the key list once the DICT deletes it. */
class DeleteKeySolicitationSentActivity : BaseInjectActivity() {

    private val viewModel: DeleteKeySolicitationSentViewModel by viewModel()
    private val routes: PixMyKeysRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pix_my_keys_activity_delete_key_solicitation_sent)
        findViewById<IdsText>(R.id.titleText).text = getString(R.string.pix_my_keys_solicitation_sent_title)
        findViewById<IdsText>(R.id.descriptionText).text = getString(R.string.pix_my_keys_delete_solicitation_sent_description)
        findViewById<IdsNavigationHeader>(R.id.header).setOnBackClick { finish() }
        findViewById<IdsFixedButtonLayout>(R.id.button).apply {
            setPrimaryText(getString(R.string.pix_my_keys_go_to_my_keys))
            setPrimaryButtonOnClickListener { _: android.view.View ->
                startActivity(routes.userKeysIntent(this@DeleteKeySolicitationSentActivity))
                // Finishing after the key list is started keeps this confirmation off the back
                // stack.
                finish()
            }
        }
        // Reports the screen on every onCreate.
        viewModel.trackScreen()
    }
}
