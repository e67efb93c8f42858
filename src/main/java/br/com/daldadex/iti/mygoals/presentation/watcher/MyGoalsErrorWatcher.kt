package br.com.daldadex.iti.mygoals.presentation.watcher

import com.daldadex.ids.components.masks.base.IdsMask

/**
 * Listens to the mask errors (such as the maximum value) of the goal inputs.
 */
interface MyGoalsErrorWatcher : IdsMask.OnMaskErrorListener
