/*
 * One click listener shared by several list adapters. mode selects what owner and data hold, and
 * position is the row to redraw. Mode 0 (images) and the default mode (albums) follow the same
 * rule. While a selection exists, a click toggles the item's selected flag and redraws its row.
 * Otherwise the click is passed to the adapter's open callback. Either way, the selection count is
 * reported afterwards. Mode 1 toggles a gallery item's checked flag, and modes 2 and 3 forward to
 * static handlers on other view holders.
 */
package ads.mrec;

import app.album.AlbumWithMediaCount;

import album.ui.AlbumsEventHandler;

import albumlist.AlertInIncorrectViewModel;

import albummodel.Album;

import android.view.View;

import com.sytavex.evraria.core.data.Image;

import app.dispatch3.CaseDispatchFunction;
import app.dispatch3.SwitchLambda;

import gallery.GalleryAdapter;

import galleryitem.GalleryItem;

import java.util.List;

import app.premium.shortcut.LambdaDispatcher;

import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO;
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseNestedFileAdapter;
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.FPAdapter;

public final class ItemClickHandler implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 image grid, 1 gallery item, 2 nested file parent holder, 3
     * media item, and any other value the album list.
     */
    public final int mode;
    public final Object owner;
    public final Object data;
    public final int position;

    /**
     * The last argument is stored as mode; owner and data must be the types that mode casts them
     * to, or onClick throws ClassCastException.
     */
    public ItemClickHandler(Object owner, Object data, int position, int type) {
        this.mode = type;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                final ImageGridAdapter imageAdapter = (ImageGridAdapter) this.owner;
                final SwitchLambda mediaLoader = imageAdapter.mediaLoader;
                // Without the open callback the click does nothing at all, not even a selection
                // toggle or count report.
                if (mediaLoader != null) {
                    final Image image = (Image) this.data;
                    final Number imageId = image.imageId;
                    // An image with no id is ignored entirely, including the count callback below.
                    if (imageId == null) {
                        break;
                    }
                    final int intValue = imageId.intValue();
                    final int position = this.position;
                    // A non-empty selection means the grid is in selection mode, so a click
                    // toggles the image instead of opening it; the open callback gets id, album id
                    // and position.
                    if (imageAdapter.getSelectedImages().size() > 0) {
                        image.isSelected = !image.isSelected;
                        imageAdapter.notifyItemChanged(position);
                    } else {
                        mediaLoader.invoke(intValue, image.albumId, position);
                    }
                    // The count is read after the toggle, so the listener sees the selection as it
                    // now stands.
                    final CaseDispatchFunction imageLoader = imageAdapter.imageLoader;
                    if (imageLoader != null) {
                        imageLoader.invoke(imageAdapter.getSelectedImages().size());
                        break;
                    }
                }
                break;
            }
            case 1: {
                final GalleryItem vh = (GalleryItem) this.owner;
                vh.checked = !vh.checked;
                ((GalleryAdapter) this.data).notifyItemChanged(this.position);
                break;
            }
            case 2: {
                final int position2 = this.position;
                BaseNestedFileAdapter.ParentViewHolder.onSelectLineClick((BaseNestedFileAdapter.ParentViewHolder) this.owner, (List) this.data, position2, view);
                break;
            }
            case 3: {
                final int position3 = this.position;
                FPAdapter.MediaViewHolder.handleItemClick((FPAdapter) this.owner, (MediaModelBO) this.data, position3, view);
                break;
            }
            default: {
                // Mirrors mode 0 for albums: the id is passed on as a long, and the count callback
                // is the adapter's shortcutDispatcher.
                final AlertInIncorrectViewModel albumsAdapter = (AlertInIncorrectViewModel) this.owner;
                final AlbumsEventHandler eventHandler = albumsAdapter.eventHandler;
                if (eventHandler != null) {
                    final Album album = ((AlbumWithMediaCount) this.data).album;
                    final Number albumId = album.albumId;
                    if (albumId == null) {
                        break;
                    }
                    final long longValue = albumId.longValue();
                    if (!albumsAdapter.getSelectedItems().isEmpty()) {
                        album.isSelected = !album.isSelected;
                        albumsAdapter.notifyItemChanged(this.position);
                    } else {
                        eventHandler.invoke(longValue);
                    }
                    final LambdaDispatcher shortcutDispatcher = albumsAdapter.shortcutDispatcher;
                    if (shortcutDispatcher != null) {
                        shortcutDispatcher.invoke(albumsAdapter.getSelectedItems().size());
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }
}
