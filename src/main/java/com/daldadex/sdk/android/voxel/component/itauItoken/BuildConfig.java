package com.daldadex.sdk.android.voxel.component.itauItoken;

public final class BuildConfig {
}
