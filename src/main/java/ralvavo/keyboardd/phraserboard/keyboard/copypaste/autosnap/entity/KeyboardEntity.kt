package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A keyed setting row of table `Config` (e.g. "default_kb", "premium"). */
@Entity(tableName = "Config")
data class KeyboardEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "param_str") val name: String?,
    @ColumnInfo(name = "param_str2") val value: String?,
    @ColumnInfo(name = "param_bool") val premium: Boolean
)
