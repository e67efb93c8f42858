package br.com.daldadex.iti.pix.keys.domain

/** An international dialing code a phone key may start with, and its country's name. */
data class OptionDDI(val code: String, val name: String)
