package content

import java.util.ArrayList

/** İçerik durumu: gösterilecek öğelerin listesini taşır. */
data class Content(
    val list: ArrayList<Any>
) : UiState()
