package dialogs

import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.RalvavoApp

class ShowAdContinuation(
  val dialog: NewPhraseDialog
) {
  suspend fun invokeSuspend() {
    // Fields are read only once the interstitial callback runs; empty content keeps the dialog
    // open.
    RalvavoApp.getInstance().service.showInterstitial(dialog.activity) {
      val name = dialog.binding.nameEditText.text.toString()
      val content = dialog.binding.contentEditText.text.toString()
      if (content.isNotEmpty()) {
        dialog.onSubmit(name, content)
        dialog.dismiss()
      } else {
        dialog.binding.contentEditText.error = "Content cannot be empty"
      }
    }
  }
}
