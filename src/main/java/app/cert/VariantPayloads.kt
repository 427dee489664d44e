/*
 * Keeps fixed string constants and picks one at run time from the build's variant number.
 * selectPayload reads AppConstants.VARIANT and maps it through a when expression, so no state is
 * shared and calls may happen in any order. Two variant numbers have their own constant, and every
 * other value gets the default. The constants are returned exactly as written, with no processing
 * here.
 */
package app.cert

import app.common.AppConstants

/** Returned by [selectPayload] when no other variant matches. */
const val DEFAULT_PAYLOAD: String =
    "KLG+h0R+ll9BacpgWLtYjs8koIZ0puMGU7ffzxxd6n9vN7x2ZLNr/L3tLgto7SrPgWm/WfErUhu3KwZ2OtEkbW95xTj0HW3V5h21iE8hPLhPdGcyI0sTVJYlIs2H0kzSOuis0FuUq6rFhFFfyhS2tkgCYQyYt9Yg9ujUG6k0sqIrjJS1zivOv1nRzAMHX3QQW6qzB97qlNSjT7StQEUamCPoqf4OclRx/HrFh1DDI9D/c4Uo/bcsSPdklEQMrt2JbbR8l6Sxr515HrfI88m9dO4W7+4E8nmyjeB6JE0dCd3WjR8yozNaaA8HDs2Q56HApiuG+LsBUVRvoj3zRDGBSQ=="

/** Returned by [selectPayload] for variant 1183. */
const val PAYLOAD_1183: String =
    "ATPFmvzokmBOJVTno6olRAJ0V9SNgZKFPXILzCg26zz57D9xYT0aEcuttysFuZqp0nyiMNCNp7oZfADNSpuz8pjWxFHSRhlOIcZ3nfJyZobc2KCYZnXxwVVFBp706ZsLYrpb4eAlgW4PdhX5w//eoKfISmKorrXModwlyuGQGe0vf7Jq+XyZRVJSoLEKtv7stAz4DFZrstIiRU4PhlUCJMBq9WTFf/KdA3Hzjb410jgJhFDXiUEX9928Qr+NRaE3ejqB0J0YqrDzc0cUv2q0hrvZ6adwskLYAHTLSImTuzz5bWV5oLytqGoMvHs2uZVGhHDYWwKdEkPfKOVERa098A=="

/** Returned by [selectPayload] for variant 1184. */
const val PAYLOAD_1184: String =
    "rNMDN8n6hqMCu1RPh2OpgeMHpccpZK1snhO9YiDeb5M4LR2uv9K1JNKlVBw/jmUsV87Z6ydjpU9HxqUD1jIkLGMsvxtbpGYnGxKNb5+k1Ty4PILzrD1blXv3zbslP2WNwNj1VnaKASJwZQiMk3MCBDgXn29sLyV/OmWMFW0DA5EPYbJ4Vi+L4Zva+ScHuBQlvBre9TyLPtMEKNkQzRtAWoed1MQwlkISUYKWXWGdxL5I1D48n5/JhKXTRNpkzBJQ2WNDJAcqeYLWdjlWlm7Ca4WDpWLCGGCbq0arhMDnzA07u66gYrqjhImeLthDcxAzQsuEjUXbN99s8rtA6FVtNA=="

/** Not used by [selectPayload]. */
const val EXTRA_PAYLOAD: String =
    "djhTgQnJC8lR+Uec8eihsgQk9Ky6tB0LLJfXsIReoXEOgABULcWHSMUMTe5OEop7hesBrZb8j95YlAQcBb5r9LfQw4ylZNcNUA9LmPa6sp0ntx3cuc60WQTgZRmGfaPTuI7LB5ASwG7e6bJs+/PnL289m+9f6LpPUGSEp2ySTNUPYbJ4Vi+L4Zva+ScHuBQlvBre9TyLPtMEKNkQzRtAWoed1MQwlkISUYKWXWGdxL5I1D48n5/JhKXTRNpkzBJQ2WNDJAcqeYLWdjlWlm7Ca4WDpWLCGGCbq0arhMDnzA07u66gYrqjhImeLthDcxAzQsuEjUXbN99s8rtA6FVtNA=="

/**
 * Returns the string matching the current [AppConstants.VARIANT].
 */
fun selectPayload(): String {
    // The variant is read once into a local, so both comparisons see the same value.
    val variant = AppConstants.VARIANT
    return when (variant) {
        // Example: variant 1183 returns PAYLOAD_1183, while variant 1181 matches no branch and
        // gets DEFAULT_PAYLOAD.
        1183 -> PAYLOAD_1183
        // A new variant needs its own branch here, or it gets the default with no error.
        1184 -> PAYLOAD_1184
        else -> DEFAULT_PAYLOAD
    }
}
