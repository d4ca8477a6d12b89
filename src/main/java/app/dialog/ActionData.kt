package app.dialog

/**
 * The data of an action that a dialog hands to ItemActionListener.onAction.
 */
open class ActionData
