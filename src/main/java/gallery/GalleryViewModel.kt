package gallery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import resource.ResourceState

/**
 * State of the vault's gallery picker, shared by the activity's screens: the load result posted to
 * galleryData, the items loaded and still pending, and the loader's run flags. GalleryFragment
 * clears it all when it is destroyed.
 */
class GalleryViewModel(application: Application) : AndroidViewModel(application) {
    val galleryData = MutableLiveData<ResourceState<*>?>()
    val refreshLiveData = MutableLiveData<Any?>()
    val loadedItems = ArrayList<Any>()
    val pendingItems = ArrayList<Any>()
    var isStopped = false
    var isRunning = false
}
