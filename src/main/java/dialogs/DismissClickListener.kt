/*
 * Dismisses the given dialog on any click of the view it is attached to.
 */
package dialogs

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) = dialog.dismiss()
}
