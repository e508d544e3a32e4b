/*
 * Sends the current user target to the Harness service and reports the outcome only through logs.
 * The provider's target supplies both the request id and its options map. The raw HTTP status
 * decides between an info log and a warning log. Every failure except cancellation is caught here,
 * so callers never receive an exception.
 */
package tr.com.sytavex.common.applock_common.harness.data

import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException
import tr.com.sytavex.common.applock_common.harness.HarnessTargetProvider
import tr.com.sytavex.common.applock_common.harness.api.HarnessApiService
import tr.com.sytavex.common.applock_common.harness.api.HarnessUserRequest

public class HarnessUserSyncManager(
    private val targetProvider: HarnessTargetProvider,
    private val apiService: HarnessApiService,
) {

    /**
     * Posts the current user target to Harness. Network, http and unexpected
     * failures are logged and swallowed; cancellation is rethrown.
     */
    public suspend fun syncOnAppStart() {
        val logger = Timber.Forest

        val target = targetProvider.current()
        val request = HarnessUserRequest(
            id = target.identifier,
            options = target.asMap(),
        )
        try {
            val result = apiService.postUser(request)
            val raw = result.raw()

            if (raw.isSuccessful) {
                // Timber's tag applies only to the next log call, so it is set again before each
                // message.
                logger.tag(TAG)
                logger.i("user sync ok (id=%s)", target.identifier)
            } else {
                logger.tag(TAG)
                logger.w("user sync http %d", raw.code)
            }
        } catch (e: CancellationException) {
            // Cancellation is caught before the broad Exception handler and rethrown, so coroutine
            // cancellation still propagates instead of being logged and swallowed.
            throw e
        } catch (e: IOException) {
            logger.tag(TAG)
            logger.w(e, "user sync network failure")
        } catch (e: HttpException) {
            logger.tag(TAG)
            logger.w(e, "user sync http exception")
        } catch (e: Exception) {
            logger.tag(TAG)
            logger.e(e, "user sync unexpected failure")
        }
    }

    companion object {
        private const val TAG = "HARNESS"
    }
}
