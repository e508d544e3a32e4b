/*
 * Shows one of two permission explanation screens, picked by the "key" intent extra, by passing
 * the overlay or usage layout to the flipper's displayChild, and closes when that screen's OK
 * button is tapped.
 */
package com.torlelix.applocker.presentation.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torlelix.applocker.databinding.ActivityPermissionAnimationBinding
import extensions.displayChild

/**
 * Activity showing the animation for
 * the Overlay permission or the Usage permission
 * */
class PermissionAnimationActivity : AppCompatActivity() {

	private lateinit var binding: ActivityPermissionAnimationBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityPermissionAnimationBinding.inflate(layoutInflater)
		setContentView(binding.root)
		window.setBackgroundDrawableResource(android.R.color.transparent)

		// A missing key, or any value other than "overlay" or "usage", skips displayChild and
		// leaves the flipper on its default child.
		val key = intent.getStringExtra("key")
		key?.let {
			when (it) {
				"overlay" -> {
					binding.flipper.displayChild(binding.layoutOverlay)
				}
				"usage" -> {
					binding.flipper.displayChild(binding.layoutUsage)
				}
				else -> {}
			}
		}

		binding.btnOkDisplay.setOnClickListener {
			finish()
		}

		binding.btnOkUsage.setOnClickListener {
			finish()
		}
	}

}
