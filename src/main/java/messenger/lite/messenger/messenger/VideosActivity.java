/*
 * Lists videos found under a downloads subfolder in a two-column grid, and loads an interstitial
 * ad. onCreate binds the views and hands an empty list to VideosAdapter. It then either asks for
 * storage write permission or loads the videos at once; onRequestPermissionsResult resumes loading
 * when request 0 is granted. loadVideos queries the media store and appends one VideoItem per row
 * to the list the adapter shares. It then either shows the empty-state text or notifies the
 * adapter.
 */
package messenger.lite.messenger.messenger;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class VideosActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.textNoItems)
    TextView noItems;
    /**
     * This is the same list instance the adapter reads, so loadVideos fills it in place and the
     * adapter never needs a new list.
     */
    List<VideoItem> videos;
    VideosAdapter adapter;
    InterstitialAd interstitialAd;

    @OnClick(R.id.back_button)
    void back() {
        // Bound to back_button through VideosActivity_ViewBinding, this runs the inherited back
        // handling.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        ButterKnife.bind(this);
        videos = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with the empty list; rows appear once loadVideos adds to it and calls
        // notifyDataSetChanged.
        adapter = new VideosAdapter(this, videos);
        recyclerView.setAdapter(adapter);

        // Request code 0 here must match case 0 in onRequestPermissionsResult, which calls
        // loadVideos only on a single granted result.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else loadVideos();

        // Built the same way as in SplashActivity, including the non-personalised extra when the
        // preference is false.
        AdRequest.Builder request = new AdRequest.Builder().addTestDevice("B7C574B09A2478EE03395F8725AE6208");

        if (!PrefsHelper.isPersonalised()) {
            // Ask for non-personalised ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            request.a(AdMobAdapter.class, extras);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        interstitialAd.loadAd(request.build());
        // Unlike SplashActivity there is no waiting flag, so interstitialAd.show() is called whenever
        // this callback fires.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                super.a();
                interstitialAd.show();
            }
        });
    }

    private void loadVideos() {
        Uri uri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        // A row matches when its DATA path contains this text anywhere, through the LIKE pattern
        // below. For example, Download/fblite matches inside
        // /storage/emulated/0/Download/fblite/clip.mp4.
        String folderName = Environment.DIRECTORY_DOWNLOADS + "/fblite";
        String[] projection = {MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID,
                MediaStore.Video.Thumbnails.DATA};

        // Sorting on DATE_TAKEN descending puts the newest videos first in the grid.
        final String orderBy = MediaStore.Video.Media.DATE_TAKEN;
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, projection, MediaStore.Video.VideoColumns.DATA
                + " like?", new String[]{"%" + folderName + "%"}, orderBy + " DESC");
        // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is absent
        // from the result.
        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
        int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        int column_id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        int thum = cursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA);

        // Each row becomes one VideoItem appended to videos, in the cursor's newest-first order;
        // the Log calls print the same four values read below.
        while (cursor.moveToNext()) {
            String absolutePathOfVideo = cursor.getString(column_index_data);
            Log.e("Column", absolutePathOfVideo);
            Log.e("Folder", cursor.getString(column_index_folder_name));
            Log.e("column_id", cursor.getString(column_id));
            Log.e("thum", cursor.getString(thum));

            String path = absolutePathOfVideo;
            String folder = cursor.getString(column_index_folder_name);
            String videoId = cursor.getString(column_id);
            String thumbnail = cursor.getString(thum);
            VideoItem videoItem = new VideoItem(path, folder, videoId, thumbnail);
            videos.add(videoItem);
        }
        // The cursor is closed once the loop ends; the list keeps only the strings read from it.
        cursor.close();

        // An empty result hides the grid and shows the empty-state text instead; otherwise
        // notifyDataSetChanged redraws the grid from the filled list.
        if (videos.isEmpty()) {
            noItems.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // On denial, or when the dialog is cancelled and grantResults is empty, loadVideos
                // never runs and the grid stays empty.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    loadVideos();
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
