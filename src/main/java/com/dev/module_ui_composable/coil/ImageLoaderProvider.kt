/*
 * Keeps one Coil ImageLoader per LoadType for the life of the process, built with crossfade on
 * first request. BaseApp.application must be set by then, or !! throws.
 */
package com.dev.module_ui_composable.coil

import coil.ImageLoader
import com.torvato.lib_base.BaseApp

/** The kinds of image loading; each has its own ImageLoader. */
enum class LoadType { DEFAULT }

object ImageLoaderProvider {
    private val loaders = mutableMapOf<LoadType, ImageLoader>()

    /** The app-wide loader of type, made on first use. */
    fun getImageLoader(type: LoadType): ImageLoader =
        loaders.getOrPut(type) { ImageLoader.Builder(BaseApp.application!!).crossfade(true).build() }
}
