/*
 * Backs a list of karaoke songs for an AdapterView. setData replaces both the song list and the
 * shared codeArrays, setCodeArrays swaps only the array, and addData appends songs; each of them
 * calls notifyDataSetChanged so the list redraws. getView reuses one SongView per row through a
 * ViewHolder kept in the view's tag, then binds the song at that position together with
 * codeArrays, which SongView uses to build the code it displays.
 */
package mn.slide.ubinfo.ui.kareoke;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.model.kareoke.Song;

public class SongAdapter extends BaseAdapter {
    Context context;
    private List<Song> songs;
    private String[] codeArrays;

    public SongAdapter(Context c) {
        this.context = c;
    }

    public List<Song> getSongs() {
        return songs;
    }

    public void setData(List<Song> items, String[] codeArrays) {
        // Keeps the caller's list object itself, so a later addData appends into that same list.
        this.songs = items;
        this.codeArrays = codeArrays;
        notifyDataSetChanged();
    }

    public void setCodeArrays(String[] codeArrays) {
        this.codeArrays = codeArrays;
        notifyDataSetChanged();
    }

    public void addData(List<Song> items) {
        // Creates the list on demand so that addData also works before any setData call.
        if (this.songs == null) {
            this.songs = new ArrayList<>();
        }
        this.songs.addAll(items);
        notifyDataSetChanged();
    }

    public Song getFunItem(int position) {
        return songs.get(position);
    }

    @Override
    public int getCount() {
        // A list that was never set counts as zero rows, so an empty adapter draws nothing.
        return songs != null ? songs.size() : 0;
    }

    @Override
    public Song getItem(int position) {
        // Returns null instead of throwing when there is no list or the position is past its end.
        return songs != null && songs.size() > position ? songs.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        return songs.get(i).getId();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        if (view == null) {
            // initialize the holder here
            holder = new ViewHolder();
            // A new row is created only when there is no recycled view to reuse, and the holder is
            // stored in the tag so later passes skip the cast and the lookup.
            view = SongView_.build(context);
            holder.songView = (SongView) view;
            view.setTag(holder);
        } else {
            // recycle the already inflated view
            holder = (ViewHolder) view.getTag();
        }
        // update the item view
        holder.songView.bind(getFunItem(position), codeArrays);
        return view;
    }

    private static class ViewHolder {
        private SongView songView;
    }
}
