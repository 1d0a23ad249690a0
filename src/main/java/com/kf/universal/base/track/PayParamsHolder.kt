/*
 * A Kotlin object, so payParams is one process-wide value shared by every reader.
 */
package com.kf.universal.base.track

import com.kf.universal.open.param.UniversalPayParams

/**
 * The pay params of the order being paid; null while no pay page holds one.
 */
object PayParamsHolder {
    var payParams: UniversalPayParams? = null
}
