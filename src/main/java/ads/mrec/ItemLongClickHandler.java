/*
 * Long-click listener that starts selection mode, for the image grid in mode 0 and the album list
 * in any other mode. A long press on an unselected item, when nothing else is selected, marks that
 * item selected and redraws its row. The current selection count is then reported. onLongClick
 * always returns true, so the long press is consumed.
 */
package ads.mrec;

import app.album.AlbumWithMediaCount;

import albumlist.AlertInIncorrectViewModel;

import albummodel.Album;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytavex.evraria.core.data.Image;

import app.dispatch3.CaseDispatchFunction;

import app.premium.shortcut.LambdaDispatcher;

public final class ItemLongClickHandler implements View.OnLongClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    public ItemLongClickHandler(RecyclerView.Adapter adapter, Object item, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0: {
                final ImageGridAdapter imageAdapter = (ImageGridAdapter) this.adapter;
                // adManager both gates this branch and is the callback given the image id before
                // the image is marked.
                if (imageAdapter.adManager != null) {
                    Image image = (Image) this.item;
                    final Number imageId = image.imageId;
                    if (imageId == null) {
                        break;
                    }
                    int intValue = imageId.intValue();
                    // Once anything is selected, or this image already is, a long press only
                    // re-reports the count.
                    if (imageAdapter.getSelectedImages().size() <= 0 && !image.isSelected) {
                        imageAdapter.adManager.invoke(intValue);
                        image.isSelected = !image.isSelected;
                        imageAdapter.notifyItemChanged(this.position);
                    }
                    final CaseDispatchFunction imageLoader = imageAdapter.imageLoader;
                    if (imageLoader != null) {
                        imageLoader.invoke(imageAdapter.getSelectedImages().size());
                    }
                    break;
                }
                break;
            }
            default: {
                final AlertInIncorrectViewModel albumsAdapter = (AlertInIncorrectViewModel) this.adapter;
                // Unlike mode 0, the listener only gates this branch and is never called, and the
                // album is marked without checking for an id.
                if (albumsAdapter.listener != null) {
                    if (albumsAdapter.getSelectedItems().isEmpty()) {
                        final Album album = ((AlbumWithMediaCount) this.item).album;
                        // Set rather than toggled, so when the selection was empty this album
                        // always ends up selected.
                        album.isSelected = true;
                        albumsAdapter.notifyItemChanged(this.position);
                    }
                    final LambdaDispatcher shortcutDispatcher = albumsAdapter.shortcutDispatcher;
                    if (shortcutDispatcher != null) {
                        shortcutDispatcher.invoke(albumsAdapter.getSelectedItems().size());
                    }
                    break;
                }
                break;
            }
        }
        return true;
    }
}
