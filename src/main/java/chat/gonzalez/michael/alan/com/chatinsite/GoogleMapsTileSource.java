package chat.gonzalez.michael.alan.com.chatinsite;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

/**
 * Tile source whose address is getBaseUrl() followed by x, y and z parameters unpacked from the tile index.
 */
class GoogleMapsTileSource extends OnlineTileSourceBase {
    final MapActivity activity;

    GoogleMapsTileSource(MapActivity targetActivity, String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels, String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
        activity = targetActivity;
    }

    @Override
    public String getTileURLString(final long pMapTileIndex) {
        // For example, if the index unpacks to 3, 5 and 4, this returns getBaseUrl() + "&x=3&y=5&z=4".
        return getBaseUrl() + "&x=" + MapTileIndex.getX(pMapTileIndex) + "&y=" + MapTileIndex.getY(pMapTileIndex) + "&z=" + MapTileIndex.getZoom(pMapTileIndex);
    }
};
