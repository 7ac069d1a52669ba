package com.garrolin.rb.util;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to the picker (Matisse) when choosing pictures to publish or upload:
 * the app's images go through Glide 4. The picker asks the engine for nothing here.
 */
public class Glide4Engine implements ImageEngine {
}
