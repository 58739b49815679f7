/*
 * Holds one media-query row: file path, folder name, media id and thumbnail path, all fixed at
 * construction.
 */
package messenger.lite.messenger.messenger;

public final class VideoItem {
    String path;
    private String folder;
    private String videoId;
    String thumbnail;

    public VideoItem(String path, String folder, String videoId, String thumbnail) {
        this.path = path;
        this.folder = folder;
        this.videoId = videoId;
        this.thumbnail = thumbnail;
    }
}
