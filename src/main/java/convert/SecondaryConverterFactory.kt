package convert

import converter.StringConverterFactory

/**
 * The converter a composite asks after the JSON one: plain-text (String) answers.
 */
object SecondaryConverterFactory {
    @JvmStatic
    fun create(): StringConverterFactory = StringConverterFactory.create()
}
