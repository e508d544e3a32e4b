package app.themes

import app.config.AppConfig

class WrapperFetchFirst(
    private val repository: ThemeAssetViewModel,
) {
    suspend fun run(): Any? {
        val baseFullUrl = AppConfig.baseUrl
        val githubBaseUrl = AppConfig.githubBaseUrl
        val categoriesReq = repository.dataSource.categoriesFromBase(baseFullUrl)
        val themesReq = repository.dataSource.themesFromGithub(githubBaseUrl)
        // Categories come from the base URL and themes from GitHub, the reverse of
        // WrapperFetchSecond.
        return repository.dataSource.invokeUntilSuccess(categoriesReq, themesReq)
    }
}
