// Stand-in for Matisse (com.zhihu.matisse), written for this app from its callers: the image
// engine type passed to imageEngine(...).
package com.zhihu.matisse.engine;

/**
 * Image engine of the picker. This stand-in hands the choosing to the system picker, which
 * draws its own thumbnails, so an engine is only accepted and asked for nothing.
 */
public interface ImageEngine {
}
