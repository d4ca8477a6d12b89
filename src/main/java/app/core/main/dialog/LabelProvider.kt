/*
 * Maps any list item, null included, to the text a dialog shows for it.
 */
package app.core.main.dialog

/**
 * The text a list dialog shows for one of its items.
 */
interface LabelProvider {
    fun label(item: Any?): String
}
