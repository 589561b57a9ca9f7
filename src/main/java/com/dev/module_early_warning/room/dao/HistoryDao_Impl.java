/*
 * Room's implementation of HistoryDao runs two suspend queries that read every matching row of
 * main or article into entity objects. Each method builds a pooled RoomSQLiteQuery and hands a
 * Callable to CoroutinesRoom.execute. That call suspends the caller while the Callable runs off
 * the main thread, then returns the list through the continuation. Inside the Callable, column
 * indices are looked up once by name, each row is copied field by field into a new entity, and the
 * cursor and statement are always released.
 */
package com.dev.module_early_warning.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.dev.module_early_warning.room.entity.Article;
import com.dev.module_early_warning.room.entity.Main;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // This is the database whose helper runs the queries; HistoryDatabase_Impl.historyDao passes
  // itself.
  private final RoomDatabase __db;

  public HistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object loadAllWarning(final Continuation<? super List<Main>> $completion) {
    // startTime is TEXT, so rows sort in string order, not numeric order: descending puts "9"
    // before "10".
    final String _sql = "SELECT * FROM main order by startTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query does not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Main>>() {
      @Override
      @NonNull
      public List<Main> call() throws Exception {
        // maybeCopy is false, so rows are read straight from the SQLite cursor rather than from an
        // in-memory copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookups by name throw when a column is missing, so a renamed column fails here before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCataid = CursorUtil.getColumnIndexOrThrow(_cursor, "cataid");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<Main> _result = new ArrayList<Main>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Main _item;
            final int _tmpId;
            // All columns are NOT NULL, so values go straight into the non-null constructor
            // arguments without null checks.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCataid;
            _tmpCataid = _cursor.getString(_cursorIndexOfCataid);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            final String _tmpLon;
            _tmpLon = _cursor.getString(_cursorIndexOfLon);
            final String _tmpLat;
            _tmpLat = _cursor.getString(_cursorIndexOfLat);
            final String _tmpM;
            _tmpM = _cursor.getString(_cursorIndexOfM);
            final String _tmpDepth;
            _tmpDepth = _cursor.getString(_cursorIndexOfDepth);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            // The arguments follow the Main constructor's parameter order, which must match the
            // fields read above.
            _item = new Main(_tmpId,_tmpCataid,_tmpStartTime,_tmpLon,_tmpLat,_tmpM,_tmpDepth,_tmpLocation,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This runs even when reading throws. release returns the statement to Room's pool, so
          // the statement must not be touched afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadAllArticle(final Continuation<? super List<Article>> $completion) {
    // catalog is TEXT, so the values are quoted strings and rows with any other catalog are left
    // out. There is no ORDER BY, so the rows come in whatever order SQLite returns.
    final String _sql = "SELECT * FROM article where catalog in ('1', '2')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Article>>() {
      @Override
      @NonNull
      public List<Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCatalog = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog");
          final int _cursorIndexOfCatalogName = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Article _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCatalog;
            _tmpCatalog = _cursor.getString(_cursorIndexOfCatalog);
            final String _tmpCatalogName;
            _tmpCatalogName = _cursor.getString(_cursorIndexOfCatalogName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item = new Article(_tmpId,_tmpCatalog,_tmpCatalogName,_tmpTitle,_tmpContent,_tmpCreated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to Int or String.
    return Collections.emptyList();
  }
}
