package com.didi.onehybrid.api.pool

/**
 * 对象池接口
 *
 * @param T 池中对象类型
 */
interface Pool<T> {
    /**
     * 从池中获取一个实例
     * @return 可用的实例，如果没有可用实例则返回null
     */
    fun acquire(): T?

    /**
     * 将使用完毕的实例重新放回池中
     * @param instance 要回收的实例
     * @return 是否成功回收
     */
    fun release(instance: T): Boolean

    /**
     * 销毁池中的实例
     */
    fun destroy(count: Int)

    /**
     * 获取池中实例数量
     * @return 实例数量
     */
    fun size(): Int
}
