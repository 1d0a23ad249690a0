package com.didi.casper.core.render

/**
 * 渲染模块协议。
 */
internal interface CARenderModuleProtocol {

    /**
     * 初始化任务。
     */
    fun initTask() {}

}
