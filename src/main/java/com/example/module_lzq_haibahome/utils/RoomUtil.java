/*
 * Wraps a single-table Room database (table daoshu, rows of Item) behind static methods that queue
 * their work on one background thread and report back through DatabaseCallback. getInstance lazily
 * builds the shared AppDatabase, and each helper fetches it and runs one or more ItemDao calls
 * before calling onSuccess or onError. Many helpers load the whole table with getAllItems and then
 * filter or pick rows in Java. An "index" in those helpers is a position in the returned list, not
 * a row id. Because the executor is single-threaded, calls queued from one thread take effect in
 * submission order.
 */
package com.example.module_lzq_haibahome.utils;

import android.content.Context;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Delete;
import androidx.room.Entity;
import androidx.room.Insert;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RoomUtil {
    /**
     * File name Room uses for the SQLite database; changing it opens a different, empty database
     * instead of the existing one.
     */
    private static final String DATABASE_NAME = "haibalzq";
    /**
     * Built on first use by getInstance and shared by every helper; getInstance's class lock
     * guards its creation.
     */
    private static AppDatabase instance;
    /**
     * Single worker thread, so tasks run one at a time in the order they were submitted: an insert
     * queued before getAllItems is visible to it. Every callback below runs on this worker, not on
     * the main thread. Exceptions thrown by the DAO are not caught, so in that case neither
     * onSuccess nor onError is called; insertItem alone reports its failure through onError.
     */
    private static final ExecutorService databaseExecutor = Executors.newSingleThreadExecutor(); // 创建数据库异步访问线程池

    /**
     * Raising the version without adding a Migration makes the destructive fallback in getInstance
     * drop and recreate the table; exportSchema=false means no schema file is written.
     */
    @Database(entities = {Item.class}, version = 1, exportSchema = false) // 单表实体类
    public static abstract class AppDatabase extends RoomDatabase {
        public abstract ItemDao itemDao();
    }
    /**
     * Each field maps to a column of the same name; Room fills id, isSelected and imageData
     * through their setters because the constructor does not take them.
     */
    @Entity(tableName = "daoshu") // 表名为"daoshu"
    public static class Item {
        /**
         * The constructor leaves this at 0, so an inserted Item receives the next id from SQLite;
         * updateItem and deleteItem find their row by this value.
         */
        @PrimaryKey(autoGenerate = true)
        private int id; // 主键字段
        /**
         * Grouping value that the count, update and delete helpers compare against a given int.
         */
        private int posintion; // 位置
        private String date;        //日期
        private String title;       //标题
        private String content;     //内容
        private String imagepath;     //图片
        private String timer;     //时间戳
        /**
         * Stored as an INTEGER 0 or 1.
         */
        private boolean isSelected;     //单选按钮状态
        /**
         * Stored as a BLOB and compared byte by byte in deleteItemByDataAndImageData.
         */
        private byte[] imageData; // 用于存储图片的 byte 数组

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public byte[] getImageData() {
            // 返回存储的图片数据
            return imageData;
        }

        public void setImageData(byte[] imageData) {
            // 设置图片数据
            this.imageData = imageData;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        public String getTimer() {
            return timer;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        /**
         * As the only constructor, Room uses it when reading rows, matching parameter names to
         * column names.
         */
        public Item(int posintion, String date, String title, String content, String imagepath, String timer) {
            this.posintion = posintion;
            this.date = date;
            this.title = title;
            this.content = content;
            this.imagepath = imagepath;
            this.timer = timer;
        }

        public int getPosintion() {
            return posintion;
        }

        public void setPosintion(int posintion) {
            this.posintion = posintion;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
    @Dao
    public interface ItemDao {
        /**
         * The query has no ORDER BY, so the list positions used by the index-based helpers follow
         * whatever order SQLite returns.
         */
        @Query("SELECT * FROM daoshu")
        List<Item> getAllItems(); // 查询所有数据项

        @Insert
        void insertItem(Item item); // 插入数据项

        @Update
        void updateItem(Item item); // 更新数据项

        @Delete
        void deleteItem(Item item); // 删除数据项
        /**
         * Returns null when no row has that id or when that row's imageData is null.
         */
        @Query("SELECT imageData FROM daoshu WHERE id = :userId") // 根据用户ID获取图片数据的SQL查询语句
        byte[] getImageDataById(int userId); // 根据用户ID获取图片数据

        /**
         * Compares id as text against a pattern; callers wrap the value in %, so the pattern %3%
         * matches ids 3, 13 and 30.
         */
        @Query("SELECT * FROM daoshu WHERE id LIKE :userId")
        List<Item> getUsersContainingString(String userId); //模糊查询

        @Query("DELETE FROM daoshu WHERE id = :userId")
        void deleteUserById(int userId); //删除下标

        @Query("DELETE FROM daoshu")
        void deleteAll(); // 清空表
    }

    // 获取数据库实例
    public static synchronized AppDatabase getInstance(Context context) {
        // The method is synchronized on RoomUtil.class, so concurrent first calls build only one
        // database.
        if (instance == null) {
            // The application context is stored so the singleton does not hold an activity. With
            // the destructive fallback, a version change that has no Migration drops the table and
            // recreates it empty.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .fallbackToDestructiveMigration() // 添加版本迁移策略
                    .build();
        }
        return instance;
    }


    // 异步访问数据库的回调接口
    public interface DatabaseCallback<T> {
        /**
         * Every callback runs on the database worker thread, so UI code must switch threads
         * itself.
         */
        void onSuccess(T result);
        void onError(String error);
    }

    // 查询所有数据项
    public static void getAllItems(Context context, DatabaseCallback<List<Item>> callback) {
        // An empty table gives an empty list through onSuccess, not onError.
        databaseExecutor.execute(() -> {
            // 在异步线程中执行数据库操作
            List<Item> items = getInstance(context).itemDao().getAllItems();
            callback.onSuccess(items); // 操作成功后回调结果
        });
    }

    // 插入数据项
    public static void insertItem(Context context, Item item, DatabaseCallback<Void> callback) {
        // onSuccess comes after the try block, so it runs only when the insert did not throw.
        databaseExecutor.execute(() -> {
            try {
                getInstance(context).itemDao().insertItem(item);
            } catch (RuntimeException e) {
                callback.onError(e.getMessage());
                return;
            }
            callback.onSuccess(null); // 操作成功后回调结果
        });
    }

    // 更新数据项
    public static void updateItem(Context context, Item item, DatabaseCallback<Void> callback) {
        // updateItem and deleteItem below call onSuccess whether or not any row matched the item's
        // id.
        databaseExecutor.execute(() -> {
            getInstance(context).itemDao().updateItem(item);
            callback.onSuccess(null); // 操作成功后回调结果
        });
    }

    // 删除数据项
    public static void deleteItem(Context context, Item item, DatabaseCallback<Void> callback) {
        databaseExecutor.execute(() -> {
            getInstance(context).itemDao().deleteItem(item);
            callback.onSuccess(null); // 操作成功后回调结果
        });
    }
    // 模糊查询指定条件的数据
    public static void getUsersContainingString(Context context, String searchString, DatabaseCallback<List<Item>> callback) {
        databaseExecutor.execute(() -> {
            // Wraps the search text in %...% for the LIKE match on id; an empty result goes to
            // onError rather than onSuccess.
            List<Item> users = getInstance(context).itemDao().getUsersContainingString('%' + searchString + '%');
            if (users != null && !users.isEmpty()) {
                callback.onSuccess(users);
            } else {
                callback.onError("没有查到数据");
            }
        });
    }

    // 根据下标更新用户数据
    public static void updateItemByIndex(Context context, int index, Item newItem, DatabaseCallback<Void> callback) {
        // Reads the full table, takes the row at list position index, copies newItem's fields onto
        // it (its id and timer keep their stored values) and writes it back by id. Example: with 3
        // rows, index 2 updates the last returned row and index 3 gives onError.
        databaseExecutor.execute(() -> {
            AppDatabase db = getInstance(context);
            List<Item> users = db.itemDao().getAllItems();
            if (index >= 0 && index < users.size()) {
                Item userToUpdate = users.get(index);
                userToUpdate.setPosintion(newItem.getPosintion());
                userToUpdate.setDate(newItem.getDate());
                userToUpdate.setTitle(newItem.getTitle());
                userToUpdate.setContent(newItem.getContent());
                userToUpdate.setImagepath(newItem.getImagepath());
                userToUpdate.setImageData(newItem.getImageData());
                userToUpdate.setSelected(newItem.isSelected());
                db.itemDao().updateItem(userToUpdate);
                callback.onSuccess(null);
            } else {
                callback.onError("下标越界");
            }
        });
    }

    // 根据下标删除用户数据
    public static void deleteUserAtIndex(Context context, int index, DatabaseCallback<Void> callback) {
        // Deletes the row at list position index by its id. An index outside 0..size-1 deletes
        // nothing, and onSuccess is still called.
        databaseExecutor.execute(() -> {
            AppDatabase db = getInstance(context);
            List<Item> users = db.itemDao().getAllItems();
            if (index >= 0 && index < users.size()) {
                Item userToDelete = users.get(index);
                int userId = userToDelete.getId(); // 获取对应下标的用户ID
                db.itemDao().deleteUserById(userId); // 使用用户ID删除对应下标的用户数据
            }
            callback.onSuccess(null);
        });
    }

    // 根据下标获取用户数据
    public static void getUserAtIndex(Context context, int index, DatabaseCallback<Item> callback) {
        // Uses the same position lookup as updateItemByIndex but only returns the row; changes to
        // the returned Item are stored only after passing it to updateItem.
        databaseExecutor.execute(() -> {
            AppDatabase db = getInstance(context);
            List<Item> users = db.itemDao().getAllItems();
            if (index >= 0 && index < users.size()) {
                Item user = users.get(index);
                callback.onSuccess(user);
            } else {
                callback.onError("下标越界");
            }
        });
    }

    // 根据特定数据更新用户数据
    public static void updateUserBySpecificData(Context context, int specificData, int specificIndex, Item updatedUser, DatabaseCallback<Void> callback) {
        // Scans rows in returned order and updates only the first whose posintion equals
        // specificData. Its posintion becomes specificIndex, date and imagepath come from
        // updatedUser, and its other fields stay as stored. Example: rows with posintion 5, 7, 5
        // and specificData 5 update only the first row.
        databaseExecutor.execute(() -> {
            AppDatabase db = getInstance(context);
            List<Item> users = db.itemDao().getAllItems();
            for (int i = 0; i < users.size(); i++) {
                Item user = users.get(i);
                if (user.getPosintion() == specificData && i >= 0 && i < users.size()) { // 判断给定的下标是否在范围内
                    user.setPosintion(specificIndex);
                    user.setDate(updatedUser.getDate());
                    user.setImagepath(updatedUser.getImagepath());
                    db.itemDao().updateItem(user);
                    callback.onSuccess(null);
                    return;
                }
            }
            callback.onError("未找到匹配的数据");
        });
    }

    // 根据特定数据删除用户数据
    public static void deleteUserBySpecificData(Context context, int specificData, int index, DatabaseCallback<Void> callback) {
        // Deletes, by id, only the first row whose posintion equals specificData; later matching
        // rows remain.
        databaseExecutor.execute(() -> {
            AppDatabase db = getInstance(context);
            List<Item> users = db.itemDao().getAllItems();
            for (int currentIndex = 0; currentIndex < users.size(); currentIndex++) {
                Item user = users.get(currentIndex);
                if (user.getPosintion() == specificData && currentIndex >= 0 && currentIndex < users.size()) { // 判断当前下标是否在范围内
                    int userId = user.getId(); // 获取用户ID
                    db.itemDao().deleteUserById(userId); // 使用用户ID删除用户数据
                    callback.onSuccess(null);
                    return;
                }
            }
            callback.onError("未找到匹配的数据");
        });
    }


    // 根据某个字段和条件删除数据
    public static void deleteItemsByCondition(Context context, int condition, DatabaseCallback<Void> callback) {
        // Matching is a text LIKE on id, not on posintion: condition 1 deletes ids 1, 10, 21 and
        // so on, with one @Delete call per row. No match gives onError.
        databaseExecutor.execute(() -> {
            AppDatabase db = getInstance(context);
            List<Item> items = db.itemDao().getUsersContainingString("%" + condition + "%");
            if (items != null && items.size() > 0) {
                for (Item item : items) {
                    db.itemDao().deleteItem(item);
                }
                callback.onSuccess(null);
            } else {
                callback.onError("没有找到匹配的数据");
            }
        });
    }
    // 获取特定数据内容条数
    public static void getItemCountBySpecificData(Context context, int specificData, DatabaseCallback<Integer> callback) {
        // Counts matches in Java over the whole table; a count of 0 is still reported through
        // onSuccess.
        databaseExecutor.execute(() -> {
            AppDatabase db = getInstance(context);
            List<Item> items = db.itemDao().getAllItems();
            int count = 0;
            for (Item item : items) {
                if (item.getPosintion() == specificData) {
                    count++;
                }
            }
            callback.onSuccess(count);
        });
    }

    // 清空数据库
    public static void clearDatabase(Context context, DatabaseCallback<Void> callback) {
        // Unlike clearAllTables, this runs no VACUUM, and with AUTOINCREMENT new ids keep counting
        // from the highest id ever used.
        databaseExecutor.execute(() -> {
            getInstance(context).itemDao().deleteAll();
            callback.onSuccess(null); // 操作成功后回调结果
        });
    }

    /**
     * Returns the first row whose posintion equals posintion and whose id (not its list position)
     * equals index; otherwise it calls onError.
     */
    public static void getItemBySpecificDataAndIndex(Context context, int posintion, int index, DatabaseCallback<Item> callback) {
        databaseExecutor.execute(() -> {
            AppDatabase db = getInstance(context);
            List<Item> items = db.itemDao().getAllItems(); // 获取所有数据项

            // 遍历数据项列表，找到符合条件的数据项
            for (Item item : items) {
                if (item.getPosintion() == posintion && item.getId() == index) {
                    callback.onSuccess(item); // 数据项符合条件，回调结果
                    return;
                }
            }

            // 如果没有找到符合条件的数据项，回调错误信息
            callback.onError("未找到匹配的数据");
        });
    }
    // 根据特定数据和图片数据删除数据项
    public static void deleteItemByDataAndImageData(Context context, int posintion, byte[] imageDataToDelete, DatabaseCallback<Void> callback) {
        // Deletes every row with the given posintion whose imageData has the same bytes, one
        // @Delete per row. Arrays.equals treats two nulls as equal, so a null argument matches
        // rows that have no image. found switches the result to onSuccess once at least one row is
        // deleted.
        databaseExecutor.execute(() -> {
            AppDatabase db = getInstance(context);
            List<Item> items = db.itemDao().getAllItems(); // 获取所有数据项
            boolean found = false; // 标记是否找到符合条件条数

            // 遍历数据项列表并删除符合条件的数据项
            for (Item item : items) {
                if (item.getPosintion() == posintion && Arrays.equals(item.getImageData(), imageDataToDelete)) {
                    db.itemDao().deleteItem(item);
                    found = true;
                }
            }

            // 如果找到了符合条件的数据项，回调成功
            if (found) {
                callback.onSuccess(null);
            } else {
                // 如果没有找到符合条件的数据项，回调错误信息
                callback.onError("未找到匹配的数据");
            }
        });
    }



}
