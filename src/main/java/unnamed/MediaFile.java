package unnamed;

/** A video found in the media store: its folder's name, its path and its duration in ms as text. */
public class MediaFile {
    public String folderName;
    public String path;
    public String duration;
}
