package picker

/** Told which image source the user picked: 0 gallery, 1 camera (ImagePickerItem.pickMode). */
typealias ImagePickerListener = (Int) -> Any?
