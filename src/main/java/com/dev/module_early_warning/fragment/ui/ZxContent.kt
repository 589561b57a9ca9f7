/*
 * Shows the ZxData entries as a column of white cards holding only each title. The list is built
 * by ZxData.createData and remembered. A tap sends the entry's index as the position extra, so
 * ZxDetailActivity must index the same list in the same order.
 */
package com.dev.module_early_warning.fragment.ui

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dev.module_ui_composable.components.noRippleClickable
import com.ll.module_early_warning.ZxDetailActivity
import com.ll.module_early_warning.model.ZxData

/**
 * The 自然灾害 tab: the titles of ZxData; a tap opens ZxDetailActivity at that position.
 */
@Composable
fun ZxContent() {
    val context = LocalContext.current
    // remember keeps the built list across recompositions, so createData runs again only when this
    // screen re-enters composition.
    val list = remember { ZxData.createData() }
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // itemsIndexed supplies the index that the click sends, and with no key the items are
        // tracked by that same position.
        itemsIndexed(list) { index, item ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable {
                        // The Int extra is the row's position: tapping the third card sends 2.
                        context.startActivity(Intent(context, ZxDetailActivity::class.java).putExtra("position", index))
                    },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                Text(item.title, modifier = Modifier.padding(15.dp), style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
