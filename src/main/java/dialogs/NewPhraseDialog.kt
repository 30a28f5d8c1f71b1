/*
 * A dialog for creating a new phrase or editing an existing one, where isEdit chooses the prefill
 * and the labels. ShowAdContinuation reads the activity, binding and onSubmit callback from these
 * public fields.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import tasks.SubmitClickListener
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.entity.Phrase
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.databinding.DialogNewPhraseBinding

class NewPhraseDialog : Dialog {

  val activity: Activity
  val isEdit: Boolean
  /**
   * Receives the name text and the content text, in that order.
   */
  val onSubmit: (String, String) -> Unit
  /**
   * Only read when isEdit is true; a null phrase then leaves both text fields empty.
   */
  val phrase: Phrase?

  lateinit var binding: DialogNewPhraseBinding

  constructor(
    activity: Activity,
    isEdit: Boolean,
    onSubmit: (String, String) -> Unit,
    phrase: Phrase?,
  ) : super(activity, R.style.Theme_AppCompat_Light) {
    this.activity = activity
    this.isEdit = isEdit
    this.onSubmit = onSubmit
    this.phrase = phrase
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DialogNewPhraseBinding.inflate(layoutInflater)
    // Called before setContentView, because window features must be requested before content is
    // added.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    setContentView(binding.rootView)

    if (isEdit) {
      binding.editTextContent.setText(phrase?.content)
      binding.editTextName.setText(phrase?.title)
    }

    binding.title.text = if (isEdit) "Edit Phrase" else "New Phrase"
    binding.actionBtn.text = if (isEdit) "Submit" else "Add Phrase"

    binding.close.setOnClickListener(DismissClickListener(this))
    binding.actionBtn.setOnClickListener(SubmitClickListener(this))
  }
}
