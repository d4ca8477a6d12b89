/*
 * Returns a new VerifyAdapter backed by a fresh empty list on each call.
 */
package app.profile

object EmptyItemListFactory : Function0<ProfileActivity.VerifyAdapter> {
    override fun invoke(): ProfileActivity.VerifyAdapter {
        return ProfileActivity.VerifyAdapter(ArrayList())
    }
}
