/*
 * Shows a WhatsApp terms-of-use screen made of a header, a heading and one styled, link-enabled
 * text view per entry of a string array resource. onCreate calls super first because the lazy
 * views are looked up with findViewById and need the layout in place. It then records the page
 * view through the interface's default trackScreen and fills in the header and the content.
 */
package com.daldadex.iti.features.consent.ui.preferences

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.textview.TextViewHTML
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.toHtml
import com.daldadex.iti.features.consent.R

class WhatsappTermsActivity : BaseCoreActivity(R.layout.activity_whatsapp_terms, false),
  WhatsappTermsAnalytics {

  private val termsHeader: HeaderSimpleView by lazy { findViewById(R.id.headerWhatsappTerms) }
  private val termsContainer: LinearLayoutCompat by lazy { findViewById(R.id.termsWhatsappContainer) }
  private val termsHeadingText: TextView by lazy { findViewById(R.id.tvWhatsappTermsHeading) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    trackScreen()
    setupHeader()
    setupTermsContent()
  }

  private fun setupHeader() {
    termsHeader.
    applyVisibility(
      title = getString(R.string.communication_whatsapp_terms_of_use)
    )

    // Moves screen-reader focus to the header after its title is set, so the header is announced
    // first.
    termsHeader.requestAccessibilityFocus()
  }

  private fun setupTermsContent() {
    termsHeadingText.text = getTitleText()
    (termsHeadingText as View).setAccessibilityHeading()
    getTermsContent().forEach {
      // Inside apply, this refers to the new text view, so the activity is kept here as the source
      // of the link color.
      val context = this

      TextViewHTML(this).apply {
        TextViewCompat.setTextAppearance(this, R.style.iti_t_xs)
        text = it.toHtml()
        // Without LinkMovementMethod, links in the HTML text would be shown but would not respond
        // to taps.
        movementMethod = LinkMovementMethod.getInstance()
        setLinkTextColor(ContextCompat.getColor(context, R.color.itimalia_pink_califoria))
      }.also(termsContainer::addView)
    }
  }

  private fun getTitleText() = getString(R.string.communication_whatsapp_terms_of_use_iti)

  private fun getTermsContent() = resources.getStringArray(
    R.array.communication_whatsapp_terms_of_use_content
  )
}
