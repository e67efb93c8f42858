/*
 * Shows a user's address from the view model's LiveData as labeled text rows, and routes header
 * and button taps to tracking calls and navigation on the view model. onCreate inflates the
 * layout, asks the view model to load the address, subscribes to the result and then wires the
 * listeners. Each emitted address rewrites the subtitle and every row. All tracking calls pass the
 * same screen name.
 */
package br.com.daldadex.iti.feature.ui.address.enriched

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.temp.views.TextItemView
import br.com.daldadex.iti.feature.ui.util.highlightSubstring
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.headerview.ItiHeaderView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Controller that shows the address registered for the user.
 * We enable them to advance in the process or edit the registered address.
 */
class EnrichedAddressActivity : BaseComponentCoreActivity(
    viewToFocusOnRestart = br.com.iti.headerview.R.id.left_iti_icon
), OnboardComponent {

    /**
     * Obtained through Koin's viewModel delegate, so the instance is tied to this activity and
     * survives configuration changes.
     */
    private val viewModel: EnrichedAddressViewModel by viewModel()

    /**
     * These lazy lookups must first be read after setContentView; reading one earlier would fail
     * because the view is not yet in the hierarchy.
     */
    private val header: ItiHeaderView by lazy { findViewById<ItiHeaderView>(R.id.header_enriched_address_form) }

    private val userNameText: TextView by lazy { findViewById<TextView>(R.id.tv_enriched_address_subtitle) }
    private val itemAddress: TextItemView by lazy { findViewById<TextItemView>(R.id.text_item_address) }
    private val itemZipcode: TextItemView by lazy { findViewById<TextItemView>(R.id.text_item_zipcode) }
    private val itemNumber: TextItemView by lazy { findViewById<TextItemView>(R.id.text_item_number) }
    private val itemComplement: TextItemView by lazy { findViewById<TextItemView>(R.id.text_item_address_complement) }
    private val itemCity: TextItemView by lazy { findViewById<TextItemView>(R.id.text_item_city) }
    private val itemState: TextItemView by lazy { findViewById<TextItemView>(R.id.text_item_state) }

    private val buttonEdit: Button by lazy { findViewById<Button>(R.id.btn_edit) }
    private val buttonContinue: Button by lazy { findViewById<Button>(R.id.btn_next) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ob_activity_enriched_address)

        // The load is requested before subscribing; LiveData keeps its latest value and hands it
        // to the observer once it attaches.
        viewModel.loadAddress()

        observeAddress()

        setupHeader()
        setupClickListeners()
        viewModel.trackScreenView("ConfirmacaoDeEndereco")
    }

    private fun observeAddress() {
        viewModel.addressLiveData.observeNonNull(this) { address -> showAddress(address) }
    }

    private fun showAddress(address: EnrichedAddressVO) {
        address.run {

            // The subtitle string is formatted with the user name, and that same name is then
            // highlighted within the result. For example, with "Ana" only those three characters
            // are marked.
            val userNameHighlight = getString(R.string.ob_enriched_address_subtitle, this.userName)
            userNameText.text = userNameHighlight.highlightSubstring(this.userName)

            itemAddress.setupTextItem(getString(R.string.ob_enriched_address_item), this.address)
            itemZipcode.setupTextItem(getString(R.string.ob_enriched_address_zipcode_item), this.zipCode)
            itemNumber.setupTextItem(getString(R.string.ob_enriched_address_number_item), this.number)
            itemCity.setupTextItem(getString(R.string.ob_enriched_address_city_item), this.city)
            itemState.setupTextItem(getString(R.string.ob_enriched_address_uf_item), this.state)

            // The complement row is optional. An empty complement hides the row instead of showing
            // a label with a blank value.
            if (this.complement.isNotEmpty()) {
                itemComplement.setupTextItem(getString(R.string.ob_enriched_address_complement_item), this.complement)
            } else {
                itemComplement.visibility = View.GONE
            }
        }
    }

    private fun setupHeader() {
        // The left icon logs a navigation event and then acts as system back. The right icon logs
        // an action and leaves the exit to the view model's goBack.
        header.setOnIconLeftClickListener {
            viewModel.trackNavigation("ConfirmacaoDeEndereco")
            onBackPressed()
        }
        header.setOnIconRightClickListener {
            viewModel.trackAction("ConfirmacaoDeEndereco")
            viewModel.goBack()
        }
    }

    private fun setupClickListeners() {
        // Both buttons log the identical click event. Edit starts the flow and continue advances
        // it, each receiving this activity.
        buttonEdit.setOnClickListener {
            this.viewModel.trackButtonClick("ConfirmacaoDeEndereco")
            this.viewModel.startFlow(this)
        }
        buttonContinue.setOnClickListener {
            this.viewModel.trackButtonClick("ConfirmacaoDeEndereco")
            this.viewModel.continueFlow(this)
        }
    }

}
