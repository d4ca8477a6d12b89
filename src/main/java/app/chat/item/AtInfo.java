/*
 * Holds the mention data of a group message, filled from a decoded map.
 */
package app.chat.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Who a group message mentions (@), carried in its remote extension under "atInfo".
 */
public class AtInfo {
	public boolean atAll;
	public List<String> imIds = new ArrayList<>();

	public AtInfo() {
	}

	public void fromMap(HashMap values) {
		// When present, atAll must map to a Boolean or the cast throws. imIds entries of any type
		// are kept as their toString, and a second fromMap call appends to the list.
		if (values.containsKey("atAll")) this.atAll = (boolean) values.get("atAll");
		if (values.get("imIds") instanceof List) {
			for (Object imId : (List) values.get("imIds")) this.imIds.add(imId.toString());
		}
	}
}
