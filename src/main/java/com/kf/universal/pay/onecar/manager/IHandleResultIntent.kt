/*
 * Declares a single callback that receives a result intent of type T.
 */
package com.kf.universal.pay.onecar.manager

/**
 * 接收传递的结果意图
 */
interface IHandleResultIntent<T> {
    fun handleResultIntent(intent: T)
}
