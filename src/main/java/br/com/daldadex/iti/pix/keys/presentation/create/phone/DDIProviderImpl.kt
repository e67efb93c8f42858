/*
 * Builds the DDI options by pairing two resource string arrays by index.
 */
package br.com.daldadex.iti.pix.keys.presentation.create.phone

import android.content.Context
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.domain.OptionDDI

/** The dialing codes and country names from the app's resources (pix_my_keys_ddi_list / _names). */
class DDIProviderImpl(private val context: Context) : DDIProvider {
    override fun getDdiList(): List<OptionDDI> {
        val codes = context.resources.getStringArray(R.array.pix_my_keys_ddi_list)
        val names = context.resources.getStringArray(R.array.pix_my_keys_ddi_names)
        // A code with no name at its index gets an empty name, and names past the last code are
        // dropped. For example, three codes and two names make the third option's name empty.
        return codes.mapIndexed { index, code -> OptionDDI(code, names.getOrElse(index) { "" }) }
    }
}
