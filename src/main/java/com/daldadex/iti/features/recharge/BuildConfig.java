package com.daldadex.iti.features.recharge;

public final class BuildConfig {
    
}
