/*
 * One shared click handler that routes to the edit-info screen with no parameters.
 */
package app.profile

import android.view.View
import app.route.RouteNavigator

object EditInfoClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RouteNavigator.navigate("/me/info/edit", null)
    }

}
