package com.daldadex.iti.flows.onboarduserdata;

public final class BuildConfig {
}
