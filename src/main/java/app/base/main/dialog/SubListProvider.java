/*
 * Gives, for one node of a selection tree, the items one level below it.
 */
package app.base.main.dialog;

import java.util.List;

/**
 * A node of a selection tree: gives the next level down.
 */
public interface SubListProvider {

    List<?> getSubList();
}
