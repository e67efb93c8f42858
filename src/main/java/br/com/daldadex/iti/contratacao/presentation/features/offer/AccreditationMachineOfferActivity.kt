/*
 * Shows the machine offer that the view model loads. Fetching starts after the observer is
 * attached. The progress view shows only while loading, and the continue button, which opens the
 * address confirmation, is enabled only once a success has filled the title and subtitle.
 */
package br.com.daldadex.iti.contratacao.presentation.features.offer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.navigateToConfirmAddress
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The card machine offer (title and subtitle the server gives); its button goes on to the delivery address. */
class AccreditationMachineOfferActivity : AppCompatActivity(R.layout.activity_accreditation_machine_offer),
    AccreditationKoinComponent {

    private val viewModel: AccreditationOfferViewModel by viewModel()
    private val title: AppCompatTextView by lazy { findViewById(R.id.tv_machine_offer_title) }
    private val subtitle: AppCompatTextView by lazy { findViewById(R.id.tv_machine_offer_subtitle) }
    private val continueButton: ItiButton by lazy { findViewById(R.id.bt_machine_offer_continue) }
    private val loading: View by lazy { findViewById(R.id.pb_machine_offer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ItiHeaderView>(R.id.header_machine_offer).run {
            setTitle(getString(R.string.accreditation_machine_offer_header))
            setOnIconLeftClickListener { finish() }
        }
        continueButton.setOnClickListener { navigateToConfirmAddress() }
        // Observed with the activity as owner; every state that is not a success, errors included,
        // turns the button off.
        viewModel.machineOffer.observe(this) { state ->
            loading.visibility = if (state is StateLoading) View.VISIBLE else View.GONE
            // An error after a success disables the button again, while the earlier texts stay on
            // screen.
            continueButton.isEnabled = state is StateSuccess
            if (state is StateSuccess) {
                title.text = state.data.title
                subtitle.text = state.data.subtitle
            }
        }
        // Called after observe so that no state is missed; each onCreate, including a recreation,
        // fetches again.
        viewModel.fetchMachineOfferData()
    }
}
