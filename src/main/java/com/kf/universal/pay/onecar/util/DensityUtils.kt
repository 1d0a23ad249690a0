/*
 * Converts dp and sp values to pixels using the system display metrics, and turns an amount string
 * into a scroll-start string in which each digit is decreased by one.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

val density: Float by lazy { Resources.getSystem().displayMetrics.density }
val scale: Float by lazy { Resources.getSystem().displayMetrics.scaledDensity }

/**
 * dp转成px， 将dp值加0.5默认四舍五入，0转为0
 * @return Int
 */
fun <T : Number> T.dpToPx(): Int =
    this.dpToPxFloat().toInt()

private inline fun <T : Number> T.spToPx(): Int {
    return (this.toFloat() * scale + 0.5f).toInt()
}

fun <T : Number> T.dpToPxFloat(): Float =
    if (this == 0) {
        0.0f
    } else {
        // Adding 0.5 before truncation rounds to nearest, e.g. 3 dp at density 2.0 gives 6.5, then
        // 6.
        this.toFloat() * density + 0.5f
    }

/**
 * @param numStr 金额的数字字符
 * @return 初始化后的滚动数字字符
 */
@Throws(NumberFormatException::class)
fun getInitScrollNumStr(numStr: String): String {
    //小数点分割
    val strList = numStr.split(".")
    //整数部分
    var scrollNumStr = getInitNumGroupStr(strList[0])
    // A blank integer part, as in ".5", ends here.
    if (scrollNumStr.isBlank()) {
        //防止取不到值
        throw NumberFormatException()
    }
    //小数部分
    val decimalStr = if (strList.size > 1) getInitNumGroupStr(strList[1]) else ""
    // A blank fraction is dropped, so "12." yields "01".
    if (!decimalStr.isBlank()) {
        scrollNumStr = "$scrollNumStr.$decimalStr"
    }
    return scrollNumStr
}

/**
 * 初始化数字，并组成一个新的数字字符串
 */
private fun getInitNumGroupStr(groupStr: String?): String {
    var newNumGroupStr = ""
    if (groupStr == null || groupStr.isBlank()) return newNumGroupStr
    try {
        for (index in groupStr.indices) {
            // 每一位数字减1，0变为9
            val subGroupStr = groupStr.subSequence(index, index + 1)
            // (d + 9) % 10 maps 0 to 9 and 5 to 4; a non-digit throws, ending the loop but keeping
            // the digits built so far.
            newNumGroupStr += (subGroupStr.toString().toInt() + 9) % 10
        }
    } catch (e: NumberFormatException) { //防止取不到值
    }
    return newNumGroupStr
}
