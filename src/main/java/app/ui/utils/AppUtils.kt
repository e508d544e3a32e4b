/*
 * Provides Android helpers for looking up an app's icon and label by package name with fallbacks,
 * for sending the user to the home screen, and for building two styles of non-cancelable dialog
 * from layout resources. Every home helper goes through startHomeWithFlags, which also updates
 * AppIconHolder after launching. The AppUtils object forwards to these same functions for
 * static-style callers.
 */
package app.ui.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jallania.applockpro.R
import app.appicon.AppIconHolder
import tr.com.sytavex.common.extension.gone as viewHide
import tr.com.sytavex.common.extension.visible as viewShow

/**
 * The receiver is a package name. A missing package falls back to the default avatar drawable, and
 * the original NameNotFoundException is rethrown only if that drawable also resolves to null.
 */
fun String.loadAppIcon(context: Context): Drawable {
    return try {
        context.packageManager.getApplicationIcon(this)
    } catch (e: PackageManager.NameNotFoundException) {
        context.getDrawable(R.drawable.default_avatar_locked_app) ?: throw e
    }
}

/**
 * Flag 0 requests only the basic ApplicationInfo, which is all the label lookup needs.
 */
@SuppressLint("QueryPermissionsNeeded")
fun getAppLabel(context: Context, packageName: String): String {
    return try {
        val applicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
        context.packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        "Unknown App" // Fallback if the app is not found
    }
}

/**
 * Replaces the intent's flags with exactly the given ones, then sets the icon holder to
 * dismissForRelock. Callers outside an Activity need FLAG_ACTIVITY_NEW_TASK among the flags.
 */
fun Context.startHomeWithFlags(flags: Int) {
    val intent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_HOME)
        this.flags = flags
    }
    startActivity(intent)
    AppIconHolder.setAppIcon("dismissForRelock")
}
fun Context.startHome() {
    startHomeWithFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
fun Context.closeSystemDialogsAndHome() {
    // The close-system-dialogs broadcast is sent only up to API 30, since newer releases restrict
    // it for ordinary apps. runCatching swallows any exception the broadcast throws.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
        runCatching {
            sendBroadcast(Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
        }
    }
    // Clear-task on top of new-task clears the home task's existing activities before starting it.
    startHomeWithFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
/**
 * Builds a non-cancelable dialog with a header, a description, an optional icon and one or two
 * buttons. Each button runs its optional callback first and then dismisses the dialog.
 */
fun Context.showDialogWithIcon(
    header: String,
    description: String,
    btnPositiveText: String?,
    btnNegativeText: String?,
    imageIcon: Drawable? = null,
    btnNegativeClickListener: (() -> Unit)? = null,
    btnPositiveClickListener: (() -> Unit)? = null
) {
    val dialog = Dialog(this, R.style.Widget_AppTheme_Dialog_Transparent)
    with(dialog.window) {
        // requestFeature must run before setContentView below, or the window throws. The
        // transparent background lets the layout's own shape show through.
        this?.requestFeature(Window.FEATURE_NO_TITLE)
        this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.layout_dialog_with_icon)

    val txtHeader = dialog.findViewById<TextView>(R.id.txt_dialog_header_icon)
    val txtDescription = dialog.findViewById<TextView>(R.id.txt_dialog_description_icon)
    val txtPositiveBtn = dialog.findViewById<Button>(R.id.btn_positive_dialog_icon)
    val txtNegativeBtn = dialog.findViewById<Button>(R.id.btn_negative_dialog_icon)
    val imgIcon = dialog.findViewById<ImageView>(R.id.image_dialog_icon)
    val imgArrow = dialog.findViewById<ImageView>(R.id.img_arrow_key)
    val txtIncorrect = dialog.findViewById<TextView>(R.id.txt_incorrect_text)

    txtHeader.text = header
    txtDescription.text = description
    // A null positive label keeps the layout's default text, while a null negative label hides
    // that button.
    btnPositiveText?.let { txtPositiveBtn.text = it }
    btnNegativeText?.let {
        txtNegativeBtn.text = it
    } ?: txtNegativeBtn.viewHide()

    val incorrectState: Boolean? = null
    if (incorrectState == true) {
        imgArrow.viewShow()
        txtIncorrect.viewShow()
    } else if (incorrectState == false) {
        imgIcon.viewHide()
        txtNegativeBtn.viewHide()
        imgArrow.viewHide()
        txtIncorrect.viewHide()
    }

    // A null icon hides the image view, so no empty placeholder is left.
    if (imageIcon != null) {
        imgIcon.setImageDrawable(imageIcon)
    } else {
        imgIcon.viewHide()
    }

    txtPositiveBtn.setOnClickListener {
        btnPositiveClickListener?.invoke()
        dialog.dismiss()
    }
    txtNegativeBtn.setOnClickListener {
        btnNegativeClickListener?.invoke()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Uses the same dialog pattern with layout_dialog and without the icon views. Labels and callbacks
 * follow the same null rules as showDialogWithIcon.
 */
fun Context.showTwoButtonDialog(
    header: String, description: String, btnPositiveText: String?, btnNegativeText: String?,
    btnNegativeClickListener: (() -> Unit)? = null, btnPositiveClickListener: (() -> Unit)? = null
) {
    val dialog = Dialog(this, R.style.Widget_AppTheme_Dialog_Transparent)
    dialog.window?.apply {
        requestFeature(Window.FEATURE_NO_TITLE)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.layout_dialog)

    // UI Komponenten direkt referenzieren
    dialog.findViewById<TextView>(R.id.txt_dialog_header).text = header
    dialog.findViewById<TextView>(R.id.txt_dialog_description).text = description

    val txtPositiveBtn = dialog.findViewById<TextView>(R.id.btn_positive_dialog)
    val txtNegativeBtn = dialog.findViewById<TextView>(R.id.btn_negative_dialog)

    btnPositiveText?.let { txtPositiveBtn.text = it }
    btnNegativeText?.let {
        txtNegativeBtn.text = it
    } ?: txtNegativeBtn.viewHide()

    txtPositiveBtn.setOnClickListener { btnPositiveClickListener?.invoke(); dialog.dismiss() }
    txtNegativeBtn.setOnClickListener { btnNegativeClickListener?.invoke(); dialog.dismiss() }

    dialog.show()
}

/**
 * The helpers above for callers that name them through AppUtils (Java-style static calls).
 */
object AppUtils {
    /**
     * loadAppIcon and getAppIcon do the same thing, so both share the extension's fallback and its
     * possible exception.
     */
    @JvmStatic
    fun loadAppIcon(context: Context, packageName: String): Drawable = packageName.loadAppIcon(context)

    @JvmStatic
    fun getAppIcon(context: Context, packageName: String): Drawable = packageName.loadAppIcon(context)

    /**
     * The fully qualified call is needed because an unqualified getAppLabel here would resolve to
     * this member and call itself.
     */
    @JvmStatic
    fun getAppLabel(context: Context, packageName: String): String =
        app.ui.utils.getAppLabel(context, packageName)

    @JvmStatic
    fun startHome(context: Context) = context.startHome()

    @JvmStatic
    fun startHomeWithFlags(context: Context, flags: Int) = context.startHomeWithFlags(flags)

    @JvmStatic
    fun closeSystemDialogsAndHome(context: Context) = context.closeSystemDialogsAndHome()

    /**
     * Kotlin callers may omit the icon and listeners, but Java callers must pass every argument
     * because there is no JvmOverloads.
     */
    @JvmStatic
    fun showDialogWithIcon(
        context: Context,
        header: String,
        description: String,
        btnPositiveText: String?,
        btnNegativeText: String?,
        imageIcon: Drawable? = null,
        btnNegativeClickListener: (() -> Unit)? = null,
        btnPositiveClickListener: (() -> Unit)? = null,
    ) = context.showDialogWithIcon(
        header, description, btnPositiveText, btnNegativeText, imageIcon,
        btnNegativeClickListener, btnPositiveClickListener,
    )

    @JvmStatic
    fun showTwoButtonDialog(
        context: Context,
        header: String,
        description: String,
        btnPositiveText: String?,
        btnNegativeText: String?,
        btnNegativeClickListener: (() -> Unit)? = null,
        btnPositiveClickListener: (() -> Unit)? = null,
    ) = context.showTwoButtonDialog(
        header, description, btnPositiveText, btnNegativeText,
        btnNegativeClickListener, btnPositiveClickListener,
    )
}
