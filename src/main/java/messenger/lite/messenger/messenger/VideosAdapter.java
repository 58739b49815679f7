/*
 * Shows the videos list in the grid. Each row loads its thumbnail file with Glide and, on tap,
 * opens a popup from menu_popup whose play, share and delete items are handled here. The adapter
 * reads the same list VideosActivity fills and never copies it; delete removes from that shared
 * list and notifies the grid itself. Play hands the path to VideoPlayerActivity under the "VIDEO"
 * extra, and share sends it as a file URI through a chooser.
 */
package messenger.lite.messenger.messenger;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

public final class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosHolder> {
    VideosActivity activity;
    List<VideoItem> videos;

    public VideosAdapter(VideosActivity activity, List<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public VideosAdapter.VideosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_videos, parent, false);
        return new VideosHolder(v);
    }

    @Override
    public void onBindViewHolder(final VideosHolder holder, final int position) {
        // Each menu action reads the row's current position: a removal shifts the rows after it.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PopupMenu is built on every tap, anchored to the tapped view.
                final PopupMenu popup = new PopupMenu(activity, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_popup, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int position = holder.getAdapterPosition();
                        switch (item.getItemId()) {
                            case R.id.play:
                                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                                intent.putExtra("VIDEO", videos.get(position).path);
                                activity.startActivity(intent);
                                return true;

                            case R.id.share:
                                File file = new File(videos.get(position).path);
                                Intent share = new Intent();
                                share.setAction(Intent.ACTION_SEND);
                                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                share.setType("*/*");
                                activity.startActivity(Intent.createChooser(share, "Send video via :"));
                                return true;

                            case R.id.delete:
                                File f = new File(videos.get(position).path);
                                // File.delete() returns false instead of throwing when nothing is
                                // deleted, so the toast shows only on success.
                                if (f.delete()) {
                                    Toast.makeText(activity, "Video Deleted Successfully!",
                                            Toast.LENGTH_SHORT).show();
                                }

                                // Removing the item from the shared list before notifyItemRemoved
                                // lets the grid animate out just this row and shift the later rows
                                // up.
                                videos.remove(position);
                                notifyItemRemoved(position);
                                return true;
                            default:
                                // Returning false leaves clicks on unknown items unhandled.
                                return false;
                        }
                    }
                });
                popup.show();
            }
        });

        VideoItem videoItem = videos.get(position);
        com.bumptech.glide.Glide.with(activity).load("file://" + videoItem.thumbnail).into(holder.thumbNail);
    }

    @Override
    public int getItemCount() {
        // The size is read live, so rows added in loadVideos and rows deleted above show up once
        // the adapter is notified.
        return videos.size();
    }

    public class VideosHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView thumbNail;
        @BindView(R.id.rl_select)
        RelativeLayout play;

        public VideosHolder(View itemView) {
            super(itemView);
            // Binding here fills thumbNail and play through VideosAdapter$VideosHolder_ViewBinding
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
