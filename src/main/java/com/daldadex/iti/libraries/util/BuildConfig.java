package com.daldadex.iti.libraries.util;

public final class BuildConfig {
}
