package com.daldadex.ids.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.daldadex.ids.components.R
import com.daldadex.ids.components.data.vo.IdsTemplateInfoData
import com.daldadex.ids.components.data.vo.IdsTemplateInfoListItem
import com.daldadex.ids.components.internal.IdsTemplateInfoSectionView

/**
 * The IDS information template, shown as a dialog: a header title, one section per info item (an
 * item's button runs the secondary click with the item and its index), an optional fragment of
 * the caller's below them, and a primary button running the primary click.
 * Built with [create] from the arguments [Factory.create] makes of the data.
 */
class IdsTemplateInfo : DialogFragment() {

    private var clickPrimary: () -> Unit = {}
    private var clickSecondary: (IdsTemplateInfoListItem, Int) -> Unit = { _, _ -> }
    private var fragment: Fragment? = null

    object Factory {
        fun create(data: IdsTemplateInfoData): Bundle = bundleOf(ARG_DATA to data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ids_template_info, container, false)

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = requireArguments().getParcelable<IdsTemplateInfoData>(ARG_DATA) ?: return
        view.findViewById<IdsText>(R.id.ids_template_info_header_title).text = data.headerTitle
        val sections = view.findViewById<LinearLayout>(R.id.ids_template_info_sections)
        data.infoItemList.forEachIndexed { index, item ->
            sections.addView(IdsTemplateInfoSectionView(requireContext(), null).apply {
                setup(item) { clickSecondary(it, index) }
            })
        }
        view.findViewById<IdsMainButton>(R.id.ids_template_info_primary_button).apply {
            setText(data.primaryButton?.title ?: getString(R.string.ids_template_info_primary))
            setOnClickListener { clickPrimary() }
        }
        fragment?.let { showFragment(it) }
    }

    /** Shows [fragment] below the sections; before the view exists, it is shown once it does. */
    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
        if (view != null) showFragment(fragment)
    }

    private fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.ids_template_info_fragment_container, fragment)
            .commit()
    }

    companion object {
        private const val ARG_DATA = "ids_template_info_data"

        fun create(
            data: Bundle,
            clickPrimary: () -> Unit,
            clickSecondary: (IdsTemplateInfoListItem, Int) -> Unit,
        ): IdsTemplateInfo = IdsTemplateInfo().apply {
            arguments = data
            this.clickPrimary = clickPrimary
            this.clickSecondary = clickSecondary
        }
    }
}
