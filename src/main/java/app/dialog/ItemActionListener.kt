package app.dialog

/**
 * What a dialog tells its caller: an item picked, an action on an item, a switch turned.
 */
interface ItemActionListener {
    fun onItemSelected(item: Any?)

    fun onAction(item: ActionData?)

    fun onToggle(open: Boolean)
}
