/*
 * Opens NewPhraseDialog in edit mode for a phrase, and its result goes to an EditItemAction bound
 * to that same phrase.
 */
package app.ui.listeners

import dialogs.NewPhraseDialog
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.activities.MainActivity

class ShowEditDialogAction(private val activity: MainActivity) : (Phrase) -> Unit {
    override fun invoke(phrase: Phrase) {
        NewPhraseDialog(activity, true, EditItemAction(phrase, activity), phrase).show()
    }
}
