package util

import android.content.Context
import app.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvidor.ivp.core.data.ProvinceBean

/**
 * Holds the option lists of the profile pickers, read once from the app's assets:
 * `province.json` (a list of [ProvinceBean]: provinceName and its cities' cityName) and
 * `occupation.json` (a list of { "name": category, "jobs": [job, ...] }). A file that is missing
 * or unreadable leaves its lists empty.
 */
class JsonHelper private constructor() {

    // Typed Any: the picker (build<Any>) takes them as List<Any> and List<List<Any>>.

    /** First wheel of the job picker: the categories (String). */
    val occupationItems1 = ArrayList<Any>()

    /** Second wheel of the job picker: the jobs of each category, by category index. */
    val occupationItems2 = ArrayList<List<Any>>()

    /** First wheel of the hometown picker: the provinces ([ProvinceBean]). */
    val provinceItems1 = ArrayList<Any>()

    /** Second wheel of the hometown picker: the city names of each province, by province index. */
    val provinceItems2 = ArrayList<List<Any>>()

    private var initialized = false

    private class Occupation(val name: String?, val jobs: List<String>?)

    fun init(context: Context) {
        if (initialized) return
        initialized = true
        readAsset(context, "province.json")?.let { json ->
            val provinces: List<ProvinceBean> =
                Gson().fromJson(json, object : TypeToken<List<ProvinceBean>>() {}.type) ?: emptyList()
            for (province in provinces) {
                provinceItems1.add(province)
                provinceItems2.add(province.cities?.mapNotNull { it.cityName } ?: emptyList())
            }
        }
        readAsset(context, "occupation.json")?.let { json ->
            val occupations: List<Occupation> =
                Gson().fromJson(json, object : TypeToken<List<Occupation>>() {}.type) ?: emptyList()
            for (occupation in occupations) {
                occupationItems1.add(occupation.name ?: "")
                occupationItems2.add(occupation.jobs ?: emptyList())
            }
        }
    }

    private fun readAsset(context: Context, name: String): String? = try {
        context.assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        Logger.e("read $name failed: $e")
        null
    }

    companion object {
        private val shared by lazy { JsonHelper() }

        @JvmStatic
        fun getInstance(): JsonHelper = shared
    }
}
