/*
 * Empty marker interface implemented by ManageAnimationEndFlag; it declares no members.
 */
package com.daldadex.ids.components.helper

internal interface IManageAnimationEndFlag
