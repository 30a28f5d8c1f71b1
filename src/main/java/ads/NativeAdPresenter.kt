/*
 * Renders a native ad into a host FrameLayout, using one of two card layouts styled from a Theme.
 * showNativeAd inflates a fresh card, applies the theme's colors and fonts, and passes the card to
 * populateNativeAdView to bind the ad's assets. Only after that does it swap the card into the
 * frame. Any exception along the way hides the frame instead.
 */
package ads

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import theme.Theme
import ralvavo.keyboardd.phraserboard.keyboard.copypaste.autosnap.R

class NativeAdPresenter(private var theme: Theme = Theme()) {
  /**
   * The asset views are assigned first and then filled. The headline is always set, while the
   * body, call to action and icon are hidden when the ad lacks them. showNativeAd passes a newly
   * inflated card on each call, so hidden views start from the layout's own visibility.
   */
  fun populateNativeAdView(
    nativeAd: NativeAd,
    card: CardView
  ) {
    // Asset views are registered on the NativeAdView inside the card, not on the card.
    val adView = card.findViewById<View>(R.id.unifiedNativeAdView) as NativeAdView
    adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    adView.iconView = adView.findViewById(R.id.ad_icon)
    (adView.headlineView as TextView).text = nativeAd.headline
    if (nativeAd.body == null) {
      adView.bodyView?.visibility = View.GONE
    } else {
      (adView.bodyView as TextView).text = nativeAd.body
    }
    if (nativeAd.callToAction == null) {
      adView.callToActionView?.visibility = View.GONE
    } else {
      (adView.callToActionView as Button).text = nativeAd.callToAction
    }
    if (nativeAd.icon == null) {
      adView.iconView?.visibility = View.GONE
    } else {
      (adView.iconView as ImageView)
        .setImageDrawable(nativeAd.icon?.drawable)
    }

    // This runs after every asset view has been assigned and filled, so the SDK binds the ad to
    // the finished view.
    adView.setNativeAd(nativeAd)
  }

  @SuppressLint("InflateParams")
  fun showNativeAd(
    frameLayout: FrameLayout,
    small: Boolean,
    nativeAd: NativeAd?
  ) {

    var adView: CardView
    try {
      adView = LayoutInflater.from(frameLayout.context).inflate(
        if (small) R.layout.ad_layout_small else R.layout.ad_layoujt,
        null
      ) as CardView

      // Each theme color is a string read by Color.parseColor, which throws on a malformed value;
      // the catch below then hides the frame.
      adView.setCardBackgroundColor(Color.parseColor(theme.adBgColor))
      adView.findViewById<TextView>(R.id.ad_call_to_action).typeface = theme.adButtonFont
      adView.findViewById<TextView>(R.id.ad_body).typeface = theme.adTextFont
      adView.findViewById<TextView>(R.id.ad_headline).typeface = theme.adTextFont
      adView.findViewById<TextView>(R.id.ad_body).setTextColor(Color.parseColor(theme.adTextColor))
      adView.findViewById<TextView>(R.id.ad_headline)
        .setTextColor(Color.parseColor(theme.adTextColor))
      adView.findViewById<Button>(R.id.ad_call_to_action)?.backgroundTintList =
        ColorStateList.valueOf(Color.parseColor(theme.adButtonColor))
      adView.findViewById<Button>(R.id.ad_call_to_action)
        ?.setTextColor(Color.parseColor(theme.adButtonTextColor))
      // A null ad fails here with a NullPointerException, so the frame is hidden and the card is
      // never added.
      populateNativeAdView(nativeAd!!, adView)

      // Clearing the frame first leaves the themed card as its only child.
      frameLayout.removeAllViews()
      frameLayout.addView(adView)
    } catch (e: Exception) {
      e.printStackTrace()
      frameLayout.visibility = View.GONE
    }
  }
}
