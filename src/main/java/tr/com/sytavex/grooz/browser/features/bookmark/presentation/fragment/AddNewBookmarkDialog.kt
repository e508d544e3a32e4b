/*
 * A full-screen dialog that collects a bookmark name and URL, starting blank when adding or
 * prefilled when editing. Callers configure it by chaining setDialogStatus,
 * setWillBeUpdatedBookmark and onDismiss before showing it. onCreateView then chooses the title
 * and the Save handler from the status. Save requires both fields to be non-blank after trimming.
 * It then passes a new BookmarkEntity and the status to the callback and dismisses. The
 * configuration is held only in fields, so an instance created without a status closes itself as
 * soon as its view is built.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.view.CustomSnackbar
import tr.com.sytavex.grooz.browser.R
import tr.com.sytavex.grooz.browser.databinding.DialogAddNewBookmarkBinding
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity

@AndroidEntryPoint
class AddNewBookmarkDialog(private var onDismiss: ((status: DialogStatus, bookmarkEntity: BookmarkEntity) -> Unit)? = null) :
    Hilt_AddNewBookmarkDialog() {
    private lateinit var binding: DialogAddNewBookmarkBinding
    /**
     * Must be set through setDialogStatus before the view is created; onCreateView closes the
     * dialog if it is unset, as after recreation.
     */
    private lateinit var dialogStatus: DialogStatus
    /**
     * Read only in update mode. If it is null, the fields are not prefilled and Save neither calls
     * back nor dismisses.
     */
    private var willBeUpdatedBookmark: BookmarkEntity? = null

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun getTheme(): Int {
        return tr.com.sytavex.common.R.style.Cleaner_Clean_Dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogAddNewBookmarkBinding.inflate(layoutInflater)

        // Back presses and outside taps cannot close the dialog; only Cancel or a successful save
        // dismisses it.
        isCancelable = false

        // The isInitialized check avoids the exception that reading an unset lateinit property
        // would throw.
        if (!::dialogStatus.isInitialized) {
            dismiss()
            return binding.root
        }
        checkDialogStatus()
        return binding.root
    }

    private fun checkDialogStatus() {
        // Each branch logs a screen visit, sets the texts and wires Save to add or update. Cancel
        // dismisses without invoking the callback.
        when (dialogStatus) {
            DialogStatus.ADD_BOOKMARK -> {
                analyticsFacade.visitScreen("Browser Add New Bookmark Screen")
                showAddBookmarkLayout()
                binding.btnAddBookmark.setOnClickListener {
                    addBookmark()
                }
                binding.btnCancel.setOnClickListener {
                    dismiss()
                }
            }

            DialogStatus.UPDATE_BOOKMARK -> {
                analyticsFacade.visitScreen("Browser Update Bookmark Screen")
                showUpdateBookmarkLayout()
                binding.btnAddBookmark.setOnClickListener {
                    updatedBookmark()
                }
                binding.btnCancel.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    private fun cleanerEditText() {
        // This is posted to the main dispatcher, so the fields are cleared after the current call
        // returns rather than inline.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.editTextBookmarkName.setText("")
            binding.editTextBookmarkLink.setText("")
        }
    }

    private fun showAddBookmarkLayout() {
        cleanerEditText()
        binding.txtAddAndUpdateTitle.text = getString(R.string.add_bookmark)
        binding.btnAddBookmark.text = getString(tr.com.sytavex.common.R.string.save)
    }

    private fun addBookmark() {
        if (checkEditTextStatus().not()) return

        val bookmarkName = binding.editTextBookmarkName.text.toString()
        val bookmarkUrl = binding.editTextBookmarkLink.text.toString()

        // No id is passed here, unlike the update path, which carries over the existing bookmark's
        // id.
        val bookmarkEntity =
            BookmarkEntity(bookmarkName = bookmarkName, bookmarkUrl = bookmarkUrl)
        onDismiss?.invoke(DialogStatus.ADD_BOOKMARK, bookmarkEntity)
        dismiss()
    }

    private fun showUpdateBookmarkLayout() {
        binding.txtAddAndUpdateTitle.text = getString(R.string.edit_bookmark)
        binding.btnAddBookmark.text = getString(tr.com.sytavex.common.R.string.save)

        // Prefilling is posted the same way as the clearing in cleanerEditText, after onCreateView
        // returns.
        lifecycleScope.launch(Dispatchers.Main) {
            willBeUpdatedBookmark?.let {
                binding.editTextBookmarkName.setText(it.bookmarkName)
                binding.editTextBookmarkLink.setText(it.bookmarkUrl)
            }
        }
    }

    private fun updatedBookmark() {
        if (checkEditTextStatus().not()) return

        willBeUpdatedBookmark?.let {
            // Only the name and URL come from the fields; the id stays that of the bookmark being
            // edited.
            val id = it.id
            val newBookmarkName = binding.editTextBookmarkName.text.toString()
            val newBookmarkUrl = binding.editTextBookmarkLink.text.toString()

            val bookmarkEntity = BookmarkEntity(id, newBookmarkName, newBookmarkUrl)
            onDismiss?.invoke(DialogStatus.UPDATE_BOOKMARK, bookmarkEntity)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The transparent background and full-size window let the layout draw its own card, with a
        // 0.5 dim over the screen behind it.
        dialog?.apply {
            val window = window ?: return
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setGravity(Gravity.CENTER)
            window.setDimAmount(0.5f)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * The setters return this for chaining, e.g.
     * AddNewBookmarkDialog().setDialogStatus(DialogStatus.UPDATE_BOOKMARK).setWillBeUpdatedBookmark(b).onDismiss
     * { s, e -> ... }.
     */
    fun setDialogStatus(dialogStatus: DialogStatus): AddNewBookmarkDialog {
        this.dialogStatus = dialogStatus
        return this
    }

    fun setWillBeUpdatedBookmark(willBeUpdatedBookmark: BookmarkEntity): AddNewBookmarkDialog {
        this.willBeUpdatedBookmark = willBeUpdatedBookmark
        return this
    }

    /**
     * The name is checked before the link, so only the first missing field's message is shown.
     * Whitespace-only input such as "  " counts as empty.
     */
    private fun checkEditTextStatus(): Boolean {
        when {
            binding.editTextBookmarkName.text.toString()
                .trim() == "" -> {
                showToastMessage(
                    getString(R.string.please_enter_website_name),
                    3000
                )
                return false
            }

            binding.editTextBookmarkLink.text.toString()
                .trim() == "" -> {
                showToastMessage(
                    getString(R.string.please_enter_website_address),
                    3000
                )
                return false
            }

            else -> return true
        }
    }

    /**
     * Replaces any callback passed to the constructor.
     */
    fun onDismiss(callback: (status: DialogStatus, bookmarkEntity: BookmarkEntity) -> Unit): AddNewBookmarkDialog {
        this.onDismiss = callback
        return this
    }

    /**
     * requireView needs the created view. This is only reached from click handlers, which exist
     * only after onCreateView.
     */
    private fun showToastMessage(message: String, duration: Int) {
        CustomSnackbar.Builder(requireView()).setMessage(message)
            .setIcon(requireContext().getDrawable(tr.com.sytavex.common.R.drawable.applock_logo))
            .setBackgroundColor(requireContext().getColor(tr.com.sytavex.common.R.color.surface_container_high))
            .setTextColor(requireContext().getColor(tr.com.sytavex.common.R.color.tertiary)).setDuration(duration)
            .show()
    }
}
