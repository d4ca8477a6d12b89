package app.core.main.util

/**
 * A label with the item it stands for.
 */
typealias StringPair = Pair<String, Any?>
