/*
 * Builds a fixed list of four biometry tips, each pairing a theme attribute icon with text read
 * through the injected Resources, and publishes it on a SingleLiveEvent. setResources has to run
 * before the list is built, because the resource field is lateinit.
 */
package br.com.daldadex.sdk.auth_bio.ui.tips

import androidx.lifecycle.ViewModel
import br.com.daldadex.sdk.auth_bio.R
import br.com.daldadex.sdk.auth_bio.utils.Resources
import br.com.daldadex.sdk.auth_bio.utils.SingleLiveEvent

class BiometryViewModel : ViewModel() {

    /**
     * Assigned only in setResources; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resource: Resources

    private val _biometryTipsList = SingleLiveEvent<List<BiometryTips>>()
    val biometryTipsList: SingleLiveEvent<List<BiometryTips>>
        get() = _biometryTipsList

    fun createListBiometryTipsForRecyclerView() {
        val biometryTipsList = mutableListOf<BiometryTips>()

        biometryTipsList.add(
            BiometryTips(
                R.attr.ids_icon_user_base,
                resource.getString(R.string.biometry_tips_one),
                true,
            ),
        )
        biometryTipsList.add(
            BiometryTips(
                R.attr.ids_icon_modeLight_base,
                resource.getString(R.string.biometry_tips_two),
                true,
            ),
        )
        biometryTipsList.add(
            BiometryTips(
                R.attr.ids_icon_visibilityOn_base,
                resource.getString(R.string.biometry_tips_three),
                true,
            ),
        )
        // The last tip is the only one built with false as its third argument; the first three
        // pass true.
        biometryTipsList.add(
            BiometryTips(
                R.attr.ids_icon_camera_base,
                resource.getString(R.string.biometry_tips_four),
                false,
            ),
        )

        // The list is posted once, after all four entries are added, so observers never get a
        // partial list.
        _biometryTipsList.postValue(biometryTipsList)
    }

    fun setResources(resources: Resources) {
        this.resource = resources
    }
}
