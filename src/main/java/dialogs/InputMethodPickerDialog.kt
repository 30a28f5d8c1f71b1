/*
 * A dialog with a transparent window that lists the installed input methods of other packages and
 * reports the one the user picks. onCreate inflates the binding and wires up the recycler and the
 * close button. It then queries InputMethodManager and loads the results into the adapter.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.InputMethodAdapter
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.model.InputMethodItem
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.DefKbDialogBinding

class InputMethodPickerDialog(context: Context, val onMethodSelected: (InputMethodItem) -> Unit) :
  Dialog(context, R.style.Theme_AppCompat_Light) {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must come before setContentView, because Android rejects window features requested
    // after content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE)

    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    binding = DefKbDialogBinding.inflate(layoutInflater)
    setContentView(binding.rootView)


    // Selecting a row closes the dialog first and then passes the chosen item to onMethodSelected.
    val adapter = InputMethodAdapter {
      dismiss()
      onMethodSelected.invoke(it)
    }
    binding.keyboardsRecycler.layoutManager = LinearLayoutManager(context)
    binding.keyboardsRecycler.adapter = adapter

    binding.close.setOnClickListener(DismissClickListener(this))

    val methods = arrayListOf<InputMethodItem>()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Only input methods of this app's own package are skipped.
    for (method in inputMethodManager.inputMethodList) {
      // Leave this app's own keyboard out of the list
      if (method.packageName != context.packageName)
        methods.add(
          InputMethodItem(
            name = (method.loadLabel((context.packageManager))).toString(),
            id = method.id
          )
        )
    }
    // The list is replaced as a whole, so the adapter shows exactly the results of this query.
    adapter.items.clear()
    adapter.items.addAll(methods)
    adapter.notifyDataSetChanged()
  }

  /**
   * Set only in onCreate; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var binding: DefKbDialogBinding
}
