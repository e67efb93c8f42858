/*
 * Builds SectionView instances for a fragment's screen. makeBusinessView fills a BusinessView with
 * a business list, a click callback and an avatar looked up from ProfileResourcesProvider by
 * imageUrl. makeSection and makeButtons hand the fragment context, an optional image and a click
 * callback to a new SectionFactory and return what it creates. Every builder calls requireContext,
 * so the fragment must be attached when any of them runs.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.extensions

import androidx.fragment.app.Fragment
import br.com.daldadex.iti.mybusiness.data.model.BusinessVO
import br.com.daldadex.iti.mybusiness.data.model.NavigationActionVO
import br.com.daldadex.iti.mybusiness.data.model.OptionVO
import br.com.daldadex.iti.mybusiness.data.model.SectionHomeVO
import br.com.daldadex.iti.mybusiness.presentation.customviews.SectionView
import br.com.daldadex.iti.mybusiness.presentation.customviews.businessdata.BusinessView
import br.com.daldadex.iti.mybusiness.presentation.customviews.factory.SectionFactory
import br.com.daldadex.iti.mybusiness.presentation.customviews.profile.ProfileResourcesProvider
import br.com.daldadex.iti.mybusiness.presentation.resources.toResource
import com.elrerix.core.extensions.orDefault
import java.util.Collections
import java.util.EnumSet

fun Fragment.makeBusinessView(
    imageUrl: String?,
    businesses: List<BusinessVO>,
    coinImage: Int? = null,
    onClick: (BusinessVO) -> Unit = {}
): SectionView {
    // Profile resources whose key matches imageUrl; null when none match
    val imageFetched = imageUrl?.let { url ->
        Collections.unmodifiableSet(
            EnumSet.allOf(ProfileResourcesProvider::class.java).apply {
                // EnumSet.allOf starts from every ProfileResourcesProvider constant, and retainAll
                // drops those whose key differs from url, so a url equal to no key leaves an empty
                // set.
                retainAll { it.key == url }
            }
        )
    }?.takeIf { it.isNotEmpty() }?.let { toResource(it) }

    val context = requireContext()
    return SectionView(context).withContent(
        content = BusinessView(requireContext()).apply {
            setAction(onClick)
            this.setupRecycler(businesses)
            // imageFetched is null when imageUrl is null or equals no key, and orDefault is given
            // PROFILE_PICTURE_DEFAULT's resource for that case.
            this.setAvatar(imageFetched.orDefault(ProfileResourcesProvider.PROFILE_PICTURE_DEFAULT.resource))
        },
        image = coinImage
    )
}

fun Fragment.makeSection(
    sectionVO: SectionHomeVO,
    imageRes: Int? = null,
    onCellClick: ((NavigationActionVO) -> Unit)? = null
): SectionView {
    val context = requireContext()
    // A new factory is built on each call, so the image and callback given here apply only to this
    // section.
    return SectionFactory(
        context,
        imageRes,
        onCellClick
    ).create(sectionVO)
}

fun Fragment.makeButtons(
    button: OptionVO,
    coinImage: Int? = null,
    onClick: ((NavigationActionVO) -> Unit)? = null
): SectionView {
    val context = requireContext()
    // coinImage takes the factory's image slot, and create is called with an OptionVO here instead
    // of a SectionHomeVO.
    return SectionFactory(
        context,
        coinImage,
        onClick
    ).create(button)
}
