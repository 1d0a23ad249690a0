package com.kf.universal.pay.onecar.manager

/**
 * 管理器意图的标记接口
 */
interface IManagerIntent
