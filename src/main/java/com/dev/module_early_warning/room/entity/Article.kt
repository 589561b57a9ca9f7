/*
 * Room entity mapping one row of the article table, read through loadAllArticle.
 */
package com.dev.module_early_warning.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names and types must match the asset's article table, or Room's validation fails when the
 * prepackaged database opens.
 */
@Entity(tableName = "article")
data class Article(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "catalog")
    val catalog: String,
    @ColumnInfo(name = "catalogName")
    val catalogName: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "content")
    val content: String,
    @ColumnInfo(name = "created")
    val created: String
)
