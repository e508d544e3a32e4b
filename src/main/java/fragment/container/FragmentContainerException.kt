package fragment.container

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Exception describing a fragment added to a container in an unsupported way;
 * [kind] 1 means the container is not a FragmentContainerView.
 */
public class FragmentContainerException(
    fragment: Fragment,
    public val container: ViewGroup,
    kind: Int
) : FragmentException(
    fragment,
    if (kind == 1) {
        "Attempting to add fragment $fragment to container $container" +
                " which is not a FragmentContainerView"
    } else {
        "Attempting to use <fragment> tag to add fragment $fragment to container $container"
    }
)
