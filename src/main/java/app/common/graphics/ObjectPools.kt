/*
 * Keeps a bounded stack of reusable instances. Release pushes an object if there is room, and
 * acquire pops the most recently released one or returns null when the pool is empty.
 */
package app.common.graphics

internal class ObjectPools {
    internal interface Pool<T> {

        fun acquire(): T?

        fun release(instance: T): Boolean
    }

    internal open class SimplePool<T>(maxPoolSize: Int) : Pool<T> {
        private val pool: Array<Any?>
        private var size: Int = 0

        init {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            pool = arrayOfNulls(maxPoolSize)
        }

        @Suppress("UNCHECKED_CAST")
        override fun acquire(): T? = if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T?
            pool[lastPooledIndex] = null
            size--
            instance
        } else {
            null
        }

        override fun release(instance: T): Boolean {
            // Identity check over the pooled slots; releasing the same object twice throws
            // IllegalStateException instead of pooling it twice.
            check(!isInPool(instance)) { "Already in the pool!" }
            // With maxPoolSize 2, a third release returns false and the caller keeps that object.
            if (size < pool.size) {
                pool[size] = instance
                size++
                return true
            }
            return false
        }

        private fun isInPool(instance: T): Boolean = (0 until size).any { pool[it] === instance }
    }

}
