/*
 * A text-field animation type for dividers, adding no members of its own.
 */
package com.daldadex.ids.components.base.internal

import com.daldadex.ids.components.base.TextFieldAnimation

interface DividerAnimated : TextFieldAnimation
