package tr.com.sytavex.common.applock_common.harness.data

import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException
import tr.com.sytavex.common.applock_common.harness.HarnessTargetProvider
import tr.com.sytavex.common.applock_common.harness.api.HarnessApiService
import tr.com.sytavex.common.applock_common.harness.api.HarnessFlagsRequest
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

public class HarnessFlagsSyncManager(
    private val targetProvider: HarnessTargetProvider,
    private val apiService: HarnessApiService,
    private val store: HarnessFlagsStore,
) {

    /**
     * Fetches the current harness flags for the app's target and hands them to
     * the store on success. Network, http and unexpected failures are logged and
     * swallowed; cancellation is rethrown.
     *
     * @return `true` when a fresh flag set was loaded, `false` otherwise
     *   (network/http failure).
     */
    public suspend fun syncOnAppStart(): Boolean {
        val logger = Timber.Forest

        val target = targetProvider.current()
        // Every name in HarnessDefaults.ALL is requested, so the reply can cover each known flag.
        val request = HarnessFlagsRequest(
            id = target.identifier,
            featureFlags = HarnessDefaults.ALL.map { it.name },
            options = listOf(target.asMap()),
        )
        return try {
            val result = apiService.getFlags(request)
            val body = result.body()
            val raw = result.raw()

            // The store is only updated on a 2xx with a parsed body. A 2xx with no body counts as
            // a failure, and this call leaves the store untouched.
            if (raw.isSuccessful && body != null) {
                store.update(body.featureFlags)
                true
            } else {
                logger.tag(TAG)
                logger.w("flags fetch http %d", raw.code)
                false
            }
        } catch (e: CancellationException) {
            // Kotlin coroutine cancellation arrives as a CancellationException, which the
            // Exception catch below would otherwise swallow. Rethrowing it first keeps the calling
            // coroutine cancellable.
            throw e
        } catch (e: IOException) {
            logger.tag(TAG)
            logger.w(e, "flags fetch network failure")
            false
        } catch (e: HttpException) {
            logger.tag(TAG)
            logger.w(e, "flags fetch http exception")
            false
        } catch (e: Exception) {
            logger.tag(TAG)
            logger.e(e, "flags fetch unexpected failure")
            false
        }
    }

    companion object {
        private const val TAG = "FF_HARNESS"
    }
}
