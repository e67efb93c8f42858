/*
 * Shows a read-more screen whose texts all come from a ReadMoreNavArgs parcelable in the fragment
 * arguments. createBundle writes that parcelable under a key taken from a string resource, and
 * onViewCreated reads it back under the same key. onViewCreated then copies each field into its
 * matching text view and wires two click handlers. The close icon and the back press both leave
 * through popBackStackOrFinishActivity. The access button passes the args' accessLink to
 * showMessageInActivity.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.readmore

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.popBackStackOrFinishActivity
import com.daldadex.iti.features.openbankinguserconsent.extensions.showMessageInActivity
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.ReadMoreNavArgs

/**
 * Every view below is looked up through the host activity rather than this fragment's own view.
 * The lookup runs on every access, so it always finds the views of the current fragment view.
 */
class ReadMoreFragment : BaseConsentFragment(R.layout.fragment_read_more) {

    /**
     * requireActivity throws if the fragment is not attached to an activity, so these getters are
     * only safe to read between onViewCreated and onDestroyView.
     */
    private val iconCloseView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.iconClose)
    }
    private val tvReadMoreHeaderTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvReadMoreHeaderTitle)
    }
    private val tvReadMoreTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvReadMoreTitle)
    }
    private val tvReadMoreDescriptionView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvReadMoreDescription)
    }
    private val tvFirstSectionTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvFirstSectionTitle)
    }
    private val tvFirstItemTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvFirstItemTitle)
    }
    private val tvFirstItemDescriptionView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvFirstItemDescription)
    }
    private val tvSecondItemTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvSecondItemTitle)
    }
    private val tvSecondItemDescriptionView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvSecondItemDescription)
    }
    private val tvThirdItemTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvThirdItemTitle)
    }
    private val tvThirdItemDescriptionView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvThirdItemDescription)
    }
    private val tvSecondSectionTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvSecondSectionTitle)
    }
    private val tvSecondSectionDescriptionView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvSecondSectionDescription)
    }
    private val tvThirdSectionTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvThirdSectionTitle)
    }
    private val btnAccessView: AppCompatButton get() = run {
        requireActivity().findViewById(R.id.btnAccess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one createBundle uses, or navArgs is null. navArgs is also null
        // when arguments are missing, and then every text view keeps whatever its layout sets.
        val navArgs =
            arguments?.getParcelable<ReadMoreNavArgs>(getString(R.string.navigation_component_args_read_more))
        // Every field is assigned inside this block, so a missing args object leaves all thirteen
        // views unchanged rather than blanking them one by one.
        navArgs?.run {
            tvReadMoreHeaderTitleView.text = header
            tvReadMoreTitleView.text = title
            tvReadMoreDescriptionView.text = description
            tvFirstSectionTitleView.text = firstSectionText
            tvFirstItemTitleView.text = benefitsFirstTitle
            tvFirstItemDescriptionView.text = benefitsFirstDescription
            tvSecondItemTitleView.text = benefitsSecondTitle
            tvSecondItemDescriptionView.text = benefitsSecondDescription
            tvThirdItemTitleView.text = benefitsThirdTitle
            tvThirdItemDescriptionView.text = benefitsThirdDescription
            tvSecondSectionTitleView.text = secondSectionText
            tvSecondSectionDescriptionView.text = secondSectionDesc
            tvThirdSectionTitleView.text = thirdSectionText
        }
        iconCloseView.makeAccessible()
        // Closing uses the same exit as handleBackPressed, so the icon and the system back action
        // behave alike.
        iconCloseView.setOnClickListener {
            popBackStackOrFinishActivity()
        }
        // This reuses the navArgs captured when the view was created. If there were no args,
        // tapping the button does nothing.
        btnAccessView.setOnClickListener {
            navArgs?.run {
                showMessageInActivity(accessLink)
            }
        }
    }

    /**
     * No view is stored in a field, so there is nothing to clear here beyond the superclass work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Back navigation goes through the same path as the close icon.
     */
    override fun handleBackPressed() {
        popBackStackOrFinishActivity()
    }

    companion object {
        /**
         * A null navArgs still produces a bundle holding the key with a null value. onViewCreated
         * reads that as missing args.
         */
        fun createBundle(navArgs: ReadMoreNavArgs?, context: Context): Bundle = bundleOf(
            context.getString(R.string.navigation_component_args_read_more) to navArgs
        )
    }
}
