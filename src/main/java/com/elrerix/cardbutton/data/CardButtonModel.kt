/*
 * Wraps the list of card button items, empty when none are given.
 */
package com.elrerix.cardbutton.data

data class CardButtonModel(
    val items: List<CardButtonItem> = listOf()
)
