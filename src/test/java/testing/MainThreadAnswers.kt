package testing

import android.os.Looper
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import org.robolectric.Shadows.shadowOf

/**
 * A service call of the app, answered: the services hand their answers over on the main thread,
 * and the test runs on that thread, so it lets the main looper run while it waits.
 */
fun <T> Observable<T>.answered(): TestObserver<T> {
    val answers = test()
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (answers.valueCount() > 0 || answers.errorCount() > 0) return answers
        Thread.sleep(10)
    }
    throw AssertionError("no answer")
}

/** The first answer of a service call (see [answered]). */
fun <T> Observable<T>.firstAnswer(): T = answered().assertNoErrors().values()[0]
