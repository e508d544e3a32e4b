package tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tr.com.sytavex.common.utils.Status
import tr.com.sytavex.grooz.browser.core.di.DatabaseModule
import tr.com.sytavex.grooz.browser.features.bookmark.data.repository.BookmarkRepositoryImpl
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.DeleteBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.GetAllBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.InsertBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.UpdateBookmarkUseCase

/** The browser's bookmarks, wired the way the application component builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarkViewModelTest {

    @Test
    fun bookmarkIsSavedListedAndRemovedByItsUrl() = runBlocking {
        val module = DatabaseModule()
        val repository = BookmarkRepositoryImpl(
            module.provideBookmarkDao(module.provideBrowserDatabase(ApplicationProvider.getApplicationContext<Application>()))
        )
        val getAll = GetAllBookmarkUseCase(repository)
        val delete = DeleteBookmarkUseCase(repository)
        val viewModel = BookmarkViewModel(getAll, InsertBookmarkUseCase(repository), delete, UpdateBookmarkUseCase(repository))

        viewModel.insertBookmark(BookmarkEntity(bookmarkName = "Docs", bookmarkUrl = "http://localhost/docs")).join()
        val listed = getAll.getAllBookmark().last()
        assertEquals(Status.SUCCESS, listed.status)
        assertEquals(listOf("Docs"), listed.data!!.map { it.toString() })

        withContext(Dispatchers.IO) { delete.deleteBookmarkByUrl("http://localhost/docs") }
        assertEquals(emptyList<BookmarkEntity>(), getAll.getAllBookmark().last().data)
        assertNull(withContext(Dispatchers.IO) { getAll.getBookmarkForUrl("http://localhost/docs") })
    }
}
