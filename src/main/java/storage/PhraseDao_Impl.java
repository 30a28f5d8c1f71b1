/*
 * Implements KeyboardDao over table Config, mapping id, name, value and premium to id, param_str,
 * param_str2 and param_bool. insert() binds one row into an INSERT OR REPLACE inside its own
 * transaction. getByKey() reads at most one row by id through a pooled query.
 */
package storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity;

/** KeyboardDao over table `Config`, in the form Room generates. */
public final class PhraseDao_Impl implements KeyboardDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<KeyboardEntity> __insertionAdapterOfKeyboardEntity;

    public PhraseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKeyboardEntity = new EntityInsertionAdapter<KeyboardEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Config` (`id`,`param_str`,`param_str2`,`param_bool`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, KeyboardEntity value) {
                // id is bound with bindString and has no null branch, since it is the entity's
                // non-null primary key.
                stmt.bindString(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                // premium is stored as 1 or 0 and read back as true for any nonzero value.
                stmt.bindLong(4, value.getPremium() ? 1 : 0);
            }
        };
    }

    @Override
    public void insert(KeyboardEntity e) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfKeyboardEntity.insert(e);
            // This is reached only if insert() returned; a throw skips it, so endTransaction() in
            // finally rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public KeyboardEntity getByKey(String key) {
        // The query has one ? slot and LIMIT 1, so at most the first row matching key comes back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Config` WHERE `id` = ? LIMIT 1", 1);
        _statement.bindString(1, key);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // No matching id gives null; moveToFirst() also positions the cursor on the one row
            // read below.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "param_str");
            final int _value = CursorUtil.getColumnIndexOrThrow(_cursor, "param_str2");
            final int _premium = CursorUtil.getColumnIndexOrThrow(_cursor, "param_bool");
            return new KeyboardEntity(_cursor.getString(_id),
                    _cursor.isNull(_name) ? null : _cursor.getString(_name),
                    _cursor.isNull(_value) ? null : _cursor.getString(_value),
                    _cursor.getInt(_premium) != 0);
        } finally {
            _cursor.close();
            // The pooled statement goes back only after the cursor is closed, on every path,
            // including the early null return.
            _statement.release();
        }
    }
}
