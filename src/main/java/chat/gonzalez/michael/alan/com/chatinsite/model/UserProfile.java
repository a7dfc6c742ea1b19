/*
 * Profile holding a uid, name, email, photo URL and an online flag that starts false;
 * @IgnoreExtraProperties makes Firebase's mapper skip stored properties that have no matching
 * field.
 */
package chat.gonzalez.michael.alan.com.chatinsite.model;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class UserProfile {
    String uid;
    String name;
    String email;
    String photoUrl;
    boolean online = false;

    public UserProfile(){

    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Always returns 0, and no field backs it.
     */
    public int getRank(){
        return 0;
    }

    public String getUid() {
        return uid;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * The argument order is uid, name, email, photoUrl.
     */
    public UserProfile(String uid, String name, String email, String photoUrl){
        this.uid = uid;
        this.name = name;
        this.photoUrl = photoUrl;
        this.email = email;
    }
}
