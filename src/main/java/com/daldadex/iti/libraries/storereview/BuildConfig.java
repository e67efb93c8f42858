package com.daldadex.iti.libraries.storereview;

public final class BuildConfig {
}
