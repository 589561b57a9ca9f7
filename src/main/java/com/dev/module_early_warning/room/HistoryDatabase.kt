/*
 * Room database over the main and article tables, seeded from the bundled ceic.db asset when its
 * file does not exist yet. Callers obtain it through getDatabase and then query only through
 * historyDao.
 */
package com.dev.module_early_warning.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dev.module_early_warning.room.dao.HistoryDao
import com.dev.module_early_warning.room.entity.Article
import com.dev.module_early_warning.room.entity.Main

@Database(
    entities = [Main::class, Article::class],
    version = 1,
    exportSchema = false
)
abstract class HistoryDatabase : RoomDatabase() {

    companion object {
        /**
         * Only read and written inside the synchronized getDatabase, so two threads cannot build
         * two instances.
         */
        private var INSTANCE: HistoryDatabase? = null

        // Lazily builds the single database instance, pre-populated from the bundled asset.
        @Synchronized
        fun getDatabase(context: Context): HistoryDatabase {
            // Every call after the first returns the cached instance, so the asset copy and
            // builder run once per process.
            INSTANCE?.let { return it }

            // The application context keeps the database from holding an Activity.
            val instance = Room.databaseBuilder(
                context.applicationContext,
                HistoryDatabase::class.java,
                "db_history"
            ).createFromAsset("ceic.db")
                .build()

            INSTANCE = instance
            return instance
        }
    }

    /**
     * Room generates this accessor.
     */
    abstract fun historyDao(): HistoryDao
}
