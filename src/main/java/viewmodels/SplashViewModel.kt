/*
 * Declares an empty ViewModel with no fields or methods.
 */
package viewmodels

import androidx.lifecycle.ViewModel

internal class SplashViewModel : ViewModel()
