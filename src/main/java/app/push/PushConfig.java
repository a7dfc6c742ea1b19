/*
 * An eagerly created singleton holding shared push state: a replaceable list of entries and a
 * sender reference, both package-visible to other classes in app.push.
 */
package app.push;

import e.b.a.a.list.item.ListItem;

import java.util.ArrayList;

public class PushConfig {

    private static PushConfig instance = new PushConfig();

    public static PushConfig getInstance() {

        return instance;
    }

    public String message = "se debera llamar primero al metodo cargarIdPushSender de contenedot";

    public ArrayList<ListItem> getEntries() {
        return entries;
    }

    /**
     * Replaces the list reference itself; callers holding the old list keep that one.
     */
    public void setEntries(ArrayList<ListItem> entries) {
        this.entries = entries;
    }

    ArrayList<ListItem> entries = new ArrayList<>();
    PushSender pushSender;

    public PushSender getSender() {
        return pushSender;
    }

    private PushConfig() {
    }
}
