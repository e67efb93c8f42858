package br.com.daldadex.iti.mygoals.customview.components.base

interface MyGoalsSelectableItem {
    var isChecked: Boolean
}
