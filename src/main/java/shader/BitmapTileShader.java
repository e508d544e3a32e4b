/*
 * A BitmapShader subclass that adds nothing; tileX and tileY set how the bitmap repeats past its
 * edges on each axis.
 */
package shader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

public final class BitmapTileShader extends BitmapShader {
    public BitmapTileShader(Bitmap bitmap, Shader.TileMode tileX, Shader.TileMode tileY) {
        super(bitmap, tileX, tileY);
    }
}
