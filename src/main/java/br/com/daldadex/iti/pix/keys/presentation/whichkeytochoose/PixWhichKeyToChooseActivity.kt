/*
 * Shows a fixed help page on choosing and changing pix keys. onCreate inflates the binding, sets
 * it as content, fills the header and each text from string resources, and makes the back button
 * call finish. Nothing is read from the intent, so newIntent needs only a context.
 */
package br.com.daldadex.iti.pix.keys.presentation.whichkeytochoose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysActivityPixWhichKeyToChooseBinding
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity

/** Help: what each kind of key is and what changing keys means. */
class PixWhichKeyToChooseActivity : BaseInjectActivity() {

    /**
     * Lazy, so the layout is inflated at its first use in onCreate, once layoutInflater can be
     * reached through the attached context.
     */
    private val binding by lazy { PixMyKeysActivityPixWhichKeyToChooseBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            header.setTitleLarge(getString(R.string.pix_my_keys_which_key_title))
            header.setOnBackClick { finish() }
            keysDetailsInfo.text = getString(R.string.pix_my_keys_which_key_info)
            keysDetailsReminder.text = getString(R.string.pix_my_keys_which_key_reminder)
            keysDetailsReminderDescription.text = getString(R.string.pix_my_keys_which_key_reminder_description)
            keysChangeText.text = getString(R.string.pix_my_keys_which_key_change)
            keysChangeFirstDescription.text = getString(R.string.pix_my_keys_which_key_change_first)
            keysChangeSecondDescription.text = getString(R.string.pix_my_keys_which_key_change_second)
            keysChangeThirdDescription.text = getString(R.string.pix_my_keys_which_key_change_third)
        }
    }

    companion object {
        /**
         * Carries no extras, since the screen reads no input.
         */
        fun newIntent(context: Context): Intent = Intent(context, PixWhichKeyToChooseActivity::class.java)
    }
}
