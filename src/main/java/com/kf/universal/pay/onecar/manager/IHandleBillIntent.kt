/*
 * Declares a single callback that receives a bill intent of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * 接收传递的bill意图
 */
interface IHandleBillIntent<T> {
    fun handleBillIntent(intent: T)
}
