/*
 * Store record with a key, name, game name, prize, coordinates and network data, filled through
 * setters. toMap returns every field keyed by its name. gameName, networks and auxNets have no
 * getters, so only toMap exposes them.
 */
package chat.gonzalez.michael.alan.com.chatinsite.model;

import com.google.firebase.database.Exclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Store implements Serializable{
    private String key;
    private String name;
    private String gameName;
    private String prize;
    /**
     * These are boxed Doubles, so the coordinates may be null and then appear as null map values.
     */
    private Double latitude;
    private Double longitude;
    private String networks;
    private ArrayList<String> auxNets;

    public String getKey() {
        return key;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPrize() {
        return prize;
    }

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("name", name);
        result.put("gameName", gameName);
        result.put("prize", prize);
        result.put("key", key);
        result.put("latitude", latitude);
        result.put("longitude", longitude);
        result.put("networks", networks);
        // The list itself goes into the map, not a copy, so later changes to auxNets show through.
        result.put("auxNets", auxNets);

        return result;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setNetworks(String networks) {
        this.networks = networks;
    }

    public void setAuxNets(ArrayList<String> auxNets) {
        this.auxNets = auxNets;
    }
}
