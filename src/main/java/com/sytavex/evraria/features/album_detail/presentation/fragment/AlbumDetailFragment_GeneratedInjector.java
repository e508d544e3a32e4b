package com.sytavex.evraria.features.album_detail.presentation.fragment;

/**
 * Injector role of AlbumDetailFragment in the fragment component. Hilt_AlbumDetailFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface AlbumDetailFragment_GeneratedInjector {
}
