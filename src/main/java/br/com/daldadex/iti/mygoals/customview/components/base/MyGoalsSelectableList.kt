/*
 * An interface with no members that ties a list to its item type.
 */
package br.com.daldadex.iti.mygoals.customview.components.base

interface MyGoalsSelectableList<T : MyGoalsSelectableItem>
