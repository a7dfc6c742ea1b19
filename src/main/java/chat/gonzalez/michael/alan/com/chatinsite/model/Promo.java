/*
 * Promotion record that travels between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel is read back by
 * position. CREATOR hands the reading to PromoCreator, and only imageName, description and active
 * have setters.
 */
package chat.gonzalez.michael.alan.com.chatinsite.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Promo implements Parcelable {
    private String owner;
    private String imageName;
    private String folder;
    private String category;
    private String name;
    private String subtitle;
    private String description;
    private String url;
    private String code;
    private Long startTime;
    private Long endTime;
    private Long clicks;
    private Long views;
    private boolean active;

    /**
     * Leaves every field null and active false.
     */
    public Promo() {

    }


    public String getName() {
        return name;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
    public String getUrl() {
        return url;
    }
    public String getCode() {
        return code;
    }
    public String getOwner() {
        return owner;
    }
    public String getFolder() {
        return folder;
    }
    public Long getViews() {
        return views;
    }
    public String getImageName() {
        return imageName;
    }
    public String getCategory() {
        return category;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public Long getStartTime() {
        return startTime;
    }
    public Long getEndTime() {
        return endTime;
    }
    public String getDescription() {
        return description;
    }
    public Long getClicks() {
        return clicks;
    }
    public boolean isActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is name, owner, folder, imageName, category, subtitle, description, the four Long
     * times and counters, url, active and code; changing it here without changing the constructor
     * breaks every read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getOwner());
        dest.writeString(getFolder());
        dest.writeString(getImageName());
        dest.writeString(getCategory());
        dest.writeString(getSubtitle());
        dest.writeString(getDescription());
        // writeLong takes a primitive, so startTime, endTime, views and clicks must be non-null,
        // or unboxing throws NullPointerException.
        dest.writeLong(getStartTime());
        dest.writeLong(getEndTime());
        dest.writeLong(getViews());
        dest.writeLong(getClicks());
        dest.writeString(getUrl());
        // active is written as 1 or 0.
        dest.writeInt(isActive()?1:0);
        dest.writeString(getCode());
    }

    /**
     * Reads in exactly the order writeToParcel writes, and any nonzero int restores active as
     * true.
     */
    protected Promo(Parcel in) {
        name = in.readString();
        owner = in.readString();
        folder = in.readString();
        imageName = in.readString();
        category = in.readString();
        subtitle = in.readString();
        description = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        views = in.readLong();
        clicks = in.readLong();
        url = in.readString();
        active = in.readInt()==0?false:true;
        code =in.readString();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects.
     */
    public static final Parcelable.Creator<Promo> CREATOR = new PromoCreator();

}
