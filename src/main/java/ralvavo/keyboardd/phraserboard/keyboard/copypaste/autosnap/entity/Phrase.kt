package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of table `Phrase` (see AppDatabase_Impl). */
@Entity
data class Phrase(
    @PrimaryKey(autoGenerate = true) var uid: Int = 0,
    var title: String?,
    var content: String?,
    var time: Long?,
    var active: Boolean
)
