package tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter
