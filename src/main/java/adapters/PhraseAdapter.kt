/*
 * Lists phrases by title in a RecyclerView and routes taps to the caller's callbacks according to
 * a mode fixed at construction. The caller owns phrases and must notify after changing it, as
 * MainStateObserver does after replacing the contents.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.ItemPhraseBinding
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase

/**
 * In the keyboard ([isKeyboard]) a row tap runs [onPick] and the edit/delete icons are hidden;
 * on the main screen the edit icon runs [onPick] and the delete icon runs [onDelete].
 */
class PhraseAdapter(
    private val onPick: (Phrase) -> Unit,
    private val onDelete: (Phrase) -> Unit,
    private val isKeyboard: Boolean
) : RecyclerView.Adapter<PhraseAdapter.Holder>() {

    val phrases = mutableListOf<Phrase>()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPhraseBinding.inflate(LayoutInflater.from(parent.context), parent, false).rootView)

    override fun getItemCount() = phrases.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val phrase = phrases[position]
        val row = holder.itemView
        row.findViewById<TextView>(R.id.title).text = phrase.title
        val edit = row.findViewById<View>(R.id.edit)
        val del = row.findViewById<View>(R.id.delete)
        // The mode never changes, so every holder takes the same branch on every bind. In keyboard
        // mode the icons stay hidden for the holder's whole life. The main-screen branch never
        // sets a row listener, so a tap on the row itself does nothing there.
        if (isKeyboard) {
            edit.visibility = View.GONE
            del.visibility = View.GONE
            row.setOnClickListener { onPick(phrase) }
        } else {
            edit.setOnClickListener { onPick(phrase) }
            del.setOnClickListener { onDelete(phrase) }
        }
    }
}
