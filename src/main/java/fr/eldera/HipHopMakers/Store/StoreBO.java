/*
 * Holds one store item for display, built either from remote text fields or from bundled resource
 * ids. A field not set by the chosen constructor stays null or 0, and each getter returns its
 * field as stored.
 */
package fr.eldera.HipHopMakers.Store;

public class StoreBO {
    int drawableitem;
    String textitem;
    int sounditem;
    String prix;
    String title,droxboxlinkdl,sounds,path,pathZip,FolderZip,images;

    /**
     * Arguments in order: title, price, download link, path, zip path, zip folder, sound text,
     * picture text; sound comes before picture.
     */
    public StoreBO(String t,String p,String db,String p1,String pz,String Fp,String s,String pic){
        title=t;
        prix=p;
        droxboxlinkdl=db;
        sounds=s;
        path=p1;
        pathZip=pz;
        FolderZip=Fp;
        images=pic;
    }
    /**
     * For bundled items: resource ids for the picture and the sound, a label and a price.
     */
    public StoreBO(int drawable,String text,int sound,String p){
        drawableitem=drawable;
        textitem=text;
        sounditem=sound;
        prix=p;
    }

    public String getPath() {
        return path;
    }

    public String getFolderZip() {
        return FolderZip;
    }

    public String getPathZip() {
        return pathZip;
    }


    public String getTextitem() {
        return textitem;
    }

    public String getTitle() {
        return title;
    }

    public String getDroxboxlinkdl() {
        return droxboxlinkdl;
    }

    public String getSounds() {
        return sounds;
    }

    public String getImages() {

        return images;
    }

    public int getDrawableitem() {
        return drawableitem;
    }

    public String getPrix() {
        return prix;
    }

    public int getSounditem() {
        return sounditem;
    }
}
