package com.daldadex.iti.flows.proposal;

public final class BuildConfig {}
