/*
 * Room data access object for the daoshu table. The constructor prepares an insertion adapter,
 * delete and update adapters built by one factory, and two shared DELETE statements. Write methods
 * run their statement inside a database transaction, and the two list queries share __queryItems
 * to turn cursor rows into RoomUtil.Item objects. Every method first asserts it is not inside a
 * suspending transaction. Each statement or cursor a method acquires itself is released or closed
 * in a finally block.
 */
package com.example.module_lzq_haibahome.utils;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUtil_ItemDao_Impl implements RoomUtil.ItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomUtil.Item> __insertionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<RoomUtil.Item> __deletionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<RoomUtil.Item> __updateAdapterOfItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoomUtil_ItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<RoomUtil.Item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0; for an integer primary key, that makes
        // SQLite pick a new key. Any other id is inserted as given, and OR ABORT fails the insert
        // on a conflict.
        return "INSERT OR ABORT INTO `daoshu` (`id`,`posintion`,`date`,`title`,`content`,`imagepath`,`timer`,`isSelected`,`imageData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RoomUtil.Item entity) {
        __bindItem(statement, entity);
      }
    };
    // Index 1: the delete binds only the id, to its single placeholder.
    this.__deletionAdapterOfItem = __deletionOrUpdateAdapter(__db, "DELETE FROM `daoshu` WHERE `id` = ?", 1);
    // Index 10: __bindItem binds the nine SET values, then the id is bound again for the WHERE.
    // E.g. an Item with id 7 binds 7 at both placeholder 1 and placeholder 10.
    this.__updateAdapterOfItem = __deletionOrUpdateAdapter(__db, "UPDATE OR ABORT `daoshu` SET `id` = ?,`posintion` = ?,`date` = ?,`title` = ?,`content` = ?,`imagepath` = ?,`timer` = ?,`isSelected` = ?,`imageData` = ? WHERE `id` = ?", 10);
    this.__preparedStmtOfDeleteUserById = __preparedStmt(__db, "DELETE FROM daoshu WHERE id = ?");
    this.__preparedStmtOfDeleteAll = __preparedStmt(__db, "DELETE FROM daoshu");
  }

  /**
   * The delete binds only the key; the update binds every column, then the key at _idIndex.
   */
  private static EntityDeletionOrUpdateAdapter<RoomUtil.Item> __deletionOrUpdateAdapter(final RoomDatabase __db, final String _query, final int _idIndex) {
    return new EntityDeletionOrUpdateAdapter<RoomUtil.Item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return _query;
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RoomUtil.Item entity) {
        if (_idIndex > 1) {
          __bindItem(statement, entity);
        }
        statement.bindLong(_idIndex, entity.getId());
      }
    };
  }

  private static SharedSQLiteStatement __preparedStmt(final RoomDatabase __db, final String _query) {
    // The shared statement is compiled once and reused. Each acquire must be paired with a
    // release, which __executeUpdateDelete does in a finally block.
    return new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return _query;
      }
    };
  }

  /**
   * Binds the nine columns in table order, the shared part of the insert and update statements.
   */
  private static void __bindItem(@NonNull final SupportSQLiteStatement statement, @NonNull final RoomUtil.Item entity) {
    // Placeholder 1 always gets the raw id; only the insert's SQL turns 0 into NULL.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getPosintion());
    // Placeholders 3 to 7 take date, title, content, imagepath and timer in that order. A null
    // string is bound as SQL NULL, e.g. a null title goes to placeholder 4 as NULL.
    final String[] _texts = {entity.getDate(), entity.getTitle(), entity.getContent(), entity.getImagepath(), entity.getTimer()};
    for (int _i = 0; _i < _texts.length; _i++) {
      if (_texts[_i] == null) {
        statement.bindNull(3 + _i);
      } else {
        statement.bindString(3 + _i, _texts[_i]);
      }
    }
    // The boolean is stored as 1 or 0; __queryItems maps any nonzero value back to true.
    final int _tmp = entity.isSelected() ? 1 : 0;
    statement.bindLong(8, _tmp);
    if (entity.getImageData() == null) {
      statement.bindNull(9);
    } else {
      statement.bindBlob(9, entity.getImageData());
    }
  }

  @Override
  public void insertItem(final RoomUtil.Item item) {
    // Fails fast when called inside a suspending transaction, where this blocking call is not
    // meant to run.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing; a failing insert rolls back, and its
    // exception reaches the caller.
    __db.runInTransaction(() -> {
      __insertionAdapterOfItem.insert(item);
    });
  }

  @Override
  public void updateItem(final RoomUtil.Item item) {
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> {
      // handle matches the row by id. An Item whose id has no row changes nothing and raises no
      // error.
      __updateAdapterOfItem.handle(item);
    });
  }

  @Override
  public void deleteItem(final RoomUtil.Item item) {
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(() -> {
      // Deletes by the item's id alone; the other field values are not compared.
      __deletionAdapterOfItem.handle(item);
    });
  }

  @Override
  public void deleteUserById(final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserById.acquire();
    // If no row has this id, zero rows are deleted and no error is raised.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __executeUpdateDelete(__preparedStmtOfDeleteUserById, _stmt);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    __executeUpdateDelete(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  private void __executeUpdateDelete(final SharedSQLiteStatement _shared, final SupportSQLiteStatement _stmt) {
    try {
      __db.runInTransaction(() -> {
        // The statement is released even when the transaction throws, so the shared statement can
        // be acquired again.
        _stmt.executeUpdateDelete();
      });
    } finally {
      _shared.release(_stmt);
    }
  }

  @Override
  public List<RoomUtil.Item> getAllItems() {
    final String _sql = "SELECT * FROM daoshu";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryItems(_statement);
  }

  @Override
  public byte[] getImageDataById(final int userId) {
    final String _sql = "SELECT imageData FROM daoshu WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final byte[] _result;
      // A missing id and a stored NULL both return null. If several rows match, only the first is
      // read.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getBlob(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomUtil.Item> getUsersContainingString(final String userId) {
    // LIKE compares the id as text. E.g. "12" matches only id 12, while "1%" matches 1, 10, 12 and
    // so on.
    final String _sql = "SELECT * FROM daoshu WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and LIKE NULL matches no row.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __queryItems(_statement);
  }

  private List<RoomUtil.Item> __queryItems(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query. A missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosintion = CursorUtil.getColumnIndexOrThrow(_cursor, "posintion");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImagepath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagepath");
      final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imageData");
      // Sized from the cursor count; an empty result gives an empty list, never null.
      final List<RoomUtil.Item> _result = new ArrayList<RoomUtil.Item>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoomUtil.Item _item;
        final int _tmpPosintion;
        _tmpPosintion = _cursor.getInt(_cursorIndexOfPosintion);
        // The constructor takes posintion and the five strings; id, isSelected and imageData are
        // set afterwards through setters.
        _item = new RoomUtil.Item(_tmpPosintion, __getString(_cursor, _cursorIndexOfDate), __getString(_cursor, _cursorIndexOfTitle), __getString(_cursor, _cursorIndexOfContent), __getString(_cursor, _cursorIndexOfImagepath), __getString(_cursor, _cursorIndexOfTimer));
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        final byte[] _tmpImageData;
        if (_cursor.isNull(_cursorIndexOfImageData)) {
          _tmpImageData = null;
        } else {
          _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
        }
        _item.setImageData(_tmpImageData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static String __getString(final Cursor _cursor, final int _index) {
    // isNull is checked first, so a NULL column always gives a Java null.
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to an int, boolean, string or byte
    // array.
    return Collections.emptyList();
  }
}
