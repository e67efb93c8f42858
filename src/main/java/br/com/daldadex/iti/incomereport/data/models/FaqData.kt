package br.com.daldadex.iti.incomereport.data.models

/** A FAQ item: its id and the index of its subject. */
data class FaqData(val id: String, val subjectIndex: Int)
