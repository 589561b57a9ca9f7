/*
 * Lists the articles read from the app's Room database as white rounded blocks, with the title
 * above a grey line of catalog name and creation time. The list comes from
 * HistoryDao.loadAllArticle, which keeps only catalogs '1' and '2'. It arrives through
 * produceState, so the column starts empty and fills once the suspend query returns. A tap hands
 * the article's content, not a link, to ArticleWebActivity under the extra key url.
 */
package com.dev.module_early_warning.fragment.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_early_warning.room.HistoryDatabase
import com.dev.module_early_warning.room.entity.Article
import com.dev.module_ui_composable.components.noRippleClickable
import com.ll.module_early_warning.ArticleWebActivity

/**
 * The 预警科普 tab: the articles of the bundled database; a tap opens the article's content in
 * ArticleWebActivity.
 */
@Composable
fun KePuContent() {
    // The Context is captured here because the click lambda and the database lookup both need it
    // outside composable scope.
    val context = LocalContext.current
    // Loaded once each time the tab enters composition; empty until the query returns.
    val articles by produceState(emptyList<Article>()) {
        value = HistoryDatabase.getDatabase(context).historyDao().loadAllArticle()
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Keying by id lets Compose keep each row's identity when the list changes, and id is the
        // table's primary key, so keys are unique.
        items(articles, key = { it.id }) { article ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .noRippleClickable {
                        // ArticleWebActivity shows any text that is not a weixin link as HTML.
                        context.startActivity(
                            Intent(context, ArticleWebActivity::class.java).putExtra("url", article.content)
                        )
                    }
                    .padding(15.dp)
            ) {
                Text(article.title, style = MaterialTheme.typography.titleMedium)
                // Two spaces separate the catalog name from the created text, which is shown
                // exactly as stored.
                Text("${article.catalogName}  ${article.created}", color = Color.Gray, fontSize = 13.sp)
            }
        }
    }
}
