/*
 * Declares an empty class with no members or behavior.
 */
package com.elrerix.itihelpbottomsheet

class ItiHelpBottomSheetKt
