// Stand-in for the ScrollingImageView library (not available here): a plain view that layouts inflate.
package com.q42.android.scrollingimageview

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Draws nothing beyond a background and reads none of the library's scrolling attributes.
 */
class ScrollingImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
