/*
 * Holds eight text values given once to the constructor; with no setters they never change after
 * it, and each getter returns its value as given.
 */
package fr.eldera.HipHopMakers.Utils;

/**
 * One store entry as the Firebase database keeps it, read through its getters.
 */
public class MusicBO {
    private String title, price, dblink, path, pathzip, FolderZip, image, sound;

    /**
     * All eight parameters are Strings, so arguments passed in the wrong order still compile; the
     * tests check each getter against the value passed in the same position.
     */
    public MusicBO(String title, String price, String dblink, String path, String pathzip,
                   String FolderZip, String image, String sound) {
        this.title = title;
        this.price = price;
        this.dblink = dblink;
        this.path = path;
        this.pathzip = pathzip;
        this.FolderZip = FolderZip;
        this.image = image;
        this.sound = sound;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDblink() {
        return dblink;
    }

    public String getPath() {
        return path;
    }

    public String getPathzip() {
        return pathzip;
    }

    public String getFolderZip() {
        return FolderZip;
    }

    public String getImage() {
        return image;
    }

    public String getSound() {
        return sound;
    }
}
