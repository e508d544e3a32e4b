/*
 * Creates a Shader on request, passing a relayout flag to the implementation.
 */
package shader;

import android.graphics.Shader;

public interface ShaderProvider {
    Shader createShader(boolean relayout);
}
