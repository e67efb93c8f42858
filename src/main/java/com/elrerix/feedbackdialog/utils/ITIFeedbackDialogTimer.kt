/*
 * Declares an empty class with no members, state or behavior.
 */
package com.elrerix.feedbackdialog.utils

class ITIFeedbackDialogTimer
