package ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.model

/** An input method as listed to the user: its label and its IME id. */
data class InputMethodItem(val name: String, val id: String)
