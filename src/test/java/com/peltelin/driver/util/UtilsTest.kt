/*
 * Checks the keyboard and string helpers under Robolectric. The keyboard test opens and hides the
 * soft input through the shadow input manager, then runs layout passes on an activity that was
 * only created, changing the display height between passes. The string test swaps the shared theme
 * highlight colour and restores it in finally so later tests see the original.
 */
package com.peltelin.driver.util

import android.app.Activity
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.didi.sdk.business.api.ThemeService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun keyboardShowsHidesAndReportsLayoutChangesToOneListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val input = EditText(activity).also { activity.setContentView(it) }
        val imm = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        KeyboardUtils.showKeyboard(input)
        assertTrue(imm.isSoftInputVisible)
        KeyboardUtils.setupHideOnTouch(input)
        // A touch down on the view given to setupHideOnTouch hides the keyboard opened just
        // before.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertFalse(imm.isSoftInputVisible)

        // An activity not shown yet: its visible frame is the display's.
        val hidden = Robolectric.buildActivity(Activity::class.java).create().get()
        val events = mutableListOf<String>()
        fun listener(name: String) = object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardShown() { events.add("$name shown") }
            override fun onKeyboardHidden() { events.add("$name hidden") }
        }
        KeyboardUtils.addKeyboardListener(hidden, listener("a"))
        KeyboardUtils.addKeyboardListener(hidden, listener("b"))
        fun layoutAt(height: Int) {
            shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height)
            hidden.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        }
        // Five passes yield exactly three events, all for listener a, one shown then two hidden,
        // so hidden can repeat; listener b, added second to the same activity, never hears
        // anything.
        listOf(1900, 1900, 1200, 1900, 1850).forEach(::layoutAt)
        assertEquals(listOf("a shown", "a hidden", "a hidden"), events)
        // Removal takes only the activity, and afterwards even a large height change adds no
        // event.
        KeyboardUtils.removeKeyboardListener(hidden)
        layoutAt(1000)
        assertEquals(3, events.size)
    }

    @Test
    fun stringsMarkUpWithTheThemeColour() {
        assertTrue(StringUtils.isEmpty(null) && StringUtils.isEmpty(" ") && StringUtils.isEmpty("null"))
        val theme = ThemeService.getInstance()
        val original = theme.highlightColor
        try {
            theme.highlightColor = "#FF112233"
            // The alpha byte of an eight-digit colour is dropped, the braced part becomes the
            // coloured font span and a newline becomes <br>.
            assertEquals("a<font color='#112233'>b</font><br>c", StringUtils.colorizeWithDefault("a{b}\nc"))
            theme.highlightColor = "#1234567"
            assertEquals("<font color='#46648C'>b</font>", StringUtils.colorizeWithDefault("{b}"))
        } finally {
            theme.highlightColor = original
        }
        assertEquals(Typeface.BOLD, (StringUtils.toSpanned("a{b}", true) as Spanned).getSpans(1, 2, StyleSpan::class.java).single().style)
        // Text outside braces is bold, and text inside is wrapped in three nested small tags.
        assertEquals("<b>a</b><small><small><small>b</small></small></small><b>c</b>", StringUtils.toBoldHtml("a{b}c"))

        // The first part is the text before the brace and the second the braced text; without
        // braces the split falls between digits and letters, and a lone number leaves the second
        // part null.
        assertArrayEquals(arrayOf("ab", "cd"), StringUtils.splitByBraces("ab{cd}ef"))
        assertArrayEquals(arrayOf("12", "km"), StringUtils.splitByBraces("12km"))
        assertArrayEquals(arrayOf("1", null), StringUtils.splitByBraces("1"))
    }
}
