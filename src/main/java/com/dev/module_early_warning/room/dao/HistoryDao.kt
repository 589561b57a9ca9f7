/*
 * Read-only suspend queries that return whole tables as mutable lists and must be called from a
 * coroutine.
 */
package com.dev.module_early_warning.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dev.module_early_warning.room.entity.Article
import com.dev.module_early_warning.room.entity.Main

@Dao
interface HistoryDao {
    /**
     * startTime is text, so descending order is lexicographic and is newest first only if every
     * value uses one sortable format.
     */
    @Query("SELECT * FROM main order by startTime desc")
    suspend fun loadAllWarning(): MutableList<Main>

    /**
     * Rows whose catalog is not '1' or '2' are left out.
     */
    @Query("SELECT * FROM article where catalog in ('1', '2')")
    suspend fun loadAllArticle(): MutableList<Article>
}
