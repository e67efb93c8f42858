package br.com.daldadex.iti.pix.keys.presentation.create.phone

import android.content.Context
import br.com.daldadex.iti.pix.keys.R
import com.daldadex.iti.features.pixkey.presenter.DDIProvider

/** The international dialing codes a phone key may start with, from the app's resources. */
class DDIProviderImpl(private val context: Context) : DDIProvider {
    override fun getDdiList(): List<String> = context.resources.getStringArray(R.array.pix_my_keys_ddi_list).toList()
}
