package com.daldadex.iti.flows.deeplink;

public final class BuildConfig {}
