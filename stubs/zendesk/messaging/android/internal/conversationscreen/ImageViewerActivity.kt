// Stand-in for the support-chat SDK's image viewer (the SDK is not served): a plain screen showing
// the image whose address the intent carries as its data; it fetches nothing from the network.
package zendesk.messaging.android.internal.conversationscreen

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.ComponentActivity

class ImageViewerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { intent.data?.let { setImageURI(it) } })
    }
}
