/*
 * Room entity for one row of the main table, listed by loadAllWarning; every column, including
 * coordinates, depth and m, is stored as text.
 */
package com.dev.module_early_warning.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id comes from the stored data rather than being generated, and these fields must match the
 * asset's main table for the database to open.
 */
@Entity(tableName = "main")
data class Main(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Int = 0,

    @ColumnInfo(name = "cataid")
    val cataid: String,

    @ColumnInfo(name = "startTime")
    val startTime: String,

    @ColumnInfo(name = "lon")
    val lon: String,

    @ColumnInfo(name = "lat")
    val lat: String,

    @ColumnInfo(name = "m")
    val m: String,

    @ColumnInfo(name = "depth")
    val depth: String,

    @ColumnInfo(name = "location")
    val location: String,

    @ColumnInfo(name = "createdAt")
    val createdAt: String,
)
