package com.daldadex.iti.common.data.person;

public final class BuildConfig {
}
