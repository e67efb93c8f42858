package br.com.daldadex.it.features.feedback

/** The feedback message screen's analytics (FeedbackModule gives one per screen). */
class FeedbackAdobeTracker
