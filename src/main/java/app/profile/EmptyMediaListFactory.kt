/*
 * Returns a new MediaAdapter backed by a fresh empty list on each call.
 */
package app.profile

object EmptyMediaListFactory : Function0<ProfileActivity.MediaAdapter> {
    override fun invoke(): ProfileActivity.MediaAdapter {
        return ProfileActivity.MediaAdapter(ArrayList())
    }
}
