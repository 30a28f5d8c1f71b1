/*
 * Shows input methods in a RecyclerView, one row per item with its name as the title, and passes a
 * tapped row's item to onPick. Callers fill items directly, and the adapter never notifies on its
 * own.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.ItemKeyboardBinding
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.model.InputMethodItem

class InputMethodAdapter(private val onPick: (InputMethodItem) -> Unit) :
    RecyclerView.Adapter<InputMethodAdapter.Holder>() {

    val items = mutableListOf<InputMethodItem>()

    class Holder(val binding: ItemKeyboardBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemKeyboardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.rootView.findViewById<TextView>(R.id.title).text = item.name
        // The listener captures this position's item, so a recycled holder gets a fresh listener
        // on every bind.
        holder.binding.rootView.setOnClickListener { onPick(item) }
    }

    override fun getItemCount() = items.size
}
