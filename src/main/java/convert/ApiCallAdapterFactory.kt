package convert

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The services' first call adapter. The RxJava 2 adapter after it runs each call on the io
 * scheduler; the callers handle the answers on the main thread (they set LiveData values and
 * views), so an Observable answer is handed over there. Suspend calls and other types are left to
 * Retrofit and the adapters after it.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Observable::class.java) return null
        @Suppress("UNCHECKED_CAST")
        val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Observable<*>>
        return object : CallAdapter<Any, Observable<*>> {
            override fun responseType(): Type = next.responseType()
            override fun adapt(call: Call<Any>): Observable<*> = next.adapt(call).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
