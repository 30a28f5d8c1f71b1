package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.dao;

import android.content.Context;

import storage.ConfigDao;
import storage.ConfigDao_Impl;
import storage.KeyboardDao;
import storage.PhraseDao_Impl;

import migration.Migration;
import migration.MigrationSpec;

import persistence.DatabaseConfig;
import persistence.SchemaOpenHelper;
import persistence.TableTracker;

import schema.DbUtil;
import schema.TableInfo;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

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
     * Volatile, so the unlocked null check in the getters sees a fully built DAO.
     */
    public volatile KeyboardDao phraseDao;
    public volatile ConfigDao configDao;

    @Override
    public TableTracker createTableTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These tracked table names must match the tables created in createTables.
        return new TableTracker(this, _shadowTablesMap, _viewTables, "Phrase","Config");
    }

    @Override
    public SqlOpenHelper createOpenHelper(DatabaseConfig config) {
        // Schema version 1. The hash passed below must equal the one written into
        // room_master_table, or the stored schema is treated as different.
        final SchemaOpenHelper _openCallback = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(1) {
            @Override
            public void createTables(SqlDatabase _db) {
                // Column types and NOT NULL flags here must match validate(). A change needs a new
                // version and a migration.
                _db.execute("CREATE TABLE IF NOT EXISTS `Phrase` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `time` INTEGER, `active` INTEGER NOT NULL)");
                _db.execute("CREATE TABLE IF NOT EXISTS `Config` (`id` TEXT NOT NULL, `param_str` TEXT, `param_str2` TEXT, `param_bool` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed id 42 with INSERT OR REPLACE keeps a single identity row.
                _db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6bf0cc5f77592d72cf58410a913366a')");
            }

            @Override
            public void dropTables(SqlDatabase _db) {
                _db.execute("DROP TABLE IF EXISTS `Phrase`");
                _db.execute("DROP TABLE IF EXISTS `Config`");
                // Callbacks are read by index, so the list must not change while this runs.
                if (AppDatabase_Impl.this.callbacks != null) {
                    int _size = AppDatabase_Impl.this.callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Callbacks are only checked for null here.
                        Objects.requireNonNull(AppDatabase_Impl.this.callbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SqlDatabase _db) {
                if (AppDatabase_Impl.this.callbacks != null) {
                    int _size = AppDatabase_Impl.this.callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.callbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SqlDatabase _db) {
                // Stored before onDatabaseOpened and the callbacks run, so they can use the open
                // database.
                AppDatabase_Impl.this.database = _db;
                AppDatabase_Impl.this.onDatabaseOpened(_db);
                if (AppDatabase_Impl.this.callbacks != null) {
                    int _size = AppDatabase_Impl.this.callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onBeforeMigrate(SqlDatabase _db) {
                // Triggers are removed before any migration changes the tables.
                DbUtil.dropTriggers(_db);
            }

            @Override
            public SchemaOpenHelper.ValidationResult validate(SqlDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<String, TableInfo.Column>(5);
                // uid is the only primary-key column, at position 1, and not null. title, content
                // and time may be null. active may not.
                _columnsPhrase.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsPhrase.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPhrase.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsPhrase.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                _columnsPhrase.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhrase = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhrase = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhrase = new TableInfo("Phrase", _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
                final TableInfo _existingPhrase = TableInfo.read(_db, "Phrase");
                // Any column, foreign key or index difference fails opening, and both versions are
                // put in the message.
                if (! _infoPhrase.equals(_existingPhrase)) {
                    return new SchemaOpenHelper.ValidationResult(false, "Phrase(ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.dao_entities.Phrase).\n"
                            + " Expected:\n" + _infoPhrase + "\n"
                            + " Found:\n" + _existingPhrase);
                }
                final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(4);
                // id is the primary key. param_bool is not null. Both string params may be null.
                _columnsConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsConfig.put("param_str", new TableInfo.Column("param_str", "TEXT", false, 0, null, 1));
                _columnsConfig.put("param_str2", new TableInfo.Column("param_str2", "TEXT", false, 0, null, 1));
                _columnsConfig.put("param_bool", new TableInfo.Column("param_bool", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
                final TableInfo _existingConfig = TableInfo.read(_db, "Config");
                if (! _infoConfig.equals(_existingConfig)) {
                    return new SchemaOpenHelper.ValidationResult(false, "Config(ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.dao_entities.Config).\n"
                            + " Expected:\n" + _infoConfig + "\n"
                            + " Found:\n" + _existingConfig);
                }
                // Reached only when both tables match.
                return new SchemaOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onAfterMigrate(SqlDatabase _db) {}
        }, "a6bf0cc5f77592d72cf58410a913366a", "b5d4ea037ed478a03686988f7aa396b8");
        final Context _context = config.context;
        final String _name = config.name;
        // Checked only after the callback is built. A null name is passed through unchecked.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SqlOpenHelper.Configuration _sqliteConfig = new SqlOpenHelper.Configuration(_context, _name, _openCallback, false);
        final SqlOpenHelper _db = config.factory.create(_sqliteConfig);
        return _db;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are defined.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends MigrationSpec>> getAutoMigrationSpecs() {
        final HashSet<Class<? extends MigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends MigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO uses type converters. The empty lists still register both DAOs.
        _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
        _typeConvertersMap.put(KeyboardDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public KeyboardDao getPhraseDao() {
        // Double-checked creation: the lock is taken only on first use, and at most one
        // PhraseDao_Impl is built.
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
        // Same lazy, locked creation for the config DAO.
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
