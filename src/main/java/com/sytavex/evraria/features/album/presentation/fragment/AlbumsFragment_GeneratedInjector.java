package com.sytavex.evraria.features.album.presentation.fragment;

/**
 * Injector role of AlbumsFragment in the fragment component. Hilt_AlbumsFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface AlbumsFragment_GeneratedInjector {
}
