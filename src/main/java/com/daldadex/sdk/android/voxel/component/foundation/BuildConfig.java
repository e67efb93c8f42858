package com.daldadex.sdk.android.voxel.component.foundation;

public final class BuildConfig {
}
