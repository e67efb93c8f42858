package br.com.daldadex.iti.mgm.presentation.common.error

import android.os.Bundle
import br.com.daldadex.iti.mgm.databinding.ActivityMgmErrorBinding
import br.com.daldadex.iti.mgm.presentation.base.BaseMgmActivity

/** Shown instead of the invite-friends screen while the feature is off; back closes it. */
class MgmErrorActivity : BaseMgmActivity() {

    private val binding by lazy { ActivityMgmErrorBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.header.setOnBackClick { finish() }
    }
}
