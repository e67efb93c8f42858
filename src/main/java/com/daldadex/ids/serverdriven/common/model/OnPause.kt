/*
 * Marker callback with no arguments and no result, callable directly as a function.
 */
package com.daldadex.ids.serverdriven.common.model

interface OnPause: () -> Unit
