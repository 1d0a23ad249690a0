/*
 * Covers the home text helpers. These turn brace markup into HTML font tags or coloured spans in
 * the ThemeService highlight colour, and also produce bold markup. The file also tests how
 * highlight colours are normalised, brace splitting, UrlBuilder's parameter joining, and
 * ModeRefreshError's code-to-message mapping. ThemeService is a singleton, so the colour in effect
 * when the test is built is put back after every test.
 */
package com.didi.sdk.business.core.home.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.didi.sdk.business.api.ThemeService
import com.didi.sdk.business.core.modesettings.api.model.ModeRefreshError
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextHelpersTest {
    /**
     * Read when the test instance is built, before any test changes the colour.
     */
    private val themeColor = ThemeService.getInstance().highlightColor

    @After
    fun restoreTheme() = ThemeService.getInstance().setHighlightColor(themeColor)

    /**
     * Finds the first occurrence of part and requires exactly one ForegroundColorSpan over it.
     * single() throws if there is none or more than one.
     */
    private fun colorOf(text: CharSequence, part: String): Int {
        val s = text as Spanned
        val start = s.toString().indexOf(part)
        return s.getSpans(start, start + part.length, ForegroundColorSpan::class.java).single().foregroundColor
    }

    @Test
    fun highlightMarkupAndThemeColor() {
        ThemeService.getInstance().setHighlightColor("#123456")
        // "{5}" becomes a font tag in the theme colour, and "\n" becomes "<br>".
        assertEquals("Pay <font color='#123456'>5</font><br>ok", TextHighlightUtils.toColoredHtml("Pay {5}\nok"))

        val bold = TextHighlightUtils.highlightWithDefaultColor("a {b} c", true)
        assertEquals("a b c", bold.toString())
        // A span colour gets a full alpha byte, so "#123456" is expected as 0xFF123456.
        assertEquals(0xFF123456.toInt(), colorOf(bold, "b"))
        // After the braces are removed, "a b c" holds "b" at index 2. The range 2 to 3 must carry
        // a bold StyleSpan.
        assertEquals(Typeface.BOLD, (bold as Spanned).getSpans(2, 3, StyleSpan::class.java).single().style)

        // Text outside the braces is wrapped in bold tags, and text inside them in three nested
        // small tags.
        assertEquals("<b>a</b><small><small><small>b</small></small></small><b>c</b>",
            TextHighlightUtils.toBoldMarkup("a{b}c"))
        // TextColorUtils always takes its own default colour, not the theme's
        assertEquals(0xFF46648C.toInt(), colorOf(TextColorUtils.toColoredText("x {y}"), "y"))
    }

    @Test
    fun normalizeColorByLength() {
        // An eight-digit colour loses its leading alpha pair, so "#FF123456" becomes "#123456". A
        // six-digit colour is used as it is. Five or seven digits fall back to the default colour.
        ThemeService.getInstance().setHighlightColor("#FF123456")
        assertEquals("<font color='#123456'>a</font>", TextHighlightUtils.toColoredHtml("{a}"))
        ThemeService.getInstance().setHighlightColor("#654321")
        assertEquals("<font color='#654321'>a</font>", TextHighlightUtils.toColoredHtml("{a}"))
        for (bad in listOf("#12345", "#1234567")) {
            ThemeService.getInstance().setHighlightColor(bad)
            assertEquals(bad, "<font color='#46648C'>a</font>", TextHighlightUtils.toColoredHtml("{a}"))
        }
    }

    @Test
    fun splitByBraces() {
        // As traced here, a braced part yields the prefix and the inner text. Input without a
        // proper "{...}" pair splits after its first two characters. A one-character input gives a
        // null second part, and empty input gives a null array.
        assertArrayEquals(arrayOf("ab", "cd"), TextHighlightUtils.splitByBraces("ab{cd}ef"))
        assertArrayEquals(arrayOf("ab", "cdef"), TextHighlightUtils.splitByBraces("abcdef"))
        assertArrayEquals(arrayOf("ab", "}cd{"), TextHighlightUtils.splitByBraces("ab}cd{"))
        assertArrayEquals(arrayOf("a", null), TextHighlightUtils.splitByBraces("a"))
        assertNull(TextHighlightUtils.splitByBraces(""))
    }

    @Test
    fun urlBuilderSeparatorsSkipsAndEncoding() {
        // The pair with an empty key and the pair with a null value are dropped. The encode flag
        // turns "x y+z" into "x%20y%2Bz", and the pairs are joined with "&".
        assertEquals("http://h/p?a=1&b=x%20y%2Bz&c=1", UrlBuilder("http://h/p").appendParam("a", "1")
            .appendParam("", "v").appendParam("k", null).appendParam("b", "x y+z", true)
            .appendParam("c", "1").url)
        // An existing query gets "&" before the new pair. A trailing "?" or "&" is reused, not
        // doubled, and without the flag a space stays unencoded.
        assertEquals("http://h/p?x=1&a=1", UrlBuilder("http://h/p?x=1").appendParam("a", "1").url)
        assertEquals("http://h/p?a=1", UrlBuilder("http://h/p?").appendParam("a", "1").url)
        assertEquals("http://h/p?x=1&a=b c", UrlBuilder("http://h/p?x=1&").appendParam("a", "b c").url)
    }

    @Test
    fun modeRefreshErrorMessages() {
        // Codes 1, 2 and 3 each have their own message. 0 and negative codes both fall back to the
        // same catch-all message.
        assertEquals(listOf("未获取到定位信息", "网络请求异常", "业务接口异常", "其他异常", "其他异常"),
            listOf(1, 2, 3, 0, -1).map { ModeRefreshError.convertToMsg(it) })
    }
}
