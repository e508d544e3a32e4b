/*
 * Bottom sheet that lists images in a RecyclerView and shares CreateThemeViewModel with its host
 * activity. The constructor registers three result launchers, for the storage permission, the
 * camera permission and a started activity, and each reports to ImagePickerResultCallback with its
 * own code: 0, 1 or 2. onCreateView builds the binding, and onViewCreated then attaches the
 * adapter to its list.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import databinding.ImagePickerBinding;

import callbacks.ImagePickerItemCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import themes.CreateThemeViewModel;
import themes.ImagePickerAdapter;
import themes.ImagePickerResultCallback;

/**
 * Bottom sheet dialog for picking an image
 */
public final class ImagePickerBottomSheetDialog extends BottomSheetDialogFragment {

    public static final int STABLE;

    public ImagePickerBinding binding;
    public final ActivityResultLauncher<String> storagePermissionLauncher, cameraPermissionLauncher;
    public final ActivityResultLauncher<Intent> pickImageLauncher;

    public CreateThemeViewModel viewModel;

    static {
        STABLE = 0;
    }

    public ImagePickerBottomSheetDialog() {
        // Launchers have to be registered before the fragment is created, so they are set up in
        // the constructor and kept in final fields.
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImagePickerResultCallback(this, 0));
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImagePickerResultCallback(this, 1));
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickerResultCallback(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        // Scoped to the activity rather than the fragment, so this sheet gets the same view model
        // instance as the activity; requireActivity throws if the sheet is not attached.
        this.viewModel = new ViewModelProvider(activity).get(CreateThemeViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is added by the fragment
        // machinery.
        View view = inflater.inflate(2131558554, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362734);
        // A layout without the list view fails here with the resource name in the message, not
        // later on a null binding field.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131362734);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Throws ClassCastException if the layout's root view is not a LinearLayout.
        LinearLayout root = (LinearLayout) view;
        binding = new ImagePickerBinding(9, root, recyclerView);
        switch ((int) 9){default: return root;}
    }

    /**
     * Relies on binding from onCreateView; the adapter gets this dialog and an item callback
     * created with code 7.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((RecyclerView) binding.recyclerView).setAdapter(new ImagePickerAdapter(this, new ImagePickerItemCallback(this, 7)));
    }
}
