/*
 * Room database with two tables, Phrase and Config, at schema version 1. createOpenHelper wraps a
 * delegate that creates, drops, validates and opens the schema, and starts invalidation tracking
 * when the database opens. clearAllTables empties both tables in one transaction, then checkpoints
 * and vacuums the file. Each DAO getter builds its instance lazily once, using double-checked
 * locking on a volatile field.
 */
package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.dao;

import android.content.Context;

import storage.ConfigDao;
import storage.ConfigDao_Impl;
import storage.KeyboardDao;
import storage.PhraseDao_Impl;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile, so threads that read it without the lock see a DAO fully published inside the
     * synchronized block.
     */
    public volatile KeyboardDao phraseDao;
    public volatile ConfigDao configDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are tracked, so both maps stay empty.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These tracked table names must match the tables created in createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Phrase","Config");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version; changing the tables means raising it
        // and supplying a migration.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must match onValidateSchema(). A change needs a new
                // version and a migration.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Phrase` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `time` INTEGER, `active` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` TEXT NOT NULL, `param_str` TEXT, `param_str2` TEXT, `param_bool` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table holds one row, id 42, with the schema identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string passed as the first hash to
                // RoomOpenHelper below, and the two must stay equal.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6bf0cc5f77592d72cf58410a913366a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `Phrase`");
                _db.execSQL("DROP TABLE IF EXISTS `Config`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Callbacks are only checked for null here.
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the tracker starts and the callbacks run, so they can use the open
                // database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<String, TableInfo.Column>(5);
                // The Column arguments are name, type, not-null flag, primary-key position and
                // default value. uid is the only key column, at position 1, matching INTEGER
                // PRIMARY KEY AUTOINCREMENT NOT NULL.
                _columnsPhrase.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsPhrase.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPhrase.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsPhrase.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                // active is the one NOT NULL column besides uid, matching the CREATE TABLE
                // statement.
                _columnsPhrase.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhrase = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhrase = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhrase = new TableInfo("Phrase", _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
                // Reads the live table's columns, foreign keys and indices from the database file;
                // any difference from the expected TableInfo fails validation.
                final TableInfo _existingPhrase = TableInfo.read(_db, "Phrase");
                // Returns at once, so Config is checked only when Phrase matches, and the message
                // shows the expected and found shapes.
                if (! _infoPhrase.equals(_existingPhrase)) {
                    return new RoomOpenHelper.ValidationResult(false, "Phrase(ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase).\n"
                            + " Expected:\n" + _infoPhrase + "\n"
                            + " Found:\n" + _existingPhrase);
                }
                final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(4);
                // id is TEXT NOT NULL and the sole primary key, matching PRIMARY KEY(`id`) in
                // createAllTables.
                _columnsConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsConfig.put("param_str", new TableInfo.Column("param_str", "TEXT", false, 0, null, 1));
                _columnsConfig.put("param_str2", new TableInfo.Column("param_str2", "TEXT", false, 0, null, 1));
                _columnsConfig.put("param_bool", new TableInfo.Column("param_bool", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
                final TableInfo _existingConfig = TableInfo.read(_db, "Config");
                if (! _infoConfig.equals(_existingConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "Config(ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.KeyboardEntity).\n"
                            + " Expected:\n" + _infoConfig + "\n"
                            + " Found:\n" + _existingConfig);
                }
                // Reached only when both tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {}
        }, "a6bf0cc5f77592d72cf58410a913366a", "b5d4ea037ed478a03686988f7aa396b8");
        final Context _context = config.context;
        final String _name = config.name;
        // Checked before the SQLite configuration is built; a null name is passed on unchanged.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The factory from the configuration picks the open helper implementation that is
        // returned.
        final SupportSQLiteOpenHelper _db = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _db;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations, and the next method reports no required auto-migration specs.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Both DAOs are registered with empty converter lists.
        _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
        _typeConvertersMap.put(KeyboardDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the deletes, checkpoint and VACUUM all run
        // synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so both tables are emptied or, if either
            // statement throws, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Phrase`");
            _db.execSQL("DELETE FROM `Config`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, even after a failed delete; a FULL WAL checkpoint moves logged
            // changes into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public KeyboardDao getPhraseDao() {
        // The fast path skips the lock once the DAO exists; the second null check inside the lock
        // stops two racing threads from each building one.
        if (phraseDao != null) {
            return phraseDao;
        } else {
            synchronized(this) {
                if(phraseDao == null) {
                    phraseDao = new PhraseDao_Impl(this);
                }
                return phraseDao;
            }
        }
    }

    @Override
    public ConfigDao getClipDao() {
        // Same double-checked pattern as getPhraseDao, sharing the same lock on this instance.
        if (configDao != null) {
            return configDao;
        } else {
            synchronized(this) {
                if(configDao == null) {
                    configDao = new ConfigDao_Impl(this);
                }
                return configDao;
            }
        }
    }
}
