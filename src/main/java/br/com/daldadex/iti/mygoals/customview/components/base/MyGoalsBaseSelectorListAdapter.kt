package br.com.daldadex.iti.mygoals.customview.components.base

// Payload that makes a bound holder refresh only its checked state
internal const val REFRESH_CHECKED = 356
