package com.zensavo.modcore.model;

public final class R {
    private R() {
        // No impl
    }
}
