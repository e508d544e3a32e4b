package app.themes

import app.config.AppConfig
import retrofit2.Response

class WrapperFetchSecond(
    private val repository: ThemeAssetViewModel,
) {
    suspend fun run(): Any? {
        val baseFullUrl = AppConfig.baseUrl
        val githubBaseUrl = AppConfig.githubBaseUrl
        val baseReq: suspend () -> Response<Any?> = { repository.dataSource!!.fetchCategories(baseFullUrl) as Response<Any?> }
        val githubReq: suspend () -> Response<Any?> = { repository.dataSource!!.fetchCategories(githubBaseUrl) as Response<Any?> }
        // The categories wrapper: from the base URL, or from GitHub when that fails.
        return repository.dataSource!!.invokeUntilSuccess(baseReq, githubReq)
    }
}
