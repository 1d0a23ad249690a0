/*
 * Lets an implementer receive a PublishSubject whose items implement IManagerIntent.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

/**
 * 接收传递的publishSubject
 */
interface IPublishSubject<T : IManagerIntent> {
    fun setPublishSubject(subject: PublishSubject<T>)
}
