package com.zensavo.modcore.extension;

public final class R {
    private R() {
        // No impl
    }
}
