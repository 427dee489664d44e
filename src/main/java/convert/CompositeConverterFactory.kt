/*
 * Lets one Retrofit converter slot try several factories. create() fixes their order, and each
 * body-converter lookup walks that list. A lookup returns null only when no factory handles the
 * type, so Retrofit can then go on to any factory registered after this one.
 */
package convert

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Asks its factories in order and takes the first converter one of them gives for a type.
 */
class CompositeConverterFactory private constructor(
    private val factories: List<Converter.Factory>
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        factories.firstNotNullOfOrNull { it.responseBodyConverter(type, annotations, retrofit) }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        factories.firstNotNullOfOrNull { it.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit) }

    companion object {
        /**
         * An empty argument list gives a factory that returns null for every type.
         */
        @JvmStatic
        fun create(vararg factories: Converter.Factory): CompositeConverterFactory =
            CompositeConverterFactory(factories.toList())
    }
}
