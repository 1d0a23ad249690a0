/*
 * Declares a single callback that receives a view intent of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * 接收传递的view意图
 */
interface IHandleViewIntent<T> {
    fun handleViewIntent(intent: T)
}
