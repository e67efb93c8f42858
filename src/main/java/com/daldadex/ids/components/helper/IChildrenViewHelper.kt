/*
 * Empty marker interface implemented by ChildrenViewHelper; it declares no members.
 */
package com.daldadex.ids.components.helper

internal interface IChildrenViewHelper<T>
