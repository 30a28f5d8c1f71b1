/*
 * Implements ConfigDao over table Phrase with Room's adapters and query helpers. insert(),
 * update() and delete() each run one adapter inside their own transaction; an adapter pairs a
 * statement with a bind() that fills its ? slots from a Phrase. getAll() reads every row through a
 * pooled query and a cursor. bindPhrase() fills slots 1 to 5 in the column order that both the
 * insert and the update statements list.
 */
package storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase;

/** ConfigDao over table `Phrase`, in the form Room generates. */
public final class ConfigDao_Impl implements ConfigDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Phrase> __insertionAdapterOfPhrase;

    private final EntityDeletionOrUpdateAdapter<Phrase> __deletionAdapterOfPhrase;

    private final EntityDeletionOrUpdateAdapter<Phrase> __updateAdapterOfPhrase;

    public ConfigDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // OR ABORT makes a uid clash fail the statement, which throws before the transaction is
        // marked successful, so nothing is written.
        this.__insertionAdapterOfPhrase = new EntityInsertionAdapter<Phrase>(__db) {
            @Override
            protected String createQuery() {
                // uid 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `Phrase` (`uid`,`title`,`content`,`time`,`active`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Phrase value) {
                bindPhrase(stmt, value);
            }
        };
        this.__deletionAdapterOfPhrase = new EntityDeletionOrUpdateAdapter<Phrase>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Phrase` WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Phrase value) {
                // Only the key is bound, so deletion matches on uid alone; a Phrase with uid 0 or
                // an unknown uid deletes nothing.
                stmt.bindLong(1, value.getUid());
            }
        };
        this.__updateAdapterOfPhrase = new EntityDeletionOrUpdateAdapter<Phrase>(__db) {
            @Override
            protected String createQuery() {
                // uid is set to the same value it is matched on, so update() never changes a row's
                // key.
                return "UPDATE OR ABORT `Phrase` SET `uid` = ?,`title` = ?,`content` = ?,`time` = ?,`active` = ? WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Phrase value) {
                bindPhrase(stmt, value);
                // Slot 6 is the WHERE uid, bound after bindPhrase has filled slots 1 to 5.
                stmt.bindLong(6, value.getUid());
            }
        };
    }

    private static void bindPhrase(SupportSQLiteStatement stmt, Phrase value) {
        stmt.bindLong(1, value.getUid());
        // Each nullable field is bound as SQL NULL when it is null, leaving that column empty
        // rather than holding text or a number.
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getContent());
        }
        if (value.getTime() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, value.getTime());
        }
        // Booleans are stored as 1 or 0, and getAll() reads any nonzero value back as true.
        stmt.bindLong(5, value.getActive() ? 1 : 0);
    }

    @Override
    public void insert(Phrase p) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPhrase.insert(p);
            // This is reached only after insert returns; if insert throws, endTransaction() in
            // finally rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Phrase p) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() runs the update once; a uid with no row changes nothing and raises no
            // error.
            __updateAdapterOfPhrase.handle(p);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Phrase p) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPhrase.handle(p);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Phrase> getAll() {
        // The query is borrowed from Room's statement pool with 0 arguments; release() in finally
        // returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `Phrase`", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name and throw if the table lacks a column, so
            // the SELECT * column order does not matter.
            final int _uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _content = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _time = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _active = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final List<Phrase> _result = new ArrayList<Phrase>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The isNull checks keep a NULL title, content or time as null in the Phrase
                // instead of reading it as a value.
                _result.add(new Phrase(_cursor.getInt(_uid),
                        _cursor.isNull(_title) ? null : _cursor.getString(_title),
                        _cursor.isNull(_content) ? null : _cursor.getString(_content),
                        _cursor.isNull(_time) ? null : _cursor.getLong(_time),
                        _cursor.getInt(_active) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
