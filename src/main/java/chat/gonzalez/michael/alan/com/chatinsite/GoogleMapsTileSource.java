package chat.gonzalez.michael.alan.com.chatinsite;

import org.osmdroid.util.MapTileIndex;

/**
 * Tile source whose address is f() followed by x, y and z parameters unpacked from the tile index.
 */
class GoogleMapsTileSource extends i.c.e.b.e_2 {
    final MapActivity activity;

    GoogleMapsTileSource(MapActivity targetActivity, String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels, String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
        activity = targetActivity;
    }

    @Override
    public String b(final long pMapTileIndex) {
        // For example, if the index unpacks to 3, 5 and 4, this returns f() + "&x=3&y=5&z=4".
        return f() + "&x=" + MapTileIndex.a(pMapTileIndex) + "&y=" + MapTileIndex.b(pMapTileIndex) + "&z=" + MapTileIndex.c(pMapTileIndex);
    }
};
