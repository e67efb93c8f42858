package br.com.daldadex.sdk.auth_bio.ui.tips

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import br.com.daldadex.sdk.auth_bio.databinding.ActivityBiometryTipsBinding
import br.com.daldadex.sdk.auth_bio.ui.BiometricIdsAppCompatActivity
import br.com.daldadex.sdk.auth_bio.utils.Resources

/** The capture tips: the list the view model builds. */
class BiometryTipsActivity : BiometricIdsAppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE, BiometryTipsViewBindingLambda(this))

    private val viewModel: BiometryViewModel by ViewModelLazy(
        BiometryViewModel::class,
        BiometryTipsViewModelStoreLambda(this),
        BiometryTipsViewModelsFactoryLambda(this),
        BiometryTipsCreationExtrasLambda(null, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(idsTheme)
        setContentView(binding.root)
        val tipsBinding = binding as ActivityBiometryTipsBinding
        viewModel.biometryTipsList.observe(this) { tips ->
            tipsBinding.biometryTipsRv.adapter = BiometryTipsAdapter(tips)
        }
        viewModel.setResources(Resources(application))
        viewModel.createListBiometryTipsForRecyclerView()
    }
}
