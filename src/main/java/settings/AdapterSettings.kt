package settings

import app.model.HorizontalDateModel

/** What the date strip's owner does with a picked day (NotificationAppFragment loads its notifications). */
typealias AdapterSettings = (HorizontalDateModel) -> Unit
