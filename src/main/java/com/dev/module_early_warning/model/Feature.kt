/*
 * Holds a text resource, a drawable background and a context-taking click action.
 */
package com.dev.module_early_warning.model

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Feature(@StringRes val description: Int,@DrawableRes val bg: Int,val onClick: (Context) -> Unit)
