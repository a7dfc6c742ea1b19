/*
 * Marker gesture handler that returns false for taps and long presses, leaving them unhandled; tap
 * focus comes from setFocusItemsOnTap, set in MapActivity.refreshMarkers.
 */
package chat.gonzalez.michael.alan.com.chatinsite;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

class MapItemGestureListener implements ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    final MapActivity activity;

    MapItemGestureListener(MapActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public boolean onItemSingleTapUp(int index, OverlayItem item) {
        return false;
    }

    @Override
    public boolean onItemLongPress(int index, OverlayItem item) {
        return false;
    }
}
