/*
 * Fixes the selectable-list contract to SelectorItemDataMyGoals items, giving the selector list an
 * interface type.
 */
package br.com.daldadex.iti.mygoals.customview.components.selectorList

import br.com.daldadex.iti.mygoals.customview.components.base.MyGoalsSelectableList

interface MyGoalsISelectorListMyGoals :
    MyGoalsSelectableList<MyGoalsSelectorList.SelectorItemDataMyGoals>
