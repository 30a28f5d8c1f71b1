/*
 * Runs the submit step behind an interstitial ad. The block given to showInterstitial reads the
 * dialog's fields and submits only non-empty content; otherwise it flags the content field.
 */
package dialogs

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp

class ShowAdContinuation(
  val dialog: NewPhraseDialog
) {
  suspend fun invokeSuspend() {
    RalvavoApp.getInstance().getService().showInterstitial(dialog.activity) {
      val name = dialog.binding.editTextName.text.toString()
      val content = dialog.binding.editTextContent.text.toString()
      // An empty name is still accepted; only the content is checked.
      if (content.isNotEmpty()) {
        dialog.onSubmit(name, content)
        dialog.dismiss()
      } else {
        dialog.binding.editTextContent.error = "Content cannot be empty"
      }
    }
  }
}
