package com.daldadex.iti.features.prepaid.presentation.faq.adapter

/** Told which question (and its answer) of the FAQ list was tapped. */
interface PrepaidCardFaqListener {
    fun openFaqDetails(faqItem: Pair<String, String>, position: Int)
}
