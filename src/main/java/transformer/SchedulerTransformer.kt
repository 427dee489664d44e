package transformer

import app.response.ResponseInfoMapper
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a server call on the IO scheduler, unwraps its [ResponseInfo] (success code 100000, any
 * other code fails with an ApiException, see [ResponseInfoMapper]) and delivers the data on the
 * main thread.
 */
class SchedulerTransformer<T> : ObservableTransformer<ResponseInfo<T>, T> {
    override fun apply(upstream: Observable<ResponseInfo<T>>): ObservableSource<T> =
        upstream.subscribeOn(Schedulers.io())
            .flatMap(ResponseInfoMapper<T>())
            .observeOn(AndroidSchedulers.mainThread())
}
