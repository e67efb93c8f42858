/*
 * An activity that inflates its generated view binding and shows the binding's root as its content
 * view.
 */
package br.com.daldadex.feature.biometry.validator.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.feature.biometry.validator.databinding.ItauBiometryValidatorMainActivityBinding
import br.com.daldadex.feature.biometry.validator.extensions.viewBinding

class BiometryMainActivity : AppCompatActivity() {
    /**
     * The binding is inflated lazily with no synchronization, so only one thread should touch it,
     * as onCreate does here.
     */
    private val binding by viewBinding(ItauBiometryValidatorMainActivityBinding::inflate)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here for the first time inflates the layout through the activity's
        // layoutInflater.
        setContentView(binding.root)
    }

}
