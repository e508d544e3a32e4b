/*
 * Stand-in for the user-acquisition lookup (com.jallania.applockpro.core.data.remote.service
 * .SingularApiService): answers a user's acquisition from the paid installs recorded for the user.
 * Nothing records one here (the attribution SDK's stand-in sends nothing), so a user without a
 * record is organic, with no campaign and no free-trial type.
 */
package server

class UserLookupServer {
    /** Paid installs by user id: the campaign and the free-trial type it gives. */
    val paidInstalls = mutableMapOf<String, Pair<String, Int>>()

    @Synchronized
    fun handle(call: Call): Reply {
        // avatar/api/v1/singular/<app>/user/{userId}
        val rest = call.path.drop(4)
        if (call.method != "GET" || rest.size != 3 || rest[1] != "user") return notFound()
        val paid = paidInstalls[rest[2]]
        return json(200, if (paid == null) mapOf("organic" to true)
            else mapOf("organic" to false, "campaign" to paid.first, "free_trial_type" to paid.second))
    }
}
