/*
 * Shows one of two terms screens, cancellation or authorization, chosen by a boolean argument that
 * newInstance stores in the arguments bundle. onViewCreated reads that flag first, because the
 * view model tracking call, setupHeader and bindViews all branch on it through the getTerms
 * helpers. The header gets the matching title and takes accessibility focus. The container then
 * receives one HTML-rendered text view for each string in the matching resource array.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryTerms

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import br.com.daldadex.iti.positiveregistrationconsent.R
import br.com.daldadex.iti.positiveregistrationconsent.ui.common.BaseFragment
import br.com.daldadex.iti.positiveregistrationconsent.di.PositiveRegistrationConsentKoinComponent
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.textview.TextViewHTML
import br.com.daldadex.iti.sdk.itiktxcore.extensions.linkify
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toHtml
import org.koin.androidx.viewmodel.ext.android.viewModel

class PositiveRegistryTermsFragment : BaseFragment(R.layout.prc_positive_registry_terms_fragment),
        PositiveRegistrationConsentKoinComponent {

  private val viewModel by viewModel<PositiveRegistryTermsViewModel>()
  private lateinit var termsHeadingText: TextView
  private lateinit var termsContainer: LinearLayoutCompat
  private lateinit var termsHeader: HeaderSimpleView
  private var isCancellation: Boolean = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    termsHeader = view.findViewById(R.id.headerTerms)
    // requireArguments throws if the fragment has no arguments bundle, and getBoolean yields false
    // when the key is absent, which picks the authorization terms. This must run before
    // setupHeader and bindViews, since both read isCancellation.
    isCancellation = requireArguments().getBoolean(ISCANCELLATION_KEY)

    if (isCancellation) viewModel.trackCancellationTermsViewed() else viewModel.trackAuthorizationTermsViewed()
    setupHeader()
    bindViews(view)
  }

  private fun setupHeader() {
    termsHeader.applyVisibility(showBack = true, showClose = false, title = getTermsText())
    termsHeader.requestAccessibilityFocus()
  }

  private fun bindViews(view: View) {
    termsHeadingText = view.findViewById(R.id.tvTermsHeading)
    termsContainer = view.findViewById(R.id.termsContainer)

    termsHeadingText.text = getTermsHeading()
    termsHeadingText.linkify()

    // Each array entry becomes its own TextViewHTML, added in array order. An empty array leaves
    // the container with no text views.
    getTermsContent().forEach {
      val textView = TextViewHTML(requireContext()).apply {
        val fragmentContext = requireContext()
        // The single-argument overload only exists from API 23 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) setTextAppearance(R.style.iti_t_xs)
        else @Suppress("DEPRECATION") setTextAppearance(fragmentContext, R.style.iti_t_xs)
      }
      // Each entry goes through the toHtml extension before it is set, so entries may carry
      // markup.
      textView.text = it.toHtml()
      termsContainer.addView(textView)
    }
  }

  private fun getTermsText(): String =
          if (isCancellation) getString(R.string.prc_cancellation_terms)
          else getString(R.string.prc_authorize_terms)

  private fun getTermsHeading(): String =
          if (isCancellation) getString(R.string.prc_cancellation_terms_heading)
          else getString(R.string.prc_authorize_terms_heading)

  private fun getTermsContent(): Array<String> =
          if (isCancellation) resources.getStringArray(R.array.prc_cancellation_terms_content)
          else resources.getStringArray(R.array.prc_authorize_terms_content)

  companion object {
    private const val ISCANCELLATION_KEY = "isCancellationTerms"

    // The default of false gives the authorization terms. The flag is kept in the arguments bundle
    // under ISCANCELLATION_KEY, so the fragment manager restores it when the fragment is
    // recreated.
    fun newInstance(isCancellation: Boolean = false): PositiveRegistryTermsFragment {
      val fragment = PositiveRegistryTermsFragment()
      fragment.arguments = bundleOf(ISCANCELLATION_KEY to isCancellation)
      return fragment
    }
  }
}
