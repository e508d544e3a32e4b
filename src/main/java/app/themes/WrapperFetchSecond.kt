package app.themes

import app.config.AppConfig

class WrapperFetchSecond(
    private val repository: ThemeAssetViewModel,
) {
    suspend fun run(): Any? {
        val baseFullUrl = AppConfig.baseUrl
        val githubBaseUrl = AppConfig.githubBaseUrl
        val themesReq = repository.dataSource.themesFromBase(baseFullUrl)
        val categoriesReq = repository.dataSource.categoriesFromGithub(githubBaseUrl)
        // Themes come from the base URL and categories from GitHub, the reverse of
        // WrapperFetchFirst.
        return repository.dataSource.invokeUntilSuccess(themesReq, categoriesReq)
    }
}
