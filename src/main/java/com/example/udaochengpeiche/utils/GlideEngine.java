package com.example.udaochengpeiche.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine handed to EasyPhotos' album. Picking is the host's job here, so the album asks
 * nothing of it.
 */
public class GlideEngine implements ImageEngine {

    /**
     * This is built once, and the private constructor leaves getInstance as the only way to reach
     * it.
     */
    private static final GlideEngine instance = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        return instance;
    }
}
