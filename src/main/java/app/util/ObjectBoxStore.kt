package app.util

import android.content.Context
import com.welvidor.ivp.core.data.MyObjectBox
import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder

/**
 * Holds the app's single ObjectBox [BoxStore]. The application sets it up once at start (init);
 * repositories then open their boxes through getBoxStore() or get(), which are the same store.
 */
object ObjectBoxStore {

    @Volatile
    private var boxStore: BoxStore? = null

    /**
     * Builds the store from [builder] (the builder of the app's ObjectBox model) with the
     * application context, so the database lives in the app's private files.
     */
    @JvmStatic
    fun init(context: Context, builder: BoxStoreBuilder) {
        init(builder.androidContext(context.applicationContext).build())
    }

    /** Builds the store of the app's ObjectBox model ([MyObjectBox]). */
    @JvmStatic
    fun init(context: Context) {
        init(context, MyObjectBox.builder())
    }

    /** Takes [store] as the app's store. */
    @JvmStatic
    fun init(store: BoxStore) {
        boxStore = store
    }

    /** The app's store; init must have run before. */
    @JvmStatic
    fun getBoxStore(): BoxStore =
        boxStore ?: throw IllegalStateException("ObjectBoxStore.init has not been called")

    @JvmStatic
    fun get(): BoxStore = getBoxStore()
}
