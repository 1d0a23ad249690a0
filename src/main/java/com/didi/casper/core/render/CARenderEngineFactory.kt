/*
 * Builds a render engine from a Class by reflection, returning null instead of throwing.
 */
package com.didi.casper.core.render

import com.didi.casper.core.base.protocol.ErrorReporter

/**
 * 创建一个渲染引擎实例（类方法），
 * 该方法保证安全，不会抛出异常
 *
 * @receiver 渲染引擎的[Class]对象
 */
internal fun Class<*>?.newRenderEngineInstance(): CARenderEngineProtocol? {
    return runCatching {
        this?.newInstance() as? CARenderEngineProtocol
    }.apply {
        // Only thrown errors are reported; a null receiver or a non-engine type quietly yields
        // null.
        exceptionOrNull()?.let { ErrorReporter.report(it) }
    }.getOrNull()
}
