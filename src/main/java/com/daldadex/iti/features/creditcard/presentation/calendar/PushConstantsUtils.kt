/*
 * Declares an empty singleton object with no constants or members.
 */
package com.daldadex.iti.features.creditcard.presentation.calendar

object PushConstantsUtils
