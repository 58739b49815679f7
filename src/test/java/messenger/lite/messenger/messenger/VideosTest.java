/*
 * Robolectric tests for VideosActivity's list of downloaded videos. open fills a RoboCursor with
 * one row per path and returns it for MediaStore's external video URI. It then grants or denies
 * write-storage permission and launches the activity. menu presses an item's play button and picks
 * an entry from the popup that appears; the tests use entry 0 as play, 1 as share and 2 as delete.
 * Further tests cover the grid layout, the empty state, the permission request and the player
 * screen.
 */
package messenger.lite.messenger.messenger;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * JUnit creates a new instance for every test, so these fields, and the cursor, are fresh each
     * time.
     */
    Application app = RuntimeEnvironment.getApplication();
    String W = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * The activity's query goes to this cursor, which also records the selection arguments it was
     * given.
     */
    RoboCursor c = new RoboCursor();

    VideosActivity open(boolean granted, String... paths) {
        Object[][] rows = new Object[paths.length][];
        // Each row is path, folder name, the index as an id string, then the path again; for two
        // paths, the ids are "0" and "1".
        for (int i = 0; i < paths.length; i++) rows[i] = new Object[]{paths[i], "fblite", "" + i, paths[i]};
        // The column names line up with the four values of each row.
        c.setColumnNames(Arrays.asList("_data", "bucket_display_name", "_id", "_data"));
        c.setResults(rows);
        // Drop Robolectric's fake media provider so this cursor plays the device's MediaStore.
        ShadowContentResolver.registerProviderInternal("media", null);
        // The cursor answers any query on the external video URI.
        shadowOf(app.getContentResolver()).setCursor(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c);
        // The permission is set before the activity is created, so its first check already sees
        // the outcome.
        if (granted) shadowOf(app).grantPermissions(W);
        else shadowOf(app).denyPermissions(W);
        VideosActivity a = Robolectric.buildActivity(VideosActivity.class).setup().get();
        // Runs work the activity posted to the main looper, so the list is filled before the test
        // reads it.
        ShadowLooper.idleMainLooper();
        return a;
    }

    void menu(VideosActivity a, int item, int action) {
        ((VideosAdapter.VideosHolder) a.recyclerView.findViewHolderForAdapterPosition(item)).play.performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, action, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void grid() throws Exception {
        VideosActivity a = open(true, "/s/Download/fblite/a.mp4", "/s/Download/fblite/b.mp4");
        // The query is limited through its selection arguments to the Download/fblite folder.
        assertTrue(c.selectionArgs[0].contains("Download/fblite"));
        RecyclerView r = a.recyclerView;
        assertEquals(2, ((GridLayoutManager) r.getLayoutManager()).getSpanCount());
        assertEquals(2, r.getChildCount());
        // The thumbnail's tag holds the image request; its private "model" field shows what was
        // loaded.
        Object req = ((VideosAdapter.VideosHolder) r.findViewHolderForAdapterPosition(1)).thumbNail.getTag();
        Field m = req.getClass().getDeclaredField("model");
        m.setAccessible(true);
        // The second row's path becomes a file URI, so the thumbnail comes from the video file
        // itself.
        assertEquals("file:///s/Download/fblite/b.mp4", m.get(req));
        assertEquals(View.GONE, a.noItems.getVisibility());
        // The back button finishes the activity once posted work has run.
        a.findViewById(R.id.back_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void empty() {
        VideosActivity a = open(true);
        // With no rows, the empty message shows and the grid is hidden.
        assertEquals(View.VISIBLE, a.noItems.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }

    @Test
    public void permission() {
        VideosActivity a = open(false, "/s/Download/fblite/a.mp4");
        ShadowActivity.PermissionsRequest p = shadowOf(a).getLastRequestedPermission();
        // The activity asks for write-storage permission with request code 0 when it starts
        // without it.
        assertEquals(0, p.requestCode);
        assertEquals(W, p.requestedPermissions[0]);
        // -1 is PERMISSION_DENIED, which leaves the list empty; 0 is PERMISSION_GRANTED, which
        // loads the one row.
        a.onRequestPermissionsResult(0, p.requestedPermissions, new int[]{-1});
        assertEquals(0, a.adapter.getItemCount());
        a.onRequestPermissionsResult(0, p.requestedPermissions, new int[]{0});
        assertEquals(1, a.adapter.getItemCount());
    }

    @Test
    public void itemMenu() throws Exception {
        // A real file under the app's files dir, so that delete has something to remove.
        File f = new File(app.getFilesDir(), "a.mp4");
        f.createNewFile();
        VideosActivity a = open(true, f.getPath(), "/s/b.mp4");
        menu(a, 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(f.getPath(), i.getStringExtra("VIDEO"));
        menu(a, 0, 1);
        // Share wraps an ACTION_SEND intent in a chooser, so the send intent is read from
        // EXTRA_INTENT.
        i = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        // The shared stream is the file URI of the item's path.
        assertEquals(Uri.fromFile(f), i.getParcelableExtra(Intent.EXTRA_STREAM));
        menu(a, 0, 2);
        // Deleting removes the file, shows the toast and leaves one grid item.
        assertFalse(f.exists());
        assertEquals("Video Deleted Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.recyclerView.getChildCount());
    }

    @Test
    public void menuAfterDeleteActsOnMovedItemAndUndeletableLeavesWithoutToast() {
        VideosActivity a = open(true, "/s/a.mp4", "/s/b.mp4");
        // /s/a.mp4 does not exist, yet its row is still removed, so b.mp4 moves up to position 0.
        menu(a, 0, 2);
        menu(a, 0, 0);
        // The menu acts on the item now at position 0, not on the item that was deleted.
        assertEquals("/s/b.mp4", shadowOf(a).getNextStartedActivity().getStringExtra("VIDEO"));
        menu(a, 0, 2);
        assertEquals(0, a.recyclerView.getChildCount());
        // Neither delete removed a real file, so no toast was ever shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void player() {
        Intent i = new Intent(app, VideoPlayerActivity.class).putExtra("VIDEO", "/s/a.mp4");
        VideoView v = Robolectric.buildActivity(VideoPlayerActivity.class, i).setup().get().videoView;
        // The VIDEO extra becomes the video's URI and playback is started.
        assertEquals("/s/a.mp4", shadowOf(v).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(v).getCurrentVideoState());
        // Without the extra, the player is still put into the started state.
        v = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get().videoView;
        assertEquals(ShadowVideoView.START, shadowOf(v).getCurrentVideoState());
    }
}
