package com.dev.module_ui_composable.coil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.dev.module_ui_composable.R

/**
 * Shows imageUrl with the loader picked by loadType. The placeholder drawable is shown while
 * loading and the error drawable on failure.
 */
@Composable
fun LoadAsyncImage(
    imageUrl: Any?,
    modifier: Modifier = Modifier,
    loadType: LoadType = LoadType.DEFAULT,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Int = R.drawable.module_ic_coil_placeholder,
    error: Int = R.drawable.module_ic_coil_error,
) {
    val context = LocalContext.current
    // 获取对应加载类型的 ImageLoader
    val imageLoader = ImageLoaderProvider.getImageLoader(loadType)
    // 构造 ImageRequest，启用内存、磁盘和网络缓存
    val imageRequest = remember(imageUrl, loadType) {
        ImageRequest.Builder(context)
            .data(imageUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .placeholder(placeholder)
            .error(error)
            .crossfade(true)
            .build()
    }

    // The loader is passed separately from the request, so loadType decides which loader runs
    // it.
    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        contentScale = contentScale
    )
}
