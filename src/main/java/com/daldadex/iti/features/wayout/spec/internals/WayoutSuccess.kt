/*
 * Declares WayoutSuccess, an empty interface with no members to implement.
 */
package com.daldadex.iti.features.wayout.spec.internals

public interface WayoutSuccess
