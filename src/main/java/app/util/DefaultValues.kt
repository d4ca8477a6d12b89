/*
 * Returns the value, or the fallback when the value is null; @JvmStatic lets Java call it as
 * DefaultValues.orDefault.
 */
package app.util

/**
 * Fallbacks for nullable values.
 */
object DefaultValues {
    @JvmStatic
    fun <T> orDefault(value: T?, default: T): T = value ?: default
}
