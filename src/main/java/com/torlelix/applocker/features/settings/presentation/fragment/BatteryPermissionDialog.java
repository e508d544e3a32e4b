/*
 * Shows a non-cancelable dialog whose layout is bound by hand, and closes it once
 * ViewTransitions.hasBatteryPermission reports the permission for the current context. The check
 * runs in onStart. Each onResume also starts a BatteryDialogResumeTask coroutine on the main
 * dispatcher and keeps its Job, so onDestroy can cancel it and mark the dialog destroyed. Any
 * dismissal clears the shared ViewUtils.isDialogShowing flag.
 */
package com.torlelix.applocker.features.settings.presentation.fragment;

import util.ViewTransitions;

import databinding.AlertTypeDialogBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import settings.BatteryDialogResumeTask;
import settings.FragmentClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import ui.ViewUtils;

public final class BatteryPermissionDialog extends DialogFragment {
    public static final int $stable;
    /**
     * Assigned in onCreateView; reading it before then goes through the uninitialized-property
     * guard, which throws.
     */
    public AlertTypeDialogBinding binding;
    /**
     * Set only in onDestroy, after the job is cancelled, and never reset to false in this class.
     */
    public boolean destroyed;
    /**
     * Holds only the latest coroutine launched by onResume; when the dialog resumes again, the
     * earlier reference is overwritten, not cancelled.
     */
    public Job job;

    static {
        $stable = 0;
    }

    /**
     * Does nothing when there is no context, when the permission check fails, or when no Dialog
     * exists yet, so lifecycle callbacks can call it repeatedly.
     */
    public final void dismissIfAllowed() {
        Context context = this.getContext();
        if (context != null && ViewTransitions.hasBatteryPermission(context)) {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with no parent and attachToRoot false, so the returned root is detached and the
        // DialogFragment places it in its own window.
        View view = this.getLayoutInflater().inflate(2131558499, null, false);
        // ID reported if a required child view is missing
        int missingId = 2131362633;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362633);
        if (shapeableImageView != null) {
            // Each step moves missingId to the ID about to be looked up. If, say, the third view
            // is absent, the exception names that third ID rather than an earlier one.
            missingId = 2131363301;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363301);
            if (imageView != null) {
                missingId = 2131363304;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131363304);
                if (button != null) {
                    missingId = 2131363305;
                    TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, 2131363305);
                    if (firstTextView != null) {
                        missingId = 2131363306;
                        TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, 2131363306);
                        if (secondTextView != null) {
                            // The root is cast to ScrollView, so the layout's top element must be
                            // a ScrollView or this throws ClassCastException.
                            this.binding = new AlertTypeDialogBinding((ScrollView) view, shapeableImageView, imageView, button, firstTextView, secondTextView, 5);

                            // Blocks dismissal by back press or outside touch; the dialog then
                            // closes only through explicit dismiss calls such as dismissIfAllowed.
                            this.setCancelable(false);

                            AlertTypeDialogBinding alertTypeDialogBinding = this.binding;
                            // The binding was assigned just above, so this guard cannot fire here;
                            // it gives the same failure as any read of an unset binding.
                            if (alertTypeDialogBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            ((MaterialButton) alertTypeDialogBinding.button).setOnClickListener(new FragmentClickListener(this, 0));

                            AlertTypeDialogBinding alertTypeDialogBinding2 = this.binding;
                            if (alertTypeDialogBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                throw null;
                            }
                            ScrollView scrollView = (ScrollView) alertTypeDialogBinding2.root;
                            Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                            return scrollView;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into its
        // resource name for the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the fragment is destroyed without ever having been resumed, hence the check.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }

        this.destroyed = true;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs on every dismissal, whether it comes from dismissIfAllowed or from another caller.
        ViewUtils.isDialogShowing = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

        // Runs in the view lifecycle's scope, so the coroutine is also cancelled when the view is
        // destroyed. getViewLifecycleOwner throws if there is no view, but onCreateView either
        // returns one or throws.
        this.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getMain(), CoroutineStart.DEFAULT, new BatteryDialogResumeTask(this, null));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width
                // and its height follows its content; this is done after super.onStart, when the
                // Dialog and its window exist.
                window.setLayout(-1, -2);
            }
        }

        // Rechecked on every start, so if the permission was granted while the dialog was stopped,
        // it closes as soon as it starts again.
        this.dismissIfAllowed();
    }

    @Override
    public final int getTheme() {
        // Style resource that DialogFragment applies when it builds the dialog.
        return 2132083078;
    }
}
