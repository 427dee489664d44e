package convert

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The services' first call adapter. The services declare only RxJava Observables and suspend
 * calls, which the RxJava 2 adapter after it and Retrofit itself handle, so it leaves every
 * return type to them.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
