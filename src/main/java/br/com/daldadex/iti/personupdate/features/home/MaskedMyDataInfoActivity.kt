/*
 * Fills the shared info screen with the masked-data key image, its two texts and a got-it button,
 * all set once in onCreate after the base setup.
 */
package br.com.daldadex.iti.personupdate.features.home

import android.os.Bundle
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.features.common.ui.BaseInfoActivity

/** The warning that the personal data are shown masked. */
internal class MaskedMyDataInfoActivity : BaseInfoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setValues(
            imageResId = R.drawable.ic_orange_key,
            primaryText = getString(R.string.primary_hide_your_data),
            secondaryText = getString(R.string.secondary_hide_your_data),
            primaryButtonText = getString(R.string.dialog_button_got_it),
        )
    }
}
