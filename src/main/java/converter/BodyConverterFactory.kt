package converter

import com.google.gson.GsonBuilder
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Parses JSON response bodies into the declared bean (and writes bean request bodies as JSON),
 * through Gson. A String answer is left to the next factory, which keeps it as text.
 */
class BodyConverterFactory private constructor() : Converter.Factory() {
    private val gson = GsonConverterFactory.create(GsonBuilder().disableHtmlEscaping().create())

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) null else gson.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? = gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        @JvmStatic
        fun create(): BodyConverterFactory = BodyConverterFactory()
    }
}
