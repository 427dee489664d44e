/*
 * Lets callers obtain a Coil ImageLoader without knowing how it is built.
 */
package app.imageloader

import coil.ImageLoader

interface ImageLoaderProvider {
    fun getImageLoader(): ImageLoader
}
