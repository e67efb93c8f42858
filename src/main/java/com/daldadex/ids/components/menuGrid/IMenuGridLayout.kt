package com.daldadex.ids.components.menuGrid

/*
 * Marker interface implemented by [IdsMenuGridLayout]
 */
interface IMenuGridLayout
