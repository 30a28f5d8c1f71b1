/*
 * Follows the app's own start path and renders each screen. The app test builds each activity from
 * the intent the one before it started, beginning with the launcher intent, and idles looper
 * timers until the next start. The keyboard test builds the keyboard service's input view and lays
 * it out by hand. Both draw into bitmaps with native graphics on a fixed 360 by 720 dp xhdpi
 * screen.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.Keyboard
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R
import support.waitUntil
import java.io.File
import java.time.Duration

/** Starts the app as Android does and saves a PNG of every screen under target/screens (README: start commands). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartTest {

    @After
    fun tearDown() {
        // Koin keeps one global context, so it is stopped after each test so that the next test's
        // start begins afresh.
        stopKoin()
    }

    @Test
    fun app() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screens = mutableListOf<String>()
        var activity: Activity? = null
        while (screens.size < 2) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, intent).setup().get()
            screens += type.simpleName
            save(type.simpleName, activity.window.decorView)
            // The app's own flow opens the next screen: let its timers run until it does.
            waitUntil(30_000) {
                // Each round moves the main looper's clock by 200 ms, so a timer set for 1 s fires
                // on the fifth round; on the second screen the size check ends the wait at once.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                shadowOf(activity).peekNextStartedActivity() != null || screens.size == 2
            }
            if (screens.size < 2) intent = shadowOf(activity).nextStartedActivity
        }
        // This keyboard is not enabled, so the splash goes on to onboarding.
        assertEquals(listOf("SplashActivity", "AddKeyboardActivity"), screens)
    }

    @Test
    fun keyboard() {
        val service = Robolectric.setupService(Keyboard::class.java)
        val view = service.onCreateInputView()
        waitUntil { view.findViewById<TextView>(R.id.empty_text).visibility == View.VISIBLE }
        val width = RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels
        // The width is exact and the height unspecified, so the view takes its own height; on this
        // config the width is 360 dp × 2 = 720 px.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        save("Keyboard", view)
    }

    private fun save(name: String, view: View) {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen shown: $name (saved ${file.path})")
    }
}
