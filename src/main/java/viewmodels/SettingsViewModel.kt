/*
 * Holds the default keyboard as LiveData, which the settings tasks fill with postValue.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.model.InputMethodItem

internal class SettingsViewModel : ViewModel() {

    val defKb = MutableLiveData<InputMethodItem>()

}
