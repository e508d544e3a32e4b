package fragment.container

import androidx.fragment.app.Fragment

/**
 * Abstract class containing a reference to a Fragment that a [FragmentException]
 * relates to.
 */
public abstract class FragmentException(
    public val fragment: Fragment, message: String
) : RuntimeException(message)
