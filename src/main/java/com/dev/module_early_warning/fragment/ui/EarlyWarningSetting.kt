/*
 * Renders the warningSetting list as a scrolling column of white cards, one per entry, each with
 * the entry's title above its grey description. The screen holds no state of its own and redraws
 * whatever the imported list contains.
 */
package com.dev.module_early_warning.fragment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_early_warning.model.warningSetting

/**
 * The second tab of the home page: each phone brand with the settings path that turns on its
 * earthquake warning. Only the list is imported, not the model class of the same name.
 */
@Composable
fun EarlyWarningSetting() {
    // LazyColumn composes only the visible cards, and the 8 dp padding and spacing keep cards
    // apart from the edges and from each other.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // An empty list leaves an empty column with only the padding.
        items(warningSetting) { setting ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // The 12 dp inner padding separates the text from the rounded border.
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(setting.title, style = MaterialTheme.typography.titleMedium)
                    Text(setting.desc, color = Color.Gray, fontSize = 13.sp)
                }
            }
        }
    }
}
