/*
 * Confirms a typed address: on view creation it reads the address from the host activity and shows
 * it formatted with the zip code, and the confirm button tracks the click and then calls the
 * host's save.
 */
package br.com.daldadex.iti.personupdate.features.address.confirmation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.features.address.analytics.UpdateAddressAnalytics
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddress
import br.com.daldadex.iti.personupdate.features.common.ui.PersonUpdateComponent
import br.com.daldadex.iti.personupdate.features.common.utils.AddressUtil
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import org.koin.android.ext.android.inject

/** Shows the address the user typed and, on confirm, has the host activity save it. */
class UpdateAddressConfirmationFragment :
    BaseComponentCoreFragment(R.layout.fragment_update_address_confirmation), PersonUpdateComponent {

    /**
     * Both are resolved lazily, on first use inside onViewCreated.
     */
    private val analytics: UpdateAddressAnalytics by inject()
    private val addressUtil: AddressUtil by inject()

    companion object {
        fun newInstance() = UpdateAddressConfirmationFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the activity is not an UpdatePersonAddress, host is null: the text stays as the
        // layout left it and the button only tracks the click.
        val host = activity as? UpdatePersonAddress
        host?.let { view.findViewById<TextView>(R.id.tvConfirmationAddress).text = addressUtil.format(it.address, true) }
        view.findViewById<AppCompatButton>(R.id.btnConfirmAddress).setOnClickListener {
            analytics.trackConfirmAddress()
            host?.save()
        }
    }
}
