/*
 * Defines one reusable composable lambda that draws the query screen's search icon.
 */
package com.selvovel.self_driving.ui.home.query

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selvovel.self_driving.R
import com.selvovel.self_driving.ui.theme.colorQueryTextFieldText

/**
 * Passes a null contentDescription, so accessibility services skip the icon; the tint follows the
 * query text colour.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.mipmap.module_self_driving_icon_search),
        contentDescription = null,
        tint = colorQueryTextFieldText,
    )
}
