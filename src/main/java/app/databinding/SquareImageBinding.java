/*
 * Abstract data binding holding a ShapeableImageView and a SquareLayout, both set once by the
 * constructor. SquareImageItemBinding is its concrete subclass.
 */
package app.databinding;

import android.view.View;

import binding.DataBindingBase;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallania.applockpro.core.presentation.view.SquareLayout;

public abstract class SquareImageBinding extends DataBindingBase {

    public final ShapeableImageView imageView;

    public final SquareLayout squareLayout;

    public SquareImageBinding(View view, ShapeableImageView imageView, SquareLayout squareLayout) {
        super(view);
        this.imageView = imageView;
        this.squareLayout = squareLayout;
    }

}
