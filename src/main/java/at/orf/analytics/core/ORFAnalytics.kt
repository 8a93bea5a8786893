package at.orf.analytics.core

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * Routes tracking calls to the bindings registered for a tracker type: track(T::class.java) answers a T
 * whose every call reaches each binding registered under T, in the order of registration.
 */
class ORFAnalytics private constructor() {

    /**
     * Tracker type to its bindings, each list in registration order, which is also the dispatch
     * order. Read and written only under this instance's lock.
     */
    private val bindings = mutableMapOf<Class<*>, MutableList<Any>>()

    @Synchronized
    fun <T : Any> registerBinding(binding: T, trackerType: Class<T>) {
        bindings.getOrPut(trackerType) { mutableListOf() } += binding
    }

    fun <T : Any> track(trackerType: Class<T>): T {
        val handler = InvocationHandler { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "ORFAnalytics tracker of ${trackerType.name}"
                else -> {
                    // Copied under the lock that registerBinding takes. A registration during
                    // dispatch then neither disturbs this loop nor joins this call.
                    val targets = synchronized(this) { bindings[trackerType].orEmpty().toList() }
                    // With no binding under the type, the call does nothing.
                    targets.forEach { method.invoke(it, *(args ?: emptyArray())) }
                    null
                }
            }
        }
        return trackerType.cast(Proxy.newProxyInstance(trackerType.classLoader, arrayOf(trackerType), handler))
    }

    companion object {
        private val instance = ORFAnalytics()

        fun getInstance(): ORFAnalytics = instance
    }
}
