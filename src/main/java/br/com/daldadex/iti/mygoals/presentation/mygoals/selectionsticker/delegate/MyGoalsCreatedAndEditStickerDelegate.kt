/*
 * Adds no members; it only gives MyGoalsSaveStickerDelegate a distinct type.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate

interface MyGoalsCreatedAndEditStickerDelegate : MyGoalsSaveStickerDelegate
