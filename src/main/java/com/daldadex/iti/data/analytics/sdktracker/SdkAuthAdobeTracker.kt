package com.daldadex.iti.data.analytics.sdktracker

/** The Adobe tracker that the sign-in SDK's repositories are handed. */
class SdkAuthAdobeTracker
