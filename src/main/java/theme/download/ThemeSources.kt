package theme.download

import app.data.ObjectWrapper
import retrofit2.Response

/**
 * The requests ThemeArchiveLoader tries in turn (ObjectWrapper.invokeUntilSuccess): the categories
 * or themes wrapper from the CDN base, then from the GitHub mirror.
 */
class CategoriesSource(private val repository: ObjectWrapper, private val url: String) :
    suspend () -> Response<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = repository.fetchCategories(url) as Response<Any?>
}

class ThemesSource(private val repository: ObjectWrapper, private val url: String) :
    suspend () -> Response<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = repository.fetchThemes(url) as Response<Any?>
}

typealias CdnCategoriesSource = CategoriesSource
typealias GithubCategoriesSource = CategoriesSource
typealias CdnThemesSource = ThemesSource
typealias GithubThemesSource = ThemesSource
