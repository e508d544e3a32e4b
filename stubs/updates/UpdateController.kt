// Stand-in for the SDK class whose broadcast receiver R8 merged into MultiReceiver case 10; the
// SDK is not served and the program never builds one. Only the called member.
package updates

interface UpdateController {
    fun onBroadcastReceived()
}
