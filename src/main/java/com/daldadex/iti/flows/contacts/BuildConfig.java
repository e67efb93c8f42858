package com.daldadex.iti.flows.contacts;

public final class BuildConfig {
}
